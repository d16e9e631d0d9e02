package fxnode;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.protobuf.Any;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ralvovel.core.coin.Coin;

import cosmos.auth.v1beta1.Auth;
import cosmos.bank.v1beta1.Tx;
import cosmos.base.abci.v1beta1.Abci;
import cosmos.base.tendermint.v1beta1.Query;
import cosmos.base.v1beta1.CoinOuterClass;
import cosmos.crypto.secp256k1.Keys;
import cosmos.tx.v1beta1.ServiceOuterClass;
import cosmos.tx.v1beta1.TxOuterClass;
import fx.gravity.crosschain.v1.Tx.MsgSendToExternal;
import fx.gravity.v1.Tx.MsgSendToEth;
import ibc.applications.transfer.v1.Tx.MsgTransfer;

import io.grpc.Server;
import io.grpc.Status;
import io.grpc.netty.NettyServerBuilder;
import io.grpc.stub.StreamObserver;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.bitcoinj.core.Bech32;
import org.bitcoinj.core.ECKey;
import org.bitcoinj.core.Sha256Hash;
import org.bitcoinj.core.Utils;

/**
 * Stand-in for the f(x) chains' cosmos nodes (fxcore, ralvovel, fxdex), which can't be had: one
 * gRPC server on loopback for each of their entries in src/main/assets/node/nodeConfig.json (its
 * url), each its own chain with the entry's chainId, funded from stubs/chain/funding.json (whole
 * coins of the chain's 18 decimals). It serves what the app calls: bank Query/Balance and
 * AllBalances, auth Query/Account (a BaseAccount; the public key once the account has sent),
 * tendermint Service/GetNodeInfo (network = chain id), tx Service/BroadcastTx and GetTx.
 * A broadcast transaction is checked as a node does: the SIGN_MODE_DIRECT signature over the
 * SignDoc (chain id, account number) against the signer's key, the sequence, the signer of each
 * message, the fee and the balances; then the fee is taken and each message applied (a bank send
 * moves the coins; the bridge's sends to Ethereum and other chains and the IBC transfer take
 * amount and bridge fee from the sender, the other chain's side is not simulated). A refused one
 * gets a non-zero code and its reason in raw_log, and changes nothing.
 * Start: java -cp <app classes and libraries> fxnode.FxNodeStub [project dir]
 */
public class FxNodeStub {
    private static final List<String> CHAINS = Arrays.asList("fxcore", "ralvovel", "fxdex");

    private final List<Server> servers = new ArrayList<>();

    public FxNodeStub(Path projectDir) throws IOException {
        JSONObject nodes = JSON.parseObject(read(projectDir.resolve("src/main/assets/node/nodeConfig.json")));
        JSONObject funding = JSON.parseObject(read(projectDir.resolve("stubs/chain/funding.json")));
        for (String coinId : CHAINS) {
            JSONArray entries = nodes.getJSONArray(coinId);
            for (int i = 0; entries != null && i < entries.size(); i++) {
                JSONObject entry = entries.getJSONObject(i);
                Chain chain = new Chain(entry.getString("chainId"), Coin.getCoin(coinId).getHrp(), funding.getJSONObject(coinId));
                String[] hostPort = entry.getString("url").split(":");
                servers.add(NettyServerBuilder.forAddress(new InetSocketAddress(hostPort[0], Integer.parseInt(hostPort[1])))
                        .addService(chain.bank()).addService(chain.auth()).addService(chain.tendermint()).addService(chain.tx())
                        .build());
            }
        }
    }

    public static void main(String[] args) throws IOException {
        new FxNodeStub(Path.of(args.length > 0 ? args[0] : ".")).start();
    }

    public void start() throws IOException {
        for (Server server : servers) {
            server.start();
        }
    }

    public void stop() {
        for (Server server : servers) {
            server.shutdownNow();
        }
    }

    private static String read(Path path) throws IOException {
        return new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
    }

    /** A transaction refused with its code (the cosmos SDK's error codes) and log. */
    private static final class Refused extends Exception {
        final int code;

        Refused(int code, String log) {
            super(log);
            this.code = code;
        }
    }

    private static final class Account {
        final long number;
        long sequence;
        ByteString pubKey;

        Account(long number) {
            this.number = number;
        }
    }

    /** One chain's state: balances, accounts and the transactions it took. */
    private static final class Chain {
        final String chainId;
        final String hrp;
        final Map<String, Map<String, BigInteger>> balances = new HashMap<>();
        final Map<String, Account> accounts = new HashMap<>();
        final Map<String, Abci.TxResponse> txs = new HashMap<>();

