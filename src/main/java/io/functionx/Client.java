/*
 * Builds, signs and broadcasts Cosmos SDK transactions over gRPC, and looks them up by hash. Each
 * instance opens one channel that both the tx service stub and its Querier use. A caller builds
 * auth info with getAuthInfoBuilder and passes it to getFee, which simulates a signed copy and
 * prices the gas. The caller then passes that fee to broadcast, which refreshes the key's account
 * data, signs a direct-mode SignDoc and sends the raw bytes. The AccKey's sequence is mutable
 * state shared across calls, and broadcast advances it.
 */
package io.functionx;

import com.google.protobuf.Any;
import com.google.protobuf.ByteString;

import com.ralvovel.core.FunctionxNodeConfig;

import cosmos.auth.v1beta1.Auth;
import cosmos.base.abci.v1beta1.Abci;
import cosmos.base.v1beta1.CoinOuterClass;
import cosmos.crypto.secp256k1.Keys;
import cosmos.tx.signing.v1beta1.Signing;
import cosmos.tx.v1beta1.ServiceGrpc;
import cosmos.tx.v1beta1.ServiceOuterClass;
import cosmos.tx.v1beta1.TxOuterClass;

import io.functionx.acc.AccKey;
import io.functionx.config.Config;
import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;

import java.math.BigDecimal;
import java.util.List;

import org.bitcoinj.core.ECKey;
import org.bitcoinj.core.Sha256Hash;
import org.bitcoinj.core.Utils;

import org.slf4j.helpers.MessageFormatter;

public class Client {


    /**
     * Supplies the gRPC target host and the Bech32 prefix used to turn the key into an address for
     * account lookups.
     */
    private final Config config;
    private final ServiceGrpc.ServiceBlockingStub txV1beta1ServiceBlockingStub;

    private final Querier querier;

    private ManagedChannel channel;

    public Client(Config config) {
        this.config = config;
        // the node at the address of the "plaintextNode" entry of assets/node/nodeConfig.json is
        // reached without TLS
        boolean isPlaintext = this.config.getHost().contains(FunctionxNodeConfig.getInstance()
                .getNodeInfoMap().get("plaintextNode").get(0).getUrl());
        // contains is a substring test, so a host that merely includes that URL (for example with
        // a port appended) also gets plaintext; any other host uses the builder's default
        // transport security.
        if (isPlaintext) {
            channel = ManagedChannelBuilder.forTarget(this.config.getHost()).usePlaintext().build();
        } else {
            channel = ManagedChannelBuilder.forTarget(this.config.getHost()).build();
        }
        // The stub and the Querier share this one channel, so every query and broadcast goes to
        // the same node.
        txV1beta1ServiceBlockingStub = ServiceGrpc.newBlockingStub(channel);
        querier = new Querier(channel);
    }

    /**
     * A null mode falls back to BLOCK. Only the inner TxResponse is returned, so chain-side
     * rejection shows up in its code field, while transport failures surface as gRPC runtime
     * exceptions from the blocking stub.
     */
    private Abci.TxResponse broadcastTx(ByteString txBytes, ServiceOuterClass.BroadcastMode broadcastMode) {
        ServiceOuterClass.BroadcastTxResponse response = txV1beta1ServiceBlockingStub.broadcastTx(
                ServiceOuterClass.BroadcastTxRequest.newBuilder()
                        .setTxBytes(txBytes)
                        .setMode(broadcastMode == null ? ServiceOuterClass.BroadcastMode.BROADCAST_MODE_BLOCK : broadcastMode)
                        .build());
        return response.getTxResponse();
    }


    /**
     * Direct mode matches getSignData, which signs the protobuf-serialized SignDoc rather than a
     * JSON form.
     */
    private TxOuterClass.ModeInfo getModeInfo() {
        TxOuterClass.ModeInfo.Single single = TxOuterClass.ModeInfo.Single
                .newBuilder()
                .setMode(Signing.SignMode.SIGN_MODE_DIRECT)
                .build();
        return TxOuterClass.ModeInfo
                .newBuilder()
                .setSingle(single)
                .build();
    }


