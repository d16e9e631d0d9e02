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
import cosmos.distribution.v1beta1.Tx.MsgWithdrawDelegatorReward;
import cosmos.staking.v1beta1.Tx.MsgBeginRedelegate;
import cosmos.staking.v1beta1.Tx.MsgDelegate;
import cosmos.staking.v1beta1.Tx.MsgUndelegate;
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
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import org.bitcoinj.core.Bech32;
import org.bitcoinj.core.ECKey;
import org.bitcoinj.core.Sha256Hash;
import org.bitcoinj.core.Utils;

/**
 * Stand-in for the f(x) chains' cosmos nodes (fxcore, ralvovel, fxdex), which can't be had: one
 * gRPC server on loopback for each of their entries in src/main/assets/node/nodeConfig.json (its
 * url), each its own chain with the entry's chainId, funded from stubs/chain/funding.json (whole
 * coins of the chain's 18 decimals), its validators those of stubs/backend/validators.json (the
 * explorer's list of them) with their yearly reward rate in percent ("rewards"). It serves what
 * the app calls: bank Query/Balance and AllBalances, auth Query/Account (a BaseAccount; the public
 * key once the account has sent), tendermint Service/GetNodeInfo (network = chain id), tx
 * Service/BroadcastTx and GetTx (the transaction and its result); and what the explorer (stubs/backend) asks of a delegator: staking
 * Query/DelegatorDelegations, DelegatorUnbondingDelegations and Redelegations, distribution
 * Query/DelegationTotalRewards.
 * A broadcast transaction is checked as a node does: the SIGN_MODE_DIRECT signature over the
 * SignDoc (chain id, account number) against the signer's key, the sequence, the signer of each
 * message, the fee and the balances; then the fee is taken and each message applied (a bank send
 * moves the coins; the bridge's sends to Ethereum and other chains and the IBC transfer take
 * amount and bridge fee from the sender, the other chain's side is not simulated; a delegation
 * moves the coins from the balance to the validator, a redelegation moves them between validators
 * and an undelegation starts an unbonding that pays them back after the unbonding time, 21 days;
 * a delegation earns its validator's rate, paid into the balance by a reward withdrawal and, as
 * the staking module does, whenever the delegation changes). A refused one gets a non-zero code
 * and its reason in raw_log, and changes nothing.
 * Start: java -cp <app classes and libraries> fxnode.FxNodeStub [project dir]
 */
public class FxNodeStub {
    private static final List<String> CHAINS = Arrays.asList("fxcore", "ralvovel", "fxdex");

    private final List<Server> servers = new ArrayList<>();