        Chain(String chainId, String hrp, JSONObject funding) {
            this.chainId = chainId;
            this.hrp = hrp;
            for (String address : funding == null ? new ArrayList<String>() : funding.keySet()) {
                JSONObject coins = funding.getJSONObject(address);
                if (!address.startsWith(hrp + "1")) {
                    continue; // the chain's EVM side
                }
                account(address);
                for (String denom : coins.keySet()) {
                    balances.get(address).put(denom, new BigDecimal(coins.getString(denom)).movePointRight(18).toBigIntegerExact());
                }
            }
        }

        Account account(String address) {
            balances.computeIfAbsent(address, a -> new TreeMap<>());
            return accounts.computeIfAbsent(address, a -> new Account(accounts.size()));
        }

        CoinOuterClass.Coin coin(String address, String denom) {
            BigInteger amount = balances.getOrDefault(address, new HashMap<>()).getOrDefault(denom, BigInteger.ZERO);
            return CoinOuterClass.Coin.newBuilder().setDenom(denom).setAmount(amount.toString()).build();
        }

        cosmos.bank.v1beta1.QueryGrpc.QueryImplBase bank() {
            return new cosmos.bank.v1beta1.QueryGrpc.QueryImplBase() {
                @Override
                public void balance(cosmos.bank.v1beta1.QueryOuterClass.QueryBalanceRequest request,
                                    StreamObserver<cosmos.bank.v1beta1.QueryOuterClass.QueryBalanceResponse> response) {
                    synchronized (Chain.this) {
                        answer(response, cosmos.bank.v1beta1.QueryOuterClass.QueryBalanceResponse.newBuilder()
                                .setBalance(coin(request.getAddress(), request.getDenom())).build());
                    }
                }

                @Override
                public void allBalances(cosmos.bank.v1beta1.QueryOuterClass.QueryAllBalancesRequest request,
                                        StreamObserver<cosmos.bank.v1beta1.QueryOuterClass.QueryAllBalancesResponse> response) {
                    synchronized (Chain.this) {
                        cosmos.bank.v1beta1.QueryOuterClass.QueryAllBalancesResponse.Builder all = cosmos.bank.v1beta1.QueryOuterClass.QueryAllBalancesResponse.newBuilder();
                        for (String denom : balances.getOrDefault(request.getAddress(), new TreeMap<>()).keySet()) {
                            CoinOuterClass.Coin coin = coin(request.getAddress(), denom);
                            if (!coin.getAmount().equals("0")) {
                                all.addBalances(coin);
                            }
                        }
                        answer(response, all.build());
                    }
                }
            };
        }

        cosmos.auth.v1beta1.QueryGrpc.QueryImplBase auth() {
            return new cosmos.auth.v1beta1.QueryGrpc.QueryImplBase() {
                @Override
                public void account(cosmos.auth.v1beta1.QueryOuterClass.QueryAccountRequest request,
                                    StreamObserver<cosmos.auth.v1beta1.QueryOuterClass.QueryAccountResponse> response) {
                    synchronized (Chain.this) {
                        Account account = accounts.get(request.getAddress());
                        if (account == null) {
                            response.onError(Status.NOT_FOUND.withDescription("account " + request.getAddress() + " not found").asRuntimeException());
                            return;
                        }
                        Auth.BaseAccount.Builder base = Auth.BaseAccount.newBuilder().setAddress(request.getAddress())
                                .setAccountNumber(account.number).setSequence(account.sequence);
                        if (account.pubKey != null) {
                            base.setPubKey(Any.pack(Keys.PubKey.newBuilder().setKey(account.pubKey).build(), ""));
                        }
                        answer(response, cosmos.auth.v1beta1.QueryOuterClass.QueryAccountResponse.newBuilder().setAccount(Any.pack(base.build())).build());
                    }
                }
            };
        }

        cosmos.base.tendermint.v1beta1.ServiceGrpc.ServiceImplBase tendermint() {
            return new cosmos.base.tendermint.v1beta1.ServiceGrpc.ServiceImplBase() {
                @Override
                public void getNodeInfo(Query.GetNodeInfoRequest request, StreamObserver<Query.GetNodeInfoResponse> response) {
                    answer(response, Query.GetNodeInfoResponse.newBuilder()
                            .setDefaultNodeInfo(tendermint.p2p.Types.DefaultNodeInfo.newBuilder().setNetwork(chainId)).build());
                }
            };
        }

