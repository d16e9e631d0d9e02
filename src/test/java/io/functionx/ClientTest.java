package io.functionx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.Any;
import com.google.protobuf.ByteString;

import cosmos.auth.v1beta1.Auth;
import cosmos.auth.v1beta1.QueryGrpc;
import cosmos.auth.v1beta1.QueryOuterClass;
import cosmos.bank.v1beta1.Tx;
import cosmos.base.abci.v1beta1.Abci;
import cosmos.base.tendermint.v1beta1.Query;
import cosmos.base.v1beta1.CoinOuterClass;
import cosmos.crypto.secp256k1.Keys;
import cosmos.tx.signing.v1beta1.Signing;
import cosmos.tx.v1beta1.ServiceGrpc;
import cosmos.tx.v1beta1.ServiceOuterClass;
import cosmos.tx.v1beta1.TxOuterClass;

import com.ralvovel.functionx.FreshApp;

import io.functionx.acc.AccKey;
import io.functionx.config.Config;
import io.grpc.ManagedChannelBuilder;
import io.grpc.Server;
import io.grpc.Status;
import io.grpc.netty.NettyServerBuilder;
import io.grpc.stub.StreamObserver;

import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bitcoinj.core.ECKey;
import org.bitcoinj.core.Sha256Hash;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Client and Querier against a node stand-in served by gRPC on this machine's loopback. */
@RunWith(RobolectricTestRunner.class)
public class ClientTest {

    private static final String HRP = "fx";
    private static final String CHAIN_ID = "fxcore";

    private final AccKey key = AccKey.fromPriKey(AccKey.getPrivateKeyFromMnemonicCode(Arrays.asList(
            "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about".split(" ")),
            Client.getPath(0, 0)));
    private final Auth.BaseAccount account = Auth.BaseAccount.newBuilder().setAccountNumber(7).setSequence(3).build();
    private final List<ByteString> broadcast = new ArrayList<>();
    private Server server;

    @Before
    public void startNode() throws Exception {
        FreshApp.reset();
        server = NettyServerBuilder.forAddress(new InetSocketAddress("127.0.0.1", 0))
                .addService(new QueryGrpc.QueryImplBase() {
                    @Override
                    public void account(QueryOuterClass.QueryAccountRequest request, StreamObserver<QueryOuterClass.QueryAccountResponse> response) {
                        if (!request.getAddress().equals(key.getAddress(HRP))) {
                            response.onError(Status.NOT_FOUND.asRuntimeException());
                            return;
                        }
                        response.onNext(QueryOuterClass.QueryAccountResponse.newBuilder().setAccount(Any.pack(account)).build());
                        response.onCompleted();
                    }
                })
                .addService(new cosmos.base.tendermint.v1beta1.ServiceGrpc.ServiceImplBase() {
                    @Override
                    public void getNodeInfo(Query.GetNodeInfoRequest request, StreamObserver<Query.GetNodeInfoResponse> response) {
                        response.onNext(Query.GetNodeInfoResponse.newBuilder()
                                .setDefaultNodeInfo(tendermint.p2p.Types.DefaultNodeInfo.newBuilder().setNetwork(CHAIN_ID)).build());
                        response.onCompleted();
                    }
                })
                .addService(new ServiceGrpc.ServiceImplBase() {
                    @Override
                    public void broadcastTx(ServiceOuterClass.BroadcastTxRequest request, StreamObserver<ServiceOuterClass.BroadcastTxResponse> response) {
                        broadcast.add(request.getTxBytes());
                        response.onNext(ServiceOuterClass.BroadcastTxResponse.newBuilder().setTxResponse(Abci.TxResponse.newBuilder()).build());
                        response.onCompleted();
                    }
                })
                .build().start();
    }

    @After
    public void stopNode() {
        server.shutdownNow();
    }

    @Test
    public void querierReturnsTheAccountTheNodeHolds() {
        Querier querier = new Querier(ManagedChannelBuilder.forAddress("127.0.0.1", server.getPort()).usePlaintext().build());
        assertEquals(account, querier.account(key.getAddress(HRP)));
    }

    @Test
    public void bankSendIsSignedInSignModeDirect() throws Exception {
        // Client reaches the node that nodeConfig.json's "plaintextNode" names (this machine)
        // without TLS.
        Client client = new Client(new Config("127.0.0.1:" + server.getPort(), HRP));
        CoinOuterClass.Coin coin = CoinOuterClass.Coin.newBuilder().setDenom("FX").setAmount("1000").build();
        Tx.MsgSend send = Tx.MsgSend.newBuilder().setFromAddress(key.getAddress(HRP))
                .setToAddress(AccKey.encodeAddress(HRP, new byte[20])).addAmount(coin).build();
        TxOuterClass.Fee fee = TxOuterClass.Fee.newBuilder().setGasLimit(200000).addAmount(coin).build();

        client.broadcast(TxOuterClass.TxBody.newBuilder().addMessages(Any.pack(send, "")), key, fee,
                ServiceOuterClass.BroadcastMode.BROADCAST_MODE_BLOCK);

        TxOuterClass.TxRaw raw = TxOuterClass.TxRaw.parseFrom(broadcast.get(0));
        Any message = TxOuterClass.TxBody.parseFrom(raw.getBodyBytes()).getMessages(0);
        assertEquals("/cosmos.bank.v1beta1.MsgSend", message.getTypeUrl());
        assertEquals(send, message.unpack(Tx.MsgSend.class));
        TxOuterClass.AuthInfo authInfo = TxOuterClass.AuthInfo.parseFrom(raw.getAuthInfoBytes());
        assertEquals(fee, authInfo.getFee());
        TxOuterClass.SignerInfo signer = authInfo.getSignerInfos(0);
        assertEquals(3, signer.getSequence());
        assertEquals(Signing.SignMode.SIGN_MODE_DIRECT, signer.getModeInfo().getSingle().getMode());
        byte[] pubKey = signer.getPublicKey().unpack(Keys.PubKey.class).getKey().toByteArray();
        assertArrayEquals(key.getPubKey(), pubKey);

        byte[] signDoc = TxOuterClass.SignDoc.newBuilder().setBodyBytes(raw.getBodyBytes())
                .setAuthInfoBytes(raw.getAuthInfoBytes()).setChainId(CHAIN_ID).setAccountNumber(7).build().toByteArray();
        byte[] signature = raw.getSignatures(0).toByteArray();
        assertEquals(64, signature.length);
        ECKey.ECDSASignature rs = new ECKey.ECDSASignature(new BigInteger(1, Arrays.copyOfRange(signature, 0, 32)),
                new BigInteger(1, Arrays.copyOfRange(signature, 32, 64)));
        assertTrue(ECKey.verify(Sha256Hash.hash(signDoc), rs, pubKey));
    }
}
