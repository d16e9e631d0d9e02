package com.ralvovel.core.fxcore;

import android.text.TextUtils;

import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.ethereum.model.Gas;
import com.ralvovel.core.factory.ITransation;
import com.ralvovel.core.enums.MsgType;
import com.ralvovel.core.factory.TransationData;
import com.ralvovel.core.factory.TransationResult;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.core.model.FxData;

import com.google.protobuf.Any;
import com.google.protobuf.Message;

import cosmos.bank.v1beta1.QueryGrpc;
import cosmos.bank.v1beta1.QueryOuterClass;
import cosmos.bank.v1beta1.Tx;
import cosmos.base.abci.v1beta1.Abci;
import cosmos.base.v1beta1.CoinOuterClass;
import cosmos.distribution.v1beta1.Tx.MsgWithdrawDelegatorReward;
import cosmos.staking.v1beta1.Tx.MsgBeginRedelegate;
import cosmos.staking.v1beta1.Tx.MsgDelegate;
import cosmos.staking.v1beta1.Tx.MsgUndelegate;
import cosmos.tx.v1beta1.ServiceGrpc;
import cosmos.tx.v1beta1.ServiceOuterClass;
import cosmos.tx.v1beta1.TxOuterClass;
import fx.gravity.crosschain.v1.Tx.MsgSendToExternal;
import fx.gravity.v1.Tx.MsgSendToEth;
import ibc.applications.transfer.v1.Tx.MsgTransfer;

import io.functionx.Client;
import io.functionx.acc.AccKey;
import io.functionx.config.Config;

import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;
import io.grpc.StatusRuntimeException;

import java.math.BigInteger;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Balances, fees, transfers, the sends to other chains (the gravity bridge's and IBC's) and
 * staking messages on a cosmos-based f(x) chain through its gRPC services at the node chosen for
 * the coin (host:port, plaintext).
 */
public class FxCoreTransation implements ITransation {
    /** Lowest gas price f(x) nodes accept, and the gas a single message is given by default. */
    static final String DEFAULT_GAS_PRICE = "4000000000000";
    static final String DEFAULT_GAS_LIMIT = "200000";
    private final Coin coin;

    public FxCoreTransation(Coin coin) {
        this.coin = coin;
    }

    private ManagedChannel channel() {
        return ManagedChannelBuilder.forTarget(FunctionxNodeConfig.getInstance().getNodeConfig(coin).getUrl())
                .usePlaintext().build();
    }

    /**
     * GetTx of the FunctionXTransationData's hash at its node (its url). A transaction the node
     * can't give yet (not indexed, node unreachable) answers the call's gRPC Status instead, which
     * a poll passes over and asks again later.
     */
    @Override
    public Object getTxs(TransationData data) {
        FunctionXTransationData fxData = (FunctionXTransationData) data;
        ManagedChannel channel = ManagedChannelBuilder.forTarget(fxData.getUrl()).usePlaintext().build();
        try {
            return ServiceGrpc.newBlockingStub(channel).withDeadlineAfter(30, TimeUnit.SECONDS)
                    .getTx(ServiceOuterClass.GetTxRequest.newBuilder().setHash(fxData.getHash()).build());
        } catch (StatusRuntimeException e) {
            return e.getStatus();
        } finally {
            channel.shutdownNow();
        }
    }

    /**
     * Amount of denom held by address, in its smallest unit; an empty denom means the coin's own
     * symbol.
     */
    @Override
    public String getBalance(String address, String denom) {
        ManagedChannel channel = channel();
        try {
            return QueryGrpc.newBlockingStub(channel).withDeadlineAfter(30, TimeUnit.SECONDS)
                    .balance(QueryOuterClass.QueryBalanceRequest.newBuilder().setAddress(address)
                            .setDenom(TextUtils.isEmpty(denom) ? coin.getSymbol() : denom).build())
                    .getBalance().getAmount();
        } finally {
            channel.shutdownNow();
        }
    }

    /** Every denom that address holds, as the chain lists them. */
    public List<CoinOuterClass.Coin> getAllBalance(String address) {
        ManagedChannel channel = channel();
        try {
            return QueryGrpc.newBlockingStub(channel).withDeadlineAfter(30, TimeUnit.SECONDS)
                    .allBalances(QueryOuterClass.QueryAllBalancesRequest.newBuilder().setAddress(address).build())
                    .getBalancesList();
        } finally {
            channel.shutdownNow();
        }
    }

    /**
     * The Gas to send the FunctionXTransationData with: its own gas limit and price when both
     * are set, else those of its FxData, else the defaults above, each part on its own.
     */
    @Override
    public Object getFee(TransationData data) {
        FunctionXTransationData fxData = (FunctionXTransationData) data;
        Gas given = fxData.getFxData() == null ? null : fxData.getFxData().getmGas();
        Gas gas = new Gas();
        gas.setGasLimit(firstSet(fxData.getGasLimit(), given == null ? null : given.getGasLimit(), DEFAULT_GAS_LIMIT));
        gas.setGasPrice(firstSet(fxData.getGasPrice(), given == null ? null : given.getGasPrice(), DEFAULT_GAS_PRICE));
        return gas;
    }