        cosmos.tx.v1beta1.ServiceGrpc.ServiceImplBase tx() {
            return new cosmos.tx.v1beta1.ServiceGrpc.ServiceImplBase() {
                @Override
                public void broadcastTx(ServiceOuterClass.BroadcastTxRequest request, StreamObserver<ServiceOuterClass.BroadcastTxResponse> response) {
                    String hash = Utils.HEX.encode(Sha256Hash.hash(request.getTxBytes().toByteArray())).toUpperCase();
                    Abci.TxResponse.Builder result = Abci.TxResponse.newBuilder().setTxhash(hash);
                    synchronized (Chain.this) {
                        try {
                            result.addLogs(deliver(request.getTxBytes())).setRawLog("[]");
                            txs.put(hash, result.build());
                        } catch (Refused refused) {
                            result.setCode(refused.code).setRawLog(refused.getMessage());
                        } catch (InvalidProtocolBufferException e) {
                            result.setCode(2).setRawLog("tx parse error: " + e.getMessage());
                        }
                    }
                    answer(response, ServiceOuterClass.BroadcastTxResponse.newBuilder().setTxResponse(result).build());
                }

                @Override
                public void getTx(ServiceOuterClass.GetTxRequest request, StreamObserver<ServiceOuterClass.GetTxResponse> response) {
                    Abci.TxResponse tx;
                    synchronized (Chain.this) {
                        tx = txs.get(request.getHash().toUpperCase());
                    }
                    if (tx == null) {
                        response.onError(Status.NOT_FOUND.withDescription("tx not found: " + request.getHash()).asRuntimeException());
                        return;
                    }
                    answer(response, ServiceOuterClass.GetTxResponse.newBuilder().setTxResponse(tx).build());
                }
            };
        }

        /**
         * Checks and applies one transaction; the log holds, for each bridge or IBC message, a
         * "bridge" event naming the chain the coins go to.
         */
        Abci.ABCIMessageLog deliver(ByteString txBytes) throws Refused, InvalidProtocolBufferException {
            TxOuterClass.TxRaw raw = TxOuterClass.TxRaw.parseFrom(txBytes);
            TxOuterClass.TxBody body = TxOuterClass.TxBody.parseFrom(raw.getBodyBytes());
            TxOuterClass.AuthInfo authInfo = TxOuterClass.AuthInfo.parseFrom(raw.getAuthInfoBytes());
            if (authInfo.getSignerInfosCount() != 1 || raw.getSignaturesCount() != 1 || body.getMessagesCount() == 0) {
                throw new Refused(4, "one signer, one signature and a message expected: unauthorized");
            }
            TxOuterClass.SignerInfo signer = authInfo.getSignerInfos(0);
            byte[] pubKey = signer.getPublicKey().unpack(Keys.PubKey.class).getKey().toByteArray();
            String address = Bech32.encode(hrp, toFiveBits(Utils.sha256hash160(pubKey)));
            Account account = accounts.get(address);
            if (account == null) {
                throw new Refused(9, "account " + address + " does not exist: unknown address");
            }
            if (signer.getSequence() != account.sequence) {
                throw new Refused(32, "account sequence mismatch, expected " + account.sequence + ", got " + signer.getSequence() + ": incorrect account sequence");
            }
            byte[] signDoc = TxOuterClass.SignDoc.newBuilder().setBodyBytes(raw.getBodyBytes()).setAuthInfoBytes(raw.getAuthInfoBytes())
                    .setChainId(chainId).setAccountNumber(account.number).build().toByteArray();
            byte[] signature = raw.getSignatures(0).toByteArray();
            boolean signed;
            try {
                signed = signature.length == 64 && ECKey.verify(Sha256Hash.hash(signDoc), new ECKey.ECDSASignature(
                        new BigInteger(1, Arrays.copyOfRange(signature, 0, 32)), new BigInteger(1, Arrays.copyOfRange(signature, 32, 64))), pubKey);
            } catch (RuntimeException e) {
                signed = false;
            }
            if (!signed) {
                throw new Refused(4, "signature verification failed; please verify account number (" + account.number + ") and chain-id (" + chainId + "): unauthorized");
            }
            Map<String, Map<String, BigInteger>> after = new HashMap<>();
            balances.forEach((owner, coins) -> after.put(owner, new TreeMap<>(coins)));
            for (CoinOuterClass.Coin fee : authInfo.getFee().getAmountList()) {
                take(after, address, fee, "insufficient funds to pay the fee");
            }
            Abci.ABCIMessageLog.Builder log = Abci.ABCIMessageLog.newBuilder();
            for (Any message : body.getMessagesList()) {
                String to = apply(after, address, message);
                if (to != null) {
                    log.addEvents(Abci.StringEvent.newBuilder().setType("bridge").addAttributes(Abci.Attribute.newBuilder().setValue(to)));
                }
            }
            after.keySet().forEach(this::account);
            balances.putAll(after);
            account.sequence++;
            account.pubKey = ByteString.copyFrom(pubKey);
            return log.build();
        }