    /**
     * Fills the last two levels of a fixed derivation path; for example getPath(0, 3) gives
     * "44H/118H/0H/0/3", where H marks hardened levels, in the form getPrivateKeyFromMnemonicCode
     * parses.
     */
    public static String getPath(int account, int index) {
        return MessageFormatter.format("44H/118H/0H/{}/{}", account, index).getMessage();
    }

    private byte[] getSignData(TxOuterClass.TxBody.Builder txBody, TxOuterClass.AuthInfo.Builder authInfo, AccKey key) {
        // Each call asks the node for the chain id, so every signature costs one extra RPC; body
        // and auth info are serialized from the builders' state at this moment, so later builder
        // changes would not be covered by the signature.
        TxOuterClass.SignDoc doc = TxOuterClass.SignDoc.newBuilder()
                .setAccountNumber(key.getAccountNumber())
                .setChainId(querier.chainId())
                .setAuthInfoBytes(authInfo.build().toByteString())
                .setBodyBytes(txBody.build().toByteString())
                .build();
        return doc.toByteArray();
    }

    private TxOuterClass.TxRaw getTxRaw(ByteString body, ByteString authInfo, ByteString signature) {
        return TxOuterClass.TxRaw.newBuilder()
                .setBodyBytes(body)
                .setAuthInfoBytes(authInfo)
                .addSignatures(signature)
                .build();
    }

    private ByteString sign(byte[] signData, AccKey key) {
        // Hashes the sign bytes once with SHA-256, then writes r and s each left-padded to 32
        // bytes into a 64-byte r||s array, with no DER wrapping or recovery byte.
        ECKey.ECDSASignature sign = key.ecKey().sign(Sha256Hash.wrap(Sha256Hash.hash(signData)));
        byte[] arr = new byte[64];
        System.arraycopy(Utils.bigIntegerToBytes(sign.r, 32), 0, arr, 0, 32);
        System.arraycopy(Utils.bigIntegerToBytes(sign.s, 32), 0, arr, 32, 32);
        return ByteString.copyFrom(arr);
    }

    /**
     * 签名消息
     *
     * @param signData 受签数据
     * @param ecKey    签名key
     * @return 签名结果
     */
    public static byte[] signMessage(byte[] signData, ECKey ecKey) {
        // Unlike sign, this does not hash: Sha256Hash.wrap takes the input as an existing 32-byte
        // digest and rejects any other length.
        ECKey.ECDSASignature sign = ecKey.sign(Sha256Hash.wrap(signData));
        byte[] arr = new byte[64];
        System.arraycopy(Utils.bigIntegerToBytes(sign.r, 32), 0, arr, 0, 32);
        System.arraycopy(Utils.bigIntegerToBytes(sign.s, 32), 0, arr, 32, 32);
        return arr;
    }

    /**
     * 交易广播
     *
     * @param msg           交易信息
     * @param key           签名key
     * @param fee           gasFee
     * @param broadcastMode 广播模式
     * @return 交易结果
     */
    public Abci.TxResponse broadcast(TxOuterClass.TxBody.Builder msg, AccKey key, TxOuterClass.Fee fee, ServiceOuterClass.BroadcastMode broadcastMode) {
        // Must run first, because the account number and sequence it sets are both inside the
        // signed data.
        prepareAccountInfo(key, broadcastMode);
        TxOuterClass.AuthInfo.Builder authInfo = getAuthInfoBuilder(key);
        // The fee replaces the zero-gas placeholder before signing, since the auth info bytes are
        // part of the SignDoc and are serialized again into the TxRaw.
        authInfo.setFee(fee);
        byte[] signData = getSignData(msg, authInfo, key);
        TxOuterClass.TxRaw rawTx = getTxRaw(msg.build().toByteString(),
                authInfo.build().toByteString(),
                sign(signData, key)
        );
        return broadcastTx(rawTx.toByteString(), broadcastMode);
    }