    /**
     * The data's message, signed in SIGN_MODE_DIRECT and broadcast in sync mode to the data's node
     * (its url and hrp), the fee being gas limit times gas price (getFee) in the fee symbol: a plain
     * transfer (no FxData, or MsgType TRANSFER) as a bank MsgSend of the amount; the bridge's sends
     * to Ethereum (MSG_SNED_TO_ETH) and to other chains (MSG_SEND_TO_EXTERNAL) and the IBC transfer
     * (MSG_TRANSFER) from the FxData's amount and bridge fee; the staking messages (MSG_DELEGATE,
     * MSG_BEGIN_REDELEAGTE, MSG_UNDELEGATE) of the FxData's amount from its delegator to its
     * validator(s), and the reward withdrawal (MSG_WITHDRAW_DELEGATION_REWARD) from its validator.
     * Other messages throw UnsupportedOperationException.
     */
    @Override
    public TransationResult sendTransation(TransationData data) {
        FunctionXTransationData fxData = (FunctionXTransationData) data;
        FxData message = fxData.getFxData();
        Message msg;
        if (message == null || message.getMsgType() == MsgType.TRANSFER) {
            msg = Tx.MsgSend.newBuilder().setFromAddress(fxData.getFromAddress()).setToAddress(fxData.getToAddress())
                    .addAmount(coin(fxData.getAmount())).build();
        } else if (message.getMsgType() == MsgType.MSG_SNED_TO_ETH) {
            msg = MsgSendToEth.newBuilder().setSender(message.getFxSender()).setEthDest(message.getEthereumReceiver())
                    .setAmount(coin(message.getAmount())).setBridgeFee(coin(message.getBridgeFee())).build();
        } else if (message.getMsgType() == MsgType.MSG_SEND_TO_EXTERNAL) {
            msg = MsgSendToExternal.newBuilder().setSender(message.getSender()).setDest(message.getDest())
                    .setAmount(coin(message.getAmount())).setBridgeFee(coin(message.getBridgeFee())).setChainName(message.getChainName()).build();
        } else if (message.getMsgType() == MsgType.MSG_TRANSFER) {
            MsgTransfer.Builder transfer = MsgTransfer.newBuilder().setSourcePort("transfer").setSourceChannel(message.getSourceChannel())
                    .setToken(coin(message.getAmount())).setSender(fxData.getFromAddress()).setReceiver(fxData.getToAddress())
                    .setTimeoutTimestamp(TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1)));
            if (!TextUtils.isEmpty(message.getRouter())) {
                transfer.setRouter(message.getRouter()).setFee(coin(message.getBridgeFee()));
            }
            msg = transfer.build();
        } else if (message.getMsgType() == MsgType.MSG_DELEGATE) {
            msg = MsgDelegate.newBuilder().setDelegatorAddress(message.getDelegatorAddress())
                    .setValidatorAddress(message.getValidatorAddress()).setAmount(coin(message.getAmount())).build();
        } else if (message.getMsgType() == MsgType.MSG_BEGIN_REDELEAGTE) {
            msg = MsgBeginRedelegate.newBuilder().setDelegatorAddress(message.getDelegatorAddress())
                    .setValidatorSrcAddress(message.getValidatorSrcAddress()).setValidatorDstAddress(message.getValidatorDstAddress())
                    .setAmount(coin(message.getAmount())).build();
        } else if (message.getMsgType() == MsgType.MSG_UNDELEGATE) {
            msg = MsgUndelegate.newBuilder().setDelegatorAddress(message.getDelegatorAddress())
                    .setValidatorAddress(message.getValidatorAddress()).setAmount(coin(message.getAmount())).build();
        } else if (message.getMsgType() == MsgType.MSG_WITHDRAW_DELEGATION_REWARD) {
            msg = MsgWithdrawDelegatorReward.newBuilder().setDelegatorAddress(message.getDelegatorAddress())
                    .setValidatorAddress(message.getValidatorAddress()).build();
        } else {
            throw new UnsupportedOperationException("no sending of " + message.getMsgType() + " on " + coin);
        }
        Gas gas = (Gas) getFee(data);
        String feeDenom = TextUtils.isEmpty(fxData.getFeeSymbol()) ? coin.getSymbol() : fxData.getFeeSymbol();
        TxOuterClass.Fee fee = TxOuterClass.Fee.newBuilder().setGasLimit(Long.parseLong(gas.getGasLimit()))
                .addAmount(CoinOuterClass.Coin.newBuilder().setDenom(feeDenom)
                        .setAmount(new BigInteger(gas.getGasLimit()).multiply(new BigInteger(gas.getGasPrice())).toString()))
                .build();
        String host = TextUtils.isEmpty(fxData.getUrl()) ? FunctionxNodeConfig.getInstance().getNodeConfig(coin).getUrl() : fxData.getUrl();
        Client client = new Client(new Config(host, fxData.getHrp()));
        Abci.TxResponse response = client.broadcast(TxOuterClass.TxBody.newBuilder().addMessages(Any.pack(msg, "")),
                AccKey.fromPriKey(fxData.getPrivateKey()), fee, ServiceOuterClass.BroadcastMode.BROADCAST_MODE_SYNC);
        TransationResult result = new TransationResult();
        result.setCode(response.getCode());
        result.setHash(response.getTxhash());
        result.setMsg(response.getRawLog());
        return result;
    }

    private static CoinOuterClass.Coin coin(AmountModel amount) {
        return CoinOuterClass.Coin.newBuilder().setDenom(amount.getDenom()).setAmount(amount.getAmount()).build();
    }

    private static String firstSet(String first, String second, String fallback) {
        return !TextUtils.isEmpty(first) ? first : !TextUtils.isEmpty(second) ? second : fallback;
    }
}