    public FxNodeStub(Path projectDir) throws IOException {
        JSONObject nodes = JSON.parseObject(read(projectDir.resolve("src/main/assets/node/nodeConfig.json")));
        JSONObject funding = JSON.parseObject(read(projectDir.resolve("stubs/chain/funding.json")));
        JSONObject validators = JSON.parseObject(read(projectDir.resolve("stubs/backend/validators.json")));
        for (String coinId : CHAINS) {
            JSONArray entries = nodes.getJSONArray(coinId);
            for (int i = 0; entries != null && i < entries.size(); i++) {
                JSONObject entry = entries.getJSONObject(i);
                JSONObject staking = validators.getJSONObject(coinId);
                Chain chain = new Chain(entry.getString("chainId"), Coin.getCoin(coinId), funding.getJSONObject(coinId),
                        staking == null ? new JSONArray() : staking.getJSONArray("validators"));
                String[] hostPort = entry.getString("url").split(":");
                servers.add(NettyServerBuilder.forAddress(new InetSocketAddress(hostPort[0], Integer.parseInt(hostPort[1])))
                        .addService(chain.bank()).addService(chain.auth()).addService(chain.tendermint()).addService(chain.tx())
                        .addService(chain.staking()).addService(chain.distribution())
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

    /** A delegation to one validator: its amount, earning since the time given (ms). */
    private static final class Stake {
        final BigInteger amount;
        final long since;

        Stake(BigInteger amount, long since) {
            this.amount = amount;
            this.since = since;
        }
    }

    /** An unbonding from validator (to is null) or a redelegation to to, until completion (ms). */
    private static final class Unbonding {
        final String delegator;
        final String validator;
        final String to;
        final BigInteger amount;
        final long completion;

        Unbonding(String delegator, String validator, String to, BigInteger amount, long completion) {
            this.delegator = delegator;
            this.validator = validator;
            this.to = to;
            this.amount = amount;
            this.completion = completion;
        }
    }

    /** What a transaction's messages change, applied to the chain once all of them passed. */
    private static final class Changes {
        final Map<String, Map<String, BigInteger>> balances = new HashMap<>();
        final Map<String, Map<String, Stake>> stakes = new HashMap<>();
        final List<Unbonding> unbondings;

        Changes(Chain chain) {
            chain.balances.forEach((owner, coins) -> balances.put(owner, new TreeMap<>(coins)));
            chain.stakes.forEach((delegator, stake) -> stakes.put(delegator, new TreeMap<>(stake)));
            unbondings = new ArrayList<>(chain.unbondings);
        }
    }

    /** One chain's state: balances, accounts, stakes, unbondings and the transactions it took. */
    private static final class Chain {
        static final long UNBONDING_TIME = TimeUnit.DAYS.toMillis(21);
        final String chainId;
        final String hrp;
        final String bondDenom;
        final Map<String, Map<String, BigInteger>> balances = new HashMap<>();
        final Map<String, Account> accounts = new HashMap<>();
        final Map<String, ServiceOuterClass.GetTxResponse> txs = new HashMap<>();
        /** Validator address to its yearly reward rate in percent. */
        final Map<String, BigDecimal> validators = new HashMap<>();
        /** Delegator to validator to its stake. */
        Map<String, Map<String, Stake>> stakes = new HashMap<>();
        List<Unbonding> unbondings = new ArrayList<>();

        Chain(String chainId, Coin coin, JSONObject funding, JSONArray validatorList) {
            this.chainId = chainId;
            this.hrp = coin.getHrp();
            this.bondDenom = coin.getSymbol();
            for (int i = 0; i < validatorList.size(); i++) {
                validators.put(validatorList.getJSONObject(i).getString("validatorAddress"), validatorList.getJSONObject(i).getBigDecimal("rewards"));
            }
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
                        mature();
                        answer(response, cosmos.bank.v1beta1.QueryOuterClass.QueryBalanceResponse.newBuilder()
                                .setBalance(coin(request.getAddress(), request.getDenom())).build());
                    }
                }

                @Override
                public void allBalances(cosmos.bank.v1beta1.QueryOuterClass.QueryAllBalancesRequest request,
                                        StreamObserver<cosmos.bank.v1beta1.QueryOuterClass.QueryAllBalancesResponse> response) {
                    synchronized (Chain.this) {
                        mature();
                        cosmos.bank.v1beta1.QueryOuterClass.QueryAllBalancesResponse.Builder all = cosmos.bank.v1beta1.QueryOuterClass.QueryAllBalancesResponse.newBuilder();
                        // Every nonzero balance comes back in one page, and any pagination the
                        // request asks for is ignored.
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
                    // The request's broadcast mode is ignored and the transaction is applied at
                    // once, with no block, so the response carries no height and no gas wanted or
                    // used, which a node reports for a committed transaction.
                    synchronized (Chain.this) {
                        try {
                            result.addLogs(deliver(request.getTxBytes())).setRawLog("[]");
                            TxOuterClass.TxRaw raw = TxOuterClass.TxRaw.parseFrom(request.getTxBytes());
                            txs.put(hash, ServiceOuterClass.GetTxResponse.newBuilder().setTxResponse(result).setTx(TxOuterClass.Tx.newBuilder()
                                    .setBody(TxOuterClass.TxBody.parseFrom(raw.getBodyBytes())).setAuthInfo(TxOuterClass.AuthInfo.parseFrom(raw.getAuthInfoBytes()))
                                    .addAllSignatures(raw.getSignaturesList())).build());
                        } catch (Refused refused) {
                            // A node charges the fee and uses the sequence of a transaction that
                            // passes the signature, sequence and fee checks but fails in one of
                            // its messages, and keeps it on chain with its code, so GetTx finds
                            // it. Here a refused transaction is not stored, and its fee and
                            // sequence stay untouched.
                            result.setCode(refused.code).setRawLog(refused.getMessage());
                        } catch (InvalidProtocolBufferException e) {
                            result.setCode(2).setRawLog("tx parse error: " + e.getMessage());
                        }
                    }
                    answer(response, ServiceOuterClass.BroadcastTxResponse.newBuilder().setTxResponse(result).build());
                }

                @Override
                public void getTx(ServiceOuterClass.GetTxRequest request, StreamObserver<ServiceOuterClass.GetTxResponse> response) {
                    ServiceOuterClass.GetTxResponse tx;
                    synchronized (Chain.this) {
                        tx = txs.get(request.getHash().toUpperCase());
                    }
                    if (tx == null) {
                        response.onError(Status.NOT_FOUND.withDescription("tx not found: " + request.getHash()).asRuntimeException());
                        return;
                    }
                    answer(response, tx);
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
            // A cosmos SDK node also takes several signers and multisig keys. Here only one
            // secp256k1 signer with one signature passes.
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
            // Finished unbondings are paid out here and in the balance and staking queries. A node
            // does this at the end of each block, so here a payout shows only once something reads
            // the balances or staking entries or writes the chain.
            mature();
            Changes after = new Changes(this);
            // No gas is metered. The fee is taken whatever its size: the gas limit is never
            // checked against use, and the fee is never checked against a minimum gas price,
            // though a node enforces both.
            for (CoinOuterClass.Coin fee : authInfo.getFee().getAmountList()) {
                take(after.balances, address, fee, "insufficient funds to pay the fee");
            }
            Abci.ABCIMessageLog.Builder log = Abci.ABCIMessageLog.newBuilder();
            for (Any message : body.getMessagesList()) {
                String to = apply(after, address, message);
                if (to != null) {
                    log.addEvents(Abci.StringEvent.newBuilder().setType("bridge").addAttributes(Abci.Attribute.newBuilder().setValue(to)));
                }
            }
            after.balances.keySet().forEach(this::account);
            balances.putAll(after.balances);
            stakes = after.stakes;
            unbondings = after.unbondings;
            account.sequence++;
            account.pubKey = ByteString.copyFrom(pubKey);
            return log.build();
        }

        /** Applies one message signed by signer; the chain a bridge or IBC message sends to, else null. */
        String apply(Changes changes, String signer, Any message) throws Refused, InvalidProtocolBufferException {
            Map<String, Map<String, BigInteger>> after = changes.balances;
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
                    // Any non-empty source channel is accepted, where a node refuses a channel it
                    // has not opened.
                    if (transfer.getSourceChannel().isEmpty() || transfer.getReceiver().isEmpty()) {
                        throw new Refused(18, "source channel and receiver expected: invalid request");
                    }
                    take(after, signer, transfer.getToken(), "insufficient funds");
                    if (transfer.hasFee()) {
                        take(after, signer, transfer.getFee(), "insufficient funds for the bridge fee");
                    }
                    return transfer.getRouter().isEmpty() ? transfer.getSourceChannel() : transfer.getRouter();
                }
                case "/cosmos.staking.v1beta1.MsgDelegate": {
                    MsgDelegate delegate = message.unpack(MsgDelegate.class);
                    signedBy(signer, delegate.getDelegatorAddress());
                    BigInteger amount = bonded(delegate.getAmount(), delegate.getValidatorAddress());
                    take(after, signer, delegate.getAmount(), "insufficient funds");
                    restake(changes, signer, delegate.getValidatorAddress(), amount);
                    return null;
                }
                case "/cosmos.staking.v1beta1.MsgBeginRedelegate": {
                    MsgBeginRedelegate redelegate = message.unpack(MsgBeginRedelegate.class);
                    signedBy(signer, redelegate.getDelegatorAddress());
                    bonded(redelegate.getAmount(), redelegate.getValidatorDstAddress());
                    if (redelegate.getValidatorSrcAddress().equals(redelegate.getValidatorDstAddress())) {
                        throw new Refused(18, "cannot redelegate to the same validator: invalid request");
                    }
                    BigInteger amount = unbond(changes, signer, redelegate.getValidatorSrcAddress(), redelegate.getAmount());
                    restake(changes, signer, redelegate.getValidatorDstAddress(), amount);
                    // The staking module caps the entries for one delegator and validator pair,
                    // seven by default, and refuses to redelegate from a validator that still has
                    // a redelegation running into it. Neither is checked here.
                    changes.unbondings.add(new Unbonding(signer, redelegate.getValidatorSrcAddress(), redelegate.getValidatorDstAddress(),
                            amount, System.currentTimeMillis() + UNBONDING_TIME));
                    return null;
                }
                case "/cosmos.staking.v1beta1.MsgUndelegate": {
                    MsgUndelegate undelegate = message.unpack(MsgUndelegate.class);
                    signedBy(signer, undelegate.getDelegatorAddress());
                    BigInteger amount = unbond(changes, signer, undelegate.getValidatorAddress(), undelegate.getAmount());
                    // Unbonding entries have no per-validator limit here, unlike the staking
                    // module's entry cap.
                    changes.unbondings.add(new Unbonding(signer, undelegate.getValidatorAddress(), null, amount, System.currentTimeMillis() + UNBONDING_TIME));
                    return null;
                }
                case "/cosmos.distribution.v1beta1.MsgWithdrawDelegatorReward": {
                    MsgWithdrawDelegatorReward withdraw = message.unpack(MsgWithdrawDelegatorReward.class);
                    signedBy(signer, withdraw.getDelegatorAddress());
                    Stake stake = changes.stakes.getOrDefault(signer, new TreeMap<>()).get(withdraw.getValidatorAddress());
                    if (stake == null) {
                        throw new Refused(18, "no delegation for (address, validator) tuple: invalid request");
                    }
                    restake(changes, signer, withdraw.getValidatorAddress(), BigInteger.ZERO);
                    return null;
                }
                default:
                    throw new Refused(6, "unrecognized message type " + message.getTypeUrl() + ": unknown request");
            }
        }

        /** The amount of coin, which must be the bond denom, to be staked with validator. */
        private BigInteger bonded(CoinOuterClass.Coin coin, String validator) throws Refused {
            if (!validators.containsKey(validator)) {
                throw new Refused(4, "validator " + validator + " does not exist: no validator found");
            }
            if (!coin.getDenom().equals(bondDenom)) {
                throw new Refused(18, "invalid coin denomination: got " + coin.getDenom() + ", expected " + bondDenom + ": invalid request");
            }
            try {
                BigInteger amount = new BigInteger(coin.getAmount());
                if (amount.signum() > 0) {
                    return amount;
                }
            } catch (NumberFormatException e) {
                // refused below
            }
            throw new Refused(10, "invalid amount " + coin.getAmount() + coin.getDenom() + ": invalid coins");
        }

        /** Takes coin off delegator's stake with validator (its reward paid out first). */
        private BigInteger unbond(Changes changes, String delegator, String validator, CoinOuterClass.Coin coin) throws Refused {
            BigInteger amount = bonded(coin, validator);
            Stake stake = changes.stakes.getOrDefault(delegator, new TreeMap<>()).get(validator);
            if (stake == null || stake.amount.compareTo(amount) < 0) {
                throw new Refused(18, "invalid shares amount: delegation of " + (stake == null ? BigInteger.ZERO : stake.amount)
                        + bondDenom + " is smaller than " + amount + bondDenom + ": invalid request");
            }
            restake(changes, delegator, validator, amount.negate());
            return amount;
        }

        /**
         * Pays delegator's accrued reward from validator into its balance, then changes the
         * stake by amount (dropped at zero), earning anew from now.
         */
        private void restake(Changes changes, String delegator, String validator, BigInteger amount) {
            Map<String, Stake> mine = changes.stakes.computeIfAbsent(delegator, d -> new TreeMap<>());
            Stake stake = mine.getOrDefault(validator, new Stake(BigInteger.ZERO, System.currentTimeMillis()));
            long now = System.currentTimeMillis();
            changes.balances.computeIfAbsent(delegator, d -> new TreeMap<>())
                    .merge(bondDenom, reward(stake, validator, now).toBigInteger(), BigInteger::add);
            BigInteger left = stake.amount.add(amount);
            if (left.signum() == 0) {
                mine.remove(validator);
            } else {
                mine.put(validator, new Stake(left, now));
            }
        }

        /** The reward stake has earned with validator by now, at the validator's yearly rate. */
        private BigDecimal reward(Stake stake, String validator, long now) {
            // The reward is simple interest at the validator's fixed yearly rate from
            // validators.json. For example, 100 coins at 10 for half a year earn 5. A node instead
            // derives rewards from inflation, fees, commission and voting power.
            return new BigDecimal(stake.amount).multiply(validators.get(validator)).multiply(BigDecimal.valueOf(now - stake.since))
                    .divide(BigDecimal.valueOf(100L * TimeUnit.DAYS.toMillis(365)), 18, RoundingMode.DOWN);
        }

        /** Ends the unbondings and redelegations whose time is over, paying unbonded coins back. */
        private void mature() {
            long now = System.currentTimeMillis();
            List<Unbonding> open = new ArrayList<>();
            for (Unbonding entry : unbondings) {
                if (entry.completion > now) {
                    open.add(entry);
                } else if (entry.to == null) {
                    account(entry.delegator);
                    balances.get(entry.delegator).merge(bondDenom, entry.amount, BigInteger::add);
                }
            }
            unbondings = open;
        }

        cosmos.staking.v1beta1.QueryGrpc.QueryImplBase staking() {
            return new cosmos.staking.v1beta1.QueryGrpc.QueryImplBase() {
                @Override
                public void delegatorDelegations(cosmos.staking.v1beta1.QueryOuterClass.QueryDelegatorDelegationsRequest request,
                                                 StreamObserver<cosmos.staking.v1beta1.QueryOuterClass.QueryDelegatorDelegationsResponse> response) {
                    cosmos.staking.v1beta1.QueryOuterClass.QueryDelegatorDelegationsResponse.Builder all = cosmos.staking.v1beta1.QueryOuterClass.QueryDelegatorDelegationsResponse.newBuilder();
                    synchronized (Chain.this) {
                        // The response has no pagination, and each delegation has no shares,
                        // though a node fills in both.
                        stakes.getOrDefault(request.getDelegatorAddr(), Collections.emptyMap()).forEach((validator, stake) ->
                                all.addDelegationResponses(cosmos.staking.v1beta1.QueryOuterClass.DelegationResponse.newBuilder()
                                        .setDelegation(cosmos.staking.v1beta1.QueryOuterClass.Delegation.newBuilder()
                                                .setDelegatorAddress(request.getDelegatorAddr()).setValidatorAddress(validator))
                                        .setBalance(CoinOuterClass.Coin.newBuilder().setDenom(bondDenom).setAmount(stake.amount.toString()))));
                    }
                    answer(response, all.build());
                }

                @Override
                public void delegatorUnbondingDelegations(cosmos.staking.v1beta1.QueryOuterClass.QueryDelegatorUnbondingDelegationsRequest request,
                                                          StreamObserver<cosmos.staking.v1beta1.QueryOuterClass.QueryDelegatorUnbondingDelegationsResponse> response) {
                    cosmos.staking.v1beta1.QueryOuterClass.QueryDelegatorUnbondingDelegationsResponse.Builder all = cosmos.staking.v1beta1.QueryOuterClass.QueryDelegatorUnbondingDelegationsResponse.newBuilder();
                    synchronized (Chain.this) {
                        mature();
                        for (Unbonding entry : unbondings) {
                            // Each unbonding here becomes its own UnbondingDelegation with one
                            // entry. A node groups a delegator's entries for a validator into one
                            // UnbondingDelegation and gives each entry a creation height and
                            // initial balance, which stay unset here.
                            if (entry.to == null && entry.delegator.equals(request.getDelegatorAddr())) {
                                all.addUnbondingResponses(cosmos.staking.v1beta1.QueryOuterClass.UnbondingDelegation.newBuilder()
                                        .setDelegatorAddress(entry.delegator).setValidatorAddress(entry.validator)
                                        .addEntries(cosmos.staking.v1beta1.QueryOuterClass.UnbondingDelegationEntry.newBuilder()
                                                .setCompletionTime(timestamp(entry.completion)).setBalance(entry.amount.toString())));
                            }
                        }
                    }
                    answer(response, all.build());
                }

                @Override
                public void redelegations(cosmos.staking.v1beta1.QueryOuterClass.QueryRedelegationsRequest request,
                                          StreamObserver<cosmos.staking.v1beta1.QueryOuterClass.QueryRedelegationsResponse> response) {
                    cosmos.staking.v1beta1.QueryOuterClass.QueryRedelegationsResponse.Builder all = cosmos.staking.v1beta1.QueryOuterClass.QueryRedelegationsResponse.newBuilder();
                    synchronized (Chain.this) {
                        mature();
                        for (Unbonding entry : unbondings) {
                            if (entry.to != null && entry.delegator.equals(request.getDelegatorAddr())) {
                                // As with unbondings, each redelegation is its own response with
                                // one entry, and the entry has no creation height, initial balance
                                // or destination shares.
                                all.addRedelegationResponses(cosmos.staking.v1beta1.QueryOuterClass.RedelegationResponse.newBuilder()
                                        .setRedelegation(cosmos.staking.v1beta1.QueryOuterClass.Redelegation.newBuilder().setDelegatorAddress(entry.delegator)
                                                .setValidatorSrcAddress(entry.validator).setValidatorDstAddress(entry.to))
                                        .addEntries(cosmos.staking.v1beta1.QueryOuterClass.RedelegationEntryResponse.newBuilder()
                                                .setRedelegationEntry(cosmos.staking.v1beta1.QueryOuterClass.RedelegationEntry.newBuilder().setCompletionTime(timestamp(entry.completion)))
                                                .setBalance(entry.amount.toString())));
                            }
                        }
                    }
                    answer(response, all.build());
                }
            };
        }

        cosmos.distribution.v1beta1.QueryGrpc.QueryImplBase distribution() {
            return new cosmos.distribution.v1beta1.QueryGrpc.QueryImplBase() {
                @Override
                public void delegationTotalRewards(cosmos.distribution.v1beta1.QueryOuterClass.QueryDelegationTotalRewardsRequest request,
                                                   StreamObserver<cosmos.distribution.v1beta1.QueryOuterClass.QueryDelegationTotalRewardsResponse> response) {
                    cosmos.distribution.v1beta1.QueryOuterClass.QueryDelegationTotalRewardsResponse.Builder all = cosmos.distribution.v1beta1.QueryOuterClass.QueryDelegationTotalRewardsResponse.newBuilder();
                    long now = System.currentTimeMillis();
                    synchronized (Chain.this) {
                        // A node also returns the total over all validators beside these
                        // per-validator rewards. Here that total is left empty.
                        stakes.getOrDefault(request.getDelegatorAddress(), Collections.emptyMap()).forEach((validator, stake) ->
                                all.addRewards(cosmos.distribution.v1beta1.QueryOuterClass.DelegationDelegatorReward.newBuilder().setValidatorAddress(validator)
                                        .addReward(CoinOuterClass.DecCoin.newBuilder().setDenom(bondDenom).setAmount(reward(stake, validator, now).toPlainString()))));
                    }
                    answer(response, all.build());
                }
            };
        }

        private static com.google.protobuf.Timestamp timestamp(long millis) {
            return com.google.protobuf.Timestamp.newBuilder().setSeconds(millis / 1000).setNanos((int) (millis % 1000) * 1000000).build();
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