    public TxOuterClass.AuthInfo.Builder getAuthInfoBuilder(AccKey key) {
        // Declares a single signer using the key's current sequence and its compressed public key.
        // Any.pack with an empty prefix yields the type URL "/cosmos.crypto.secp256k1.PubKey". The
        // zero gas-limit fee is a placeholder for simulation.
        return TxOuterClass.AuthInfo.newBuilder()
                .addSignerInfos(
                        TxOuterClass.SignerInfo.newBuilder()
                                .setSequence(key.getSequence())
                                .setPublicKey(Any.pack(
                                        Keys.PubKey.newBuilder()
                                                .setKey(ByteString.copyFrom(key.getPubKey()))
                                                .build(), "")
                                )
                                .setModeInfo(getModeInfo())
                )
                .setFee(TxOuterClass.Fee.newBuilder().setGasLimit(0).build());
    }

    public TxOuterClass.Fee getFee(String denom, TxOuterClass.TxBody.Builder body, TxOuterClass.AuthInfo.Builder authInfo, AccKey accKey) {
        // The simulated transaction carries a real signature over the same body and auth info, so
        // the key's account number and sequence should already be current.
        ServiceOuterClass.SimulateRequest simulateRequest = ServiceOuterClass.SimulateRequest.newBuilder()
                .setTx(TxOuterClass.Tx.newBuilder()
                        .setBody(body.build())
                        .setAuthInfo(authInfo.build())
                        .addSignatures(sign(getSignData(body, authInfo, accKey), accKey))
                        .build())
                .build();
        ServiceOuterClass.SimulateResponse response = txV1beta1ServiceBlockingStub.simulate(simulateRequest);
        long gas = response.getGasInfo().getGasUsed();

        // extra gas on top of the simulated usage
        gas = gas + 16500L;


        CoinOuterClass.Coin coin = null;
        // Picks the first gas price whose denom matches, ignoring case, and uses that entry's own
        // denom spelling in the fee.
        List<CoinOuterClass.Coin> list = querier.getGasPrice();
        for (CoinOuterClass.Coin c : list) {
            if (c.getDenom().equalsIgnoreCase(denom)) {
                coin = c;
                break;
            }
        }


        BigDecimal b1 = new BigDecimal(gas);
        BigDecimal b2 = new BigDecimal(coin.getAmount());
        // BigDecimal accepts decimal price strings. stripTrailingZeros plus toPlainString keep the
        // amount in integer form without exponents; for example 96500 × "0.5" gives 48250.0, which
        // is written as "48250".
        String amount = b1.multiply(b2).stripTrailingZeros().toPlainString();

        return TxOuterClass.Fee.newBuilder()
                .setGasLimit(gas)
                .addAmount(CoinOuterClass.Coin.newBuilder()
                        .setAmount(amount)
                        .setDenom(coin.getDenom())
                        .build())
                .build();
    }

    public Querier getQuerier() {
        return querier;
    }


    /**
     * A sequence of -1 means it has not been loaded. In BLOCK mode, a known sequence is
     * incremented locally (for example 5 becomes 6) without an RPC. Any other mode, including
     * null, reloads both values from the chain.
     */
    public void prepareAccountInfo(AccKey key, ServiceOuterClass.BroadcastMode broadcastMode) {
        if (broadcastMode == ServiceOuterClass.BroadcastMode.BROADCAST_MODE_BLOCK && key.getSequence() != -1L) {
            key.increaseSequence();
        } else {
            Auth.BaseAccount account = querier.account(key.getAddress(this.config.getHrp()));
            key.setAccountNumber(account.getAccountNumber());
            key.setSequence(account.getSequence());
        }
    }

    public ServiceOuterClass.GetTxResponse queryTx(String txHash) {
        // The hash is sent as given; the node decides which formats it accepts.
        return this.txV1beta1ServiceBlockingStub
                .getTx(ServiceOuterClass.GetTxRequest.newBuilder().setHash(txHash).build());
    }
}