        /** Applies one message signed by signer; the chain a bridge or IBC message sends to, else null. */
        String apply(Map<String, Map<String, BigInteger>> after, String signer, Any message) throws Refused, InvalidProtocolBufferException {
            switch (message.getTypeUrl()) {
                case "/cosmos.bank.v1beta1.MsgSend": {
                    Tx.MsgSend send = message.unpack(Tx.MsgSend.class);
                    signedBy(signer, send.getFromAddress());
                    checkAddress(send.getToAddress());
                    for (CoinOuterClass.Coin coin : send.getAmountList()) {
                        take(after, signer, coin, "insufficient funds");
                        after.computeIfAbsent(send.getToAddress(), a -> new TreeMap<>()).merge(coin.getDenom(), new BigInteger(coin.getAmount()), BigInteger::add);
                    }
                    return null;
                }
                case "/fx.gravity.v1.MsgSendToEth": {
                    MsgSendToEth send = message.unpack(MsgSendToEth.class);
                    signedBy(signer, send.getSender());
                    bridge(after, signer, send.getEthDest(), send.getAmount(), send.getBridgeFee());
                    return "ethereum";
                }
                case "/fx.gravity.crosschain.v1.MsgSendToExternal": {
                    MsgSendToExternal send = message.unpack(MsgSendToExternal.class);
                    signedBy(signer, send.getSender());
                    bridge(after, signer, send.getDest(), send.getAmount(), send.getBridgeFee());
                    return send.getChainName();
                }
                case "/ibc.applications.transfer.v1.MsgTransfer": {
                    MsgTransfer transfer = message.unpack(MsgTransfer.class);
                    signedBy(signer, transfer.getSender());
                    if (transfer.getSourceChannel().isEmpty() || transfer.getReceiver().isEmpty()) {
                        throw new Refused(18, "source channel and receiver expected: invalid request");
                    }
                    take(after, signer, transfer.getToken(), "insufficient funds");
                    if (transfer.hasFee()) {
                        take(after, signer, transfer.getFee(), "insufficient funds for the bridge fee");
                    }
                    return transfer.getRouter().isEmpty() ? transfer.getSourceChannel() : transfer.getRouter();
                }
                default:
                    throw new Refused(6, "unrecognized message type " + message.getTypeUrl() + ": unknown request");
            }
        }

        private void bridge(Map<String, Map<String, BigInteger>> after, String signer, String dest, CoinOuterClass.Coin amount, CoinOuterClass.Coin bridgeFee) throws Refused {
            if (!dest.matches("0x[0-9a-fA-F]{40}|T[1-9A-HJ-NP-Za-km-z]{33}")) {
                throw new Refused(7, "invalid destination address " + dest + ": invalid address");
            }
            take(after, signer, amount, "insufficient funds");
            take(after, signer, bridgeFee, "insufficient funds for the bridge fee");
        }

        private void signedBy(String signer, String owner) throws Refused {
            if (!signer.equals(owner)) {
                throw new Refused(4, "pubKey does not match signer address " + owner + ": unauthorized");
            }
        }

        private void checkAddress(String address) throws Refused {
            try {
                if (!Bech32.decode(address).hrp.equals(hrp)) {
                    throw new Refused(7, "invalid address " + address + ": invalid address");
                }
            } catch (RuntimeException e) {
                throw new Refused(7, "invalid address " + address + ": invalid address");
            }
        }

        private static void take(Map<String, Map<String, BigInteger>> after, String owner, CoinOuterClass.Coin coin, String reason) throws Refused {
            BigInteger amount;
            try {
                amount = new BigInteger(coin.getAmount());
            } catch (NumberFormatException e) {
                throw new Refused(10, "invalid coins " + coin.getAmount() + coin.getDenom() + ": invalid coins");
            }
            Map<String, BigInteger> coins = after.computeIfAbsent(owner, a -> new TreeMap<>());
            BigInteger held = coins.getOrDefault(coin.getDenom(), BigInteger.ZERO);
            if (amount.signum() < 0 || held.compareTo(amount) < 0) {
                throw new Refused(5, held + coin.getDenom() + " is smaller than " + amount + coin.getDenom() + ": " + reason);
            }
            coins.put(coin.getDenom(), held.subtract(amount));
        }

        private static byte[] toFiveBits(byte[] data) {
            byte[] out = new byte[(data.length * 8 + 4) / 5];
            int acc = 0;
            int bits = 0;
            int n = 0;
            for (byte b : data) {
                acc = (acc << 8) | (b & 0xff);
                bits += 8;
                while (bits >= 5) {
                    bits -= 5;
                    out[n++] = (byte) ((acc >> bits) & 31);
                }
            }
            if (bits > 0) {
                out[n] = (byte) ((acc << (5 - bits)) & 31);
            }
            return out;
        }

        private static <T> void answer(StreamObserver<T> response, T value) {
            response.onNext(value);
            response.onCompleted();
        }
    }
}
