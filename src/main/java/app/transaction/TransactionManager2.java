/*
 * Sends outgoing wallet transactions and stores a pending record of each one that succeeds.
 * sendTransaction runs the send on an RxJava io thread. A BINANCE transfer to an Ethereum-format
 * address goes through a direct transfer-out call, and every other send goes through the
 * ITransation that TransationFactory returns for the coin. On result code 0 it first updates usage
 * counters for the sending address and the recent-recipient list. Then saveTransactionRecord
 * builds a chain-specific TransactionModel, stores it through WalletDaoManager and starts a lookup
 * of its hash. The outcome is posted as a TransactionEvent over EventBus on the main thread.
 */
package app.transaction;

import android.text.TextUtils;
import android.util.Log;

import com.google.protobuf.CodedOutputStream;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.account.database.CoinNftModel;
import com.ralvovel.account.database.LocalCoinModel;
import com.ralvovel.account.database.RecentAddress;
import com.ralvovel.account.database.TransactionModel;
import com.ralvovel.account.model.AddressInfoModel;
import com.ralvovel.account.model.ExtendInfoModel;
import com.ralvovel.common.utils.BigDecimalUtils;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.binance.BinanceService;
import com.ralvovel.core.binance.BinanceTransationData;
import com.ralvovel.core.bitcoin.BitcoinTransationData;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.enums.MsgType;
import com.ralvovel.core.ethereum.EthereumTransationData;
import com.ralvovel.core.factory.ITransation;
import com.ralvovel.core.factory.TransationFactory;
import com.ralvovel.core.factory.TransationResult;
import com.ralvovel.core.fxcore.FunctionXTransationData;
import com.ralvovel.core.model.AmountModel;
import com.ralvovel.core.model.FxData;
import com.ralvovel.core.tron.TronTransationData;
import com.ralvovel.core.tron.TronTranserType;
import com.ralvovel.functionx.enums.BlockServerType;
import com.ralvovel.functionx.enums.BlockState;
import com.ralvovel.functionx.enums.NTransferAction;
import com.ralvovel.functionx.eventbus.TransactionEvent;
import com.ralvovel.functionx.model.PayTransactionModel;
import com.ralvovel.functionx.model.RewardAmountModel;
import com.ralvovel.functionx.model.TransactionShowData;
import com.ralvovel.functionx.viewmodel.BlockViewModel;
import com.ralvovel.functionx.viewmodel.BlockViewModelFactory;

import app.helper.NumberFormatter;
import app.helper.TransactionTypeHelper;

import binance.BinanceTransferResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

import app.format.FeeConverter;

import org.web3j.utils.Numeric;

public class TransactionManager2 {
    /**
     * Single shared instance, created lazily by getInstance; it is the only field, so no other
     * state is kept between calls.
     */
    private static TransactionManager2 instance = null;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static TransactionManager2 getInstance() {
        if (instance == null) {
            instance = new TransactionManager2();
        }
        return instance;
    }

    /**
     * Turns a successful send into a stored pending record and then starts a hash lookup through a
     * BlockViewModel from the factory. The record's shape depends on the coin, and every case
     * returns right after storing. Only the BITCOIN and BINANCE cases fill the transactionRecord
     * created at the top; the others get their record from a build method. Only the default case
     * adds a 0x prefix to the hash, both in the record and in the lookup, so the queried hash
     * matches the stored one.
     */
    private void saveTransactionRecord(PayTransactionModel transactionModel, TransationResult result) {
        TransactionModel transactionRecord = new TransactionModel();
        // Token name and amount come from the display data, not from the signed payload; BITCOIN
        // and BINANCE read them from here.
        AmountModel amountModel = transactionModel.getTransactionShowData().getAmount();

        switch (transactionModel.getCoin()) {
            case BITCOIN:
                BitcoinTransationData bitcoinTransationData = transactionModel.getPayTransactionData().getBitcoinTransationData();
                transactionRecord.setType(BlockServerType.TRANSFER_OUT.getType());
                transactionRecord.setHash(result.getHash());

                // The raw fee from the Bitcoin payload is scaled with Coin.BITCOIN's decimals, so
                // the fee comes from the signed data rather than from the display data.
                transactionRecord.setFees(FeeConverter.INSTANCE.formatUnits(bitcoinTransationData.getFee(), Coin.BITCOIN.getDecimals()));
                transactionRecord.setTokenName(amountModel.getDenom());

                // The amount and the fee are summed in base units before scaling, so the stored
                // value is the total leaving the sender. For example, amount 100000 plus fee 1500
                // gives 101500 before scaling.
                String value= FeeConverter.INSTANCE.formatUnits(BigDecimalUtils.add(bitcoinTransationData.getAmount(),bitcoinTransationData.getFee()).toString(),Coin.BITCOIN.getDecimals());
                transactionRecord.setValue(value);
                transactionRecord.setCoinId(Coin.BITCOIN.getId());
                transactionRecord.setState(BlockState.PENDING.getState());
                transactionRecord.setMethod(MsgType.TRANSFER.getTitle());
                transactionRecord.setMethodId("");
                transactionRecord.setTime(System.currentTimeMillis());
                // The chain type is stored as a string, built by concatenating the int with an
                // empty string.
                transactionRecord.setChainType("" + FunctionxNodeConfig.getInstance().getNodeChainType(Coin.BITCOIN));
                // No from or to is set on a Bitcoin record. The sender appears only in this extend
                // info, as a single entry carrying the same total value.
                ExtendInfoModel extendInfoModel=new ExtendInfoModel();

                List<AddressInfoModel> addressInfoModels=new ArrayList<>();
                AddressInfoModel addressInfoModel=new AddressInfoModel();
                addressInfoModel.setAddress(bitcoinTransationData.getFromAddress());
                addressInfoModel.setAmount(value);
                addressInfoModels.add(addressInfoModel);

                extendInfoModel.setAddressInfos(addressInfoModels);

                transactionRecord.setExtendInfoModel(extendInfoModel);
                WalletDaoManager.getInstance().insertOrReplaceTransaction(transactionRecord);
                // The lookup runs after the insert and uses the same hash and coin id that were
                // just stored.
                BlockViewModelFactory.getInstance().create(BlockViewModel.class).queryTransaction(result.getHash(),Coin.BITCOIN.getId());
                return;

            case ETHEREUM:
            case POLYGON:
            case BINANCE_SMART_CHAIN:
                // The EVM calldata decides the record's server type and method title. The call
                // passes it to TransactionTypeHelper even when it is empty, as it is for a plain
                // transfer.
                String data = transactionModel.getPayTransactionData().getEthereumTransationData().getData();

                String hash = result.getHash();
                // 添加交易记录
                TransactionModel transaction = buildEthereumTransaction(transactionModel,
                        hash,
                        TransactionTypeHelper.getServerType(data).getType(),
                        TransactionTypeHelper.getMethodTitle(data));
                // insertOrReplace means a record with the same key is overwritten rather than
                // duplicated.
                WalletDaoManager.getInstance().insertOrReplaceTransaction(transaction);
                BlockViewModelFactory.getInstance().create(BlockViewModel.class).queryTransaction(hash, transactionModel.getCoin().getId());
                return;
            case BINANCE:
                // A Beacon Chain send or transfer out: the amount and the fee in BNB's 8 decimals.
                BinanceTransationData binanceTransationData = transactionModel.getPayTransactionData().getBinanceTransationData();
                transactionRecord.setFrom(binanceTransationData.getFromAddress());
                transactionRecord.setTo(binanceTransationData.getToAddress());
                transactionRecord.setCoinId(Coin.BINANCE.getId());
                transactionRecord.setHash(result.getHash());
                transactionRecord.setTokenName(amountModel.getDenom());
                // The value is scaled by the token's own decimals, and the fee, taken from the
                // display data, by Coin.BINANCE's decimals.
                transactionRecord.setValue(NumberFormatter.toPlainTokenAmount(amountModel.getDecimals(), amountModel.getAmount()));
                transactionRecord.setFees(NumberFormatter.toPlainTokenAmount(Coin.BINANCE.getDecimals(), transactionModel.getTransactionShowData().getFee()));
                transactionRecord.setType(BlockServerType.TRANSFER_OUT.getType());
                transactionRecord.setState(BlockState.PENDING.getState());
                transactionRecord.setMethod(MsgType.TRANSFER.getTitle());
                transactionRecord.setMethodId("");
                transactionRecord.setTime(System.currentTimeMillis());
                transactionRecord.setChainType("" + FunctionxNodeConfig.getInstance().getNodeChainType(Coin.BINANCE));
                WalletDaoManager.getInstance().insertOrReplaceTransaction(transactionRecord);
                BlockViewModelFactory.getInstance().create(BlockViewModel.class).queryTransaction(result.getHash(), Coin.BINANCE.getId());
                return;
            case TRON:
                // 添加交易记录
                TransactionModel transactionRecord2 = buildTronTransaction(transactionModel, result);
                WalletDaoManager.getInstance().insertOrReplaceTransaction(transactionRecord2);
                BlockViewModelFactory.getInstance().create(BlockViewModel.class).queryTransaction(result.getHash(), transactionModel.getCoin().getId());
                return;
            default:
                // Every coin not named above is treated as an FX core chain.
                // buildFxCoreTransaction reads getNoneTransationData, so that payload must be set
                // for these coins.
                TransactionModel transactionRecord3 = buildFxCoreTransaction(transactionModel, result);
                WalletDaoManager.getInstance().insertOrReplaceTransaction(transactionRecord3);
                // The prefixed hash is used here so the lookup matches the hash
                // buildFxCoreTransaction stored.
                BlockViewModelFactory.getInstance().create(BlockViewModel.class).queryTransaction(Numeric.prependHexPrefix(result.getHash()), transactionModel.getCoin().getId());
                return;
        }

    }

    /**
     * Finds the wallet address that sent the transaction, increments its usage, and records the
     * recipient among recent addresses. The sender comes from the chain-specific payload. In the
     * default case it falls back to the display data's from address when the payload is missing or
     * its address is empty.
     */
    private void updateAddressUsage(PayTransactionModel transactionModel) {
        String tokenName=transactionModel.getTransactionShowData().getAmount().getDenom();
        Coin coin=transactionModel.getCoin();
        String fromAddress=null;
        switch (transactionModel.getCoin()) {
            case ETHEREUM:
            case POLYGON:
            case BINANCE_SMART_CHAIN:
                if (transactionModel.getPayTransactionData().getEthereumTransationData() != null) {
                    fromAddress=transactionModel.getPayTransactionData().getEthereumTransationData().getFromAddress();
                }
                break;
            case BITCOIN:
                if (transactionModel.getPayTransactionData().getBitcoinTransationData() != null) {
                    fromAddress=transactionModel.getPayTransactionData().getBitcoinTransationData().getFromAddress();
                }
                break;
            case TRON:
                if (transactionModel.getPayTransactionData().getTronTransationData() != null) {
                    fromAddress=transactionModel.getPayTransactionData().getTronTransationData().getFrom();
                }
                break;
            case BINANCE:
                if (transactionModel.getPayTransactionData().getBinanceTransationData() != null) {
                    fromAddress=transactionModel.getPayTransactionData().getBinanceTransationData().getFromAddress();
                }
                break;
            default:
                if (transactionModel.getPayTransactionData().getNoneTransationData() != null) {
                    fromAddress=transactionModel.getPayTransactionData().getNoneTransationData().getFromAddress();
                }
                if(TextUtils.isEmpty(fromAddress)){
                    fromAddress=transactionModel.getTransactionShowData().getFromAddress();
                }
                break;
        }
        // Nothing is updated unless both the token denom and the sender are non-empty.
        if(!TextUtils.isEmpty(tokenName)&&!TextUtils.isEmpty(fromAddress)) {
            List<CoinModel> coinModels=WalletDaoManager.getCoinListForIndex();
            // Every coin and every address is scanned. A match needs the same Coin enum, the denom
            // equal to the coin's show symbol ignoring case, and the address equal ignoring case.
            // Each matching entry is updated, not just the first.
            for (CoinModel coinModel : coinModels) {
                List<AddressModel> addressModels=coinModel.getAccountAddressList();
                for (AddressModel addressModel : addressModels) {
                    if (coin == Coin.getCoin(coinModel.getCoinVaules())
                            && tokenName.equalsIgnoreCase(coinModel.getShowSymbol())
                            && addressModel.getAddress().equalsIgnoreCase(fromAddress)) {
                        addressModel.setLastUseTime(System.currentTimeMillis());
                        // useIndex counts sends from this address, and lastUseTime holds the
                        // moment of this one.
                        addressModel.setUseIndex(addressModel.getUseIndex() + 1);
                        WalletDaoManager.getInstance().upDataAddressModel(addressModel);
                        // A recent address is written only when the display data carries a save
                        // address. It is looked up by this coin model's chain type together with
                        // the address.
                        if (!TextUtils.isEmpty(transactionModel.getTransactionShowData().getSaveAddress())) {
                            RecentAddress recentAddress = new RecentAddress();
                            recentAddress.setAddress(transactionModel.getTransactionShowData().getSaveAddress());
                            if (!TextUtils.isEmpty(transactionModel.getTransactionShowData().getToName())) {
                                recentAddress.setName(transactionModel.getTransactionShowData().getToName());
                            }
                            RecentAddress recentAddressModel = WalletDaoManager.getInstance().getRecentFromCache(coinModel.getChainType(),recentAddress.getAddress());
                            // For an existing entry, the name is replaced only when a non-empty
                            // recipient name was supplied, and its counter is incremented.
                            if (recentAddressModel != null) {
                                if (!TextUtils.isEmpty(recentAddress.getName())) {
                                    recentAddressModel.setName(recentAddress.getName());
                                }
                                recentAddressModel.setLastUseTime(System.currentTimeMillis());
                                recentAddressModel.setUseIndex(recentAddressModel.getUseIndex() + 1L);
                                WalletDaoManager.getInstance().upDataRecentAddress(recentAddressModel);
                            } else {
                                // A new entry starts at useIndex 1. Its toChainType takes the
                                // display data's value unless that value is -1; for -1 it falls
                                // back to the coin model's own chain type.
                                recentAddress.setAccountId(coinModel.getAccountId());
                                recentAddress.setCoinAccountId(coinModel.getSingleId());
                                recentAddress.setChainType(coinModel.getChainType());
                                recentAddress.setToChainType(transactionModel.getTransactionShowData().getToChainType()!=-1?transactionModel.getTransactionShowData().getToChainType():coinModel.getChainType());
                                recentAddress.setLastUseTime(System.currentTimeMillis());
                                recentAddress.setUseIndex(1L);
                                WalletDaoManager.getInstance().insertRecentAddress(recentAddress);
                            }
                        }
                    }
                }
            }
        }else {
            // Reached when the denom or the sender is empty; only a log line is written.
            Log.e("TAG", "upDataAddress: 不更新地址金额");
        }

    }


    /**
     * Builds a pending record for an EVM-style send from the signed payload and the display data;
     * the caller supplies the type and the method title. For APPROVE and SELL_TO_UNI_SWAP it
     * writes into the display data's AmountModel, so that shared object is changed after the call.
     * Nothing is stored here; the caller inserts the result.
     */
    public TransactionModel buildEthereumTransaction(PayTransactionModel payTransactionModel,
                                                     String hash,
                                                     int type,
                                                     String method) {
        TransactionModel transactionModel = new TransactionModel();
        EthereumTransationData ethereumTransationData = payTransactionModel.getPayTransactionData().getEthereumTransationData();
        int chainType = FunctionxNodeConfig.getInstance().getNodeChainType(payTransactionModel.getCoin());
        TransactionShowData transactionShowData = payTransactionModel.getTransactionShowData();
        AmountModel amountModel = transactionShowData.getAmount();
        String data = ethereumTransationData.getData();
        String tokenContract = "";
        // Empty calldata marks the record as not a contract call, but the loop below can still set
        // the flag back to true.
        if (TextUtils.isEmpty(data)) {
            //transfer
            transactionModel.setContract(false);
        }
        // The first local coin whose show symbol equals the denom exactly (case-sensitive) sets
        // the contract flag and supplies its contract address in lower case. With no match,
        // tokenContract stays empty.
        List<LocalCoinModel> coinModels = WalletDaoManager.getUseAllLocalCoinModel();
        for (LocalCoinModel coinModel : coinModels) {
            if (coinModel.getShowSymbol().equals(amountModel.getDenom())) {
                tokenContract = coinModel.getContract().toLowerCase();
                transactionModel.setContract(true);
                break;
            }
        }

        // The method id taken from the calldata picks the branch below and is stored on the
        // record.
        String methodId = TransactionTypeHelper.getMethodId(data);


        transactionModel.setType(type);
        transactionModel.setMethod(method);
        transactionModel.setMethodId(methodId);
        transactionModel.setChainType(chainType + "");
        transactionModel.setCoinId(payTransactionModel.getCoin().getId());
        transactionModel.setNonce(ethereumTransationData.getNonce());
        transactionModel.setTime(System.currentTimeMillis());
        transactionModel.setGasPrice(ethereumTransationData.getGasPrice());
        transactionModel.setHash(hash);
        transactionModel.setData(data);

        // Each branch chooses the from and to addresses, all lower-cased, and any extra info for
        // the method.
        switch (MsgType.getMethodId(methodId)) {
            // Cross-chain sends get an extend model that tracks both legs: the source leg pending
            // with this hash, the destination leg waiting. The destination coin comes from the
            // display data's target service chain.
            case CROSS_CHAIN_TO_FX://跨链
            case CROSS_CHAIN_DEPOSIT:
                transactionModel.setFrom(ethereumTransationData.getFromAddress().toLowerCase());
                transactionModel.setTo(transactionShowData.getToAddress().toLowerCase());
                ExtendInfoModel extendInfoModel = new ExtendInfoModel();

                ExtendInfoModel.UniversalBrokenChainModel universalBrokenChainModel = new ExtendInfoModel.UniversalBrokenChainModel();
                universalBrokenChainModel.setFromChainState(BlockState.PENDING.getState());
                universalBrokenChainModel.setToChainState(BlockState.WAIT.getState());
                universalBrokenChainModel.setToCoin(transactionShowData.getToServiceChainType().getCoin().getId());
                universalBrokenChainModel.setFromCoin(transactionModel.getCoinId());
                universalBrokenChainModel.setFromChainHash(hash);

                extendInfoModel.setUniversalBrokenChain(universalBrokenChainModel);
                transactionModel.setExtendInfoModel(extendInfoModel);
                break;

            // Approve replaces the denom with the chain's native symbol. Because this writes into
            // the shared AmountModel, the token name set near the end uses it; the amount and
            // decimals stay unchanged.
            case APPROVE:
                amountModel.setDenom(payTransactionModel.getCoin().getSymbol());
                transactionModel.setFrom(ethereumTransationData.getFromAddress().toLowerCase());
                transactionModel.setTo(transactionShowData.getToAddress().toLowerCase());
                break;
            // A swap records the sell side: the denom and amount are overwritten with the sell
            // symbol and sell amount before the value is computed.
            case SELL_TO_UNI_SWAP:
                amountModel.setDenom(amountModel.getSellSymbol());
                amountModel.setAmount(amountModel.getSellAmount());
                transactionModel.setFrom(ethereumTransationData.getFromAddress().toLowerCase());
                transactionModel.setTo(transactionShowData.getToAddress().toLowerCase());
                break;
            // Reward and withdraw reverse the direction: the display data's to address is stored
            // as from, and the signer's address as to.
            case REWAED:
            case WITHDRAW3://提币
                transactionModel.setFrom(transactionShowData.getToAddress().toLowerCase());
                transactionModel.setTo(ethereumTransationData.getFromAddress().toLowerCase());
                break;
            default:
                transactionModel.setFrom(ethereumTransationData.getFromAddress().toLowerCase());
                transactionModel.setTo(transactionShowData.getToAddress().toLowerCase());

                //NFT转账信息
                if (transactionShowData.getNftModel() != null) {
                    CoinNftModel coinNftModel = transactionShowData.getNftModel();

                    ExtendInfoModel extendInfoModel1 = new ExtendInfoModel();
                    ExtendInfoModel.NftModel nftModel = new ExtendInfoModel.NftModel();
                    nftModel.setNftTokenId(coinNftModel.getTokenId());
                    nftModel.setNftName(coinNftModel.getName());
                    if (coinNftModel.getNftCacheModel() != null) {
                        nftModel.setNftSmallImage(coinNftModel.getNftCacheModel().getSmallImage());
                    }
                    nftModel.setNftContract(payTransactionModel.getPayTransactionData().getEthereumTransationData().getToAddress());
                    extendInfoModel1.setNftModel(nftModel);
                    transactionModel.setMethod("Transfer NFT");
                    transactionModel.setExtendInfoModel(extendInfoModel1);
                }
                break;
        }
        transactionModel.setContractAddress(tokenContract);
        String gasLimit = ethereumTransationData.getGasLimit();
        String gasPrice = ethereumTransationData.getGasPrice();
        // The fee is gas limit times gas price in base units, scaled with 18 decimals on every EVM
        // chain here. For example, 21000 × 20000000000 gives 420000000000000 before scaling.
        transactionModel.setFees(FeeConverter.INSTANCE.formatUnits(BigDecimalUtils.multiply(gasLimit, gasPrice),18));
        transactionModel.setTokenName(amountModel.getDenom());
        // The value uses the AmountModel as it stands after the branch above, so approve and swap
        // changes show up here.
        String value = NumberFormatter.toPlainTokenAmount(amountModel.getDecimals(), amountModel.getAmount());
        transactionModel.setValue(value);
        transactionModel.setState(BlockState.PENDING.getState());
        return transactionModel;
    }


    /**
     * Builds a pending record for an FX core send. The message type comes from the payload's
     * FxData, or TRANSFER when there is none. The hash is stored with a 0x prefix, and the fee
     * comes from the display data's FX fee amount.
     */
    public TransactionModel buildFxCoreTransaction(PayTransactionModel payTransactionModel,
                                                   TransationResult result) {
        TransactionModel transactionModel = new TransactionModel();
        FunctionXTransationData fxCoinTransation = payTransactionModel.getPayTransactionData().getNoneTransationData();
        TransactionShowData transactionShowData = payTransactionModel.getTransactionShowData();
        AmountModel fxFee = transactionShowData.getFxFee();
        AmountModel amount = transactionShowData.getAmount();

        transactionModel.setCoinId(payTransactionModel.getCoin().getId());
        transactionModel.setType(BlockServerType.TRANSFER_OUT.getType());
        transactionModel.setHash(Numeric.prependHexPrefix(result.getHash()));

        transactionModel.setFees(NumberFormatter.toPlainTokenAmount(fxFee.getDecimals(), fxFee.getAmount()));
        transactionModel.setTokenName(amount.getDenom());
        transactionModel.setValue(NumberFormatter.toPlainTokenAmount(amount.getDecimals(), amount.getAmount()));
        transactionModel.setState(BlockState.PENDING.getState());

        FxData fxData = fxCoinTransation.getFxData();
        MsgType msgType;
        if (fxData == null) {
            msgType = MsgType.TRANSFER;
        } else {
            msgType = fxData.getMsgType();
        }
        // The message path is stored as the method id and is mapped back to a MsgType for the
        // switch.
        transactionModel.setMethodId(msgType.getPath());
        ExtendInfoModel extendInfoModel = new ExtendInfoModel();

        switch (MsgType.getMethodId(msgType.getPath())) {
            // Transfers and sends to external chains share the cross-chain extend info. The method
            // title is MSG_TRANSFER's for MSG_TRANSFER and MSG_SNED_TO_ETH's for the other two.
            // These branches read fxData's bridge fee, so they need FxData to be set.
            case MSG_TRANSFER: //交易
            case MSG_SNED_TO_ETH: //eth
            case MSG_SEND_TO_EXTERNAL:
                transactionModel.setMethod(MsgType.getMethodId(msgType.getPath()) == MsgType.MSG_TRANSFER ? MsgType.MSG_TRANSFER.getTitle() : MsgType.MSG_SNED_TO_ETH.getTitle());
                transactionModel.setFrom(fxCoinTransation.getFromAddress());
                transactionModel.setTo(transactionShowData.getToAddress());

                ExtendInfoModel.UniversalBrokenChainModel universalBrokenChainModel = new ExtendInfoModel.UniversalBrokenChainModel();
                universalBrokenChainModel.setFromChainState(BlockState.PENDING.getState());
                universalBrokenChainModel.setToChainState(BlockState.WAIT.getState());
                universalBrokenChainModel.setToCoin(transactionShowData.getToServiceChainType().getCoin().getId());
                universalBrokenChainModel.setFromCoin(transactionModel.getCoinId());
                universalBrokenChainModel.setFromChainHash(Numeric.prependHexPrefix(result.getHash()));
                universalBrokenChainModel.setBridgeFee(NumberFormatter.toPlainTokenAmount(fxData.getBridgeFee().getDecimals(), fxData.getBridgeFee().getAmount()));
                extendInfoModel.setUniversalBrokenChain(universalBrokenChainModel);
                break;
            // A redelegation records the source and destination validator names, with the
            // destination as to. Without FxData, both from and to are set to "~".
            case MSG_BEGIN_REDELEAGTE:
                transactionModel.setMethod(MsgType.MSG_BEGIN_REDELEAGTE.getTitle());
                if (fxData != null) {
                    ExtendInfoModel.RedelegateModel redelegateModel = new ExtendInfoModel.RedelegateModel();
                    redelegateModel.setValidatorDst(fxData.getValidatorDstAddressName());
                    redelegateModel.setValidatorSrc(fxData.getValidatorSrcAddressName());
                    transactionModel.setFrom(fxCoinTransation.getFromAddress());
                    transactionModel.setTo(fxData.getValidatorDstAddressName());
                    extendInfoModel.setRedelegateModel(redelegateModel);
                } else {
                    transactionModel.setFrom("~");
                    transactionModel.setTo("~");
                }

                String content = "";
                try {
                    List<RewardAmountModel> rewards = transactionShowData.getDelegateRewards();

                    StringBuilder contentBuilder = new StringBuilder();
                    for (RewardAmountModel rewardAmountModel : rewards) {
                        String symbol = WalletDaoManager.getInstance().getRealSymbol(rewardAmountModel.getUnit());
                        // Each reward amount is scaled by the sending coin's decimals, whatever
                        // the reward's own unit, and is labelled with the symbol that
                        // getRealSymbol resolves from that unit.
                        contentBuilder.append(NumberFormatter.formatCompactAmount(0, NumberFormatter.toPlainTokenAmount(payTransactionModel.getCoin().getDecimals(), rewardAmountModel.getAmount())));
                        contentBuilder.append(" ").append(symbol).append("\n");
                    }
                    content = contentBuilder.toString();
                    // The trailing newline is dropped and a leading one is added. For example,
                    // "1.5 FX\n2 RALVOVEL\n" becomes "\n1.5 FX\n2 RALVOVEL". An empty or null reward
                    // list throws here; the exception is caught and the content stays "", so the
                    // text is just "Rewards:".
                    content = "\n" + content.substring(0, content.lastIndexOf("\n"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                extendInfoModel.setContent("Rewards:" + content);

                break;
            case MSG_DELEGATE:
                transactionModel.setMethod(MsgType.MSG_DELEGATE.getTitle());
                transactionModel.setFrom(fxCoinTransation.getFromAddress());
                transactionModel.setTo(fxData.getValidatorAddress());
                break;
            // Undelegation is stored as TRANSFER_ENTER rather than TRANSFER_OUT; its to is the
            // validator address.
            case MSG_UNDELEGATE:
                transactionModel.setMethod(MsgType.MSG_UNDELEGATE.getTitle());
                transactionModel.setFrom(fxCoinTransation.getFromAddress());
                transactionModel.setTo(fxData.getValidatorAddress());
                transactionModel.setType(BlockServerType.TRANSFER_ENTER.getType());
                break;
            // Withdrawing rewards is stored as TRANSFER_ENTER. The first reward whose resolved
            // symbol equals the coin's symbol replaces the token name and value. If none matches,
            // the values set from the display amount above remain.
            case MSG_WITHDRAW_DELEGATION_REWARD:
                transactionModel.setMethod(MsgType.MSG_WITHDRAW_DELEGATION_REWARD.getTitle());
                transactionModel.setFrom(fxCoinTransation.getFromAddress());
                transactionModel.setTo(fxData.getValidatorAddress());
                transactionModel.setType(BlockServerType.TRANSFER_ENTER.getType());
                for (RewardAmountModel rewardAmountModel : transactionShowData.getDelegateRewards()) {
                    String symbol = WalletDaoManager.getInstance().getRealSymbol(rewardAmountModel.getUnit());
                    if (symbol.equals(payTransactionModel.getCoin().getSymbol())) {
                        transactionModel.setTokenName(payTransactionModel.getCoin().getSymbol());
                        transactionModel.setValue(NumberFormatter.toPlainTokenAmount(payTransactionModel.getCoin().getDecimals(), rewardAmountModel.getAmount()));
                        break;
                    }
                }
                break;
            // Any other message takes its title from the mapped MsgType and both addresses from
            // the payload.
            default:
                transactionModel.setMethod(MsgType.getMethodId(msgType.getPath()).getTitle());
                transactionModel.setFrom(fxCoinTransation.getFromAddress());
                transactionModel.setTo(fxCoinTransation.getToAddress());
                break;
        }
        transactionModel.setTime(System.currentTimeMillis());
        transactionModel.setChainType(FunctionxNodeConfig.getInstance().getNodeChainType(payTransactionModel.getCoin()) + "");

        // Chain id, hrp and url from the payload are attached in every case, alongside any extend
        // info set by the branch.
        ExtendInfoModel.FxCoreInfoModel fxCoreInfoModel = new ExtendInfoModel.FxCoreInfoModel();
        fxCoreInfoModel.setChainId(fxCoinTransation.getChainId());
        fxCoreInfoModel.setHrp(fxCoinTransation.getHrp());
        fxCoreInfoModel.setUrl(fxCoinTransation.getUrl());
        extendInfoModel.setFxCoreInfoModel(fxCoreInfoModel);
        transactionModel.setExtendInfoModel(extendInfoModel);
        return transactionModel;
    }



    /**
     * Runs the send on an io thread and delivers the outcome on the main thread. The returned
     * Disposable lets the caller drop the subscription. The address updates and the record insert
     * happen inside the callable, on the io thread, before any event is posted. Any exception
     * thrown there goes to the error consumer.
     */
    public Disposable sendTransaction(PayTransactionModel transactionModel) {
        return Observable.fromCallable(new Callable<TransationResult>() {
                    @Override
                    public TransationResult call() throws CodedOutputStream.OutOfSpaceException {
                        TransationResult transationResult = new TransationResult();
                        //币安提币到以太坊
                        if (transactionModel.getCoin() == Coin.BINANCE && transactionModel.getTransferAction() == NTransferAction.TRANSANSFER
                                && Coin.isValidEthAddress(transactionModel.getPayTransactionData().getBinanceTransationData().getToAddress())) {
                            BinanceTransationData binanceTransationData = transactionModel.getPayTransactionData().getBinanceTransationData();
                            BinanceTransferResult transferResult

                                    = BinanceService.getInstance().transferOutToBc(binanceTransationData.getSymbol(), binanceTransationData.getAmount(), binanceTransationData.getToAddress(), binanceTransationData.getPrivateKey());
                            transationResult.setCode(transferResult.getCode());
                            transationResult.setHash(transferResult.getHash());
                        } else {
                            // Every other send uses the ITransation chosen for the coin, with the
                            // payload fetched for that coin.
                            ITransation transation = TransationFactory.getInstance().createTransationFactory(transactionModel.getCoin());
                            transationResult = transation.sendTransation(transactionModel.getPayTransactionData(transactionModel.getCoin()));
                        }
                        // A code of 0 means success. Address usage is updated before the record is
                        // saved, and a failed send leaves neither a record nor a usage change.
                        if (transationResult.getCode() == 0) {
                            updateAddressUsage(transactionModel);
                            saveTransactionRecord(transactionModel, transationResult);
                        }
                        return transationResult;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TransationResult>() {
                    @Override
                    public void accept(TransationResult result) {
                        Log.e("TAG", " code:" + result.getCode() + " msg:" + result.getMsg() + "  hash:" + result.getHash());
                        if (result.getCode() == 0) {
                            // A success event carries the whole result and the model; an error
                            // event carries only the message text.
                            EventBus.getDefault().post(new TransactionEvent(TransactionEvent.TRANSFERSTATE.SUCCESS, result, transactionModel));
                        } else {
                            EventBus.getDefault().post(new TransactionEvent(TransactionEvent.TRANSFERSTATE.ERROR, result.getMsg()));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        // Exceptions from the send or from storing end here and are posted as an
                        // error with the exception's message.
                        EventBus.getDefault().post(new TransactionEvent(TransactionEvent.TRANSFERSTATE.ERROR, throwable.getMessage()));
                    }
                });
    }


    /**
     * Builds a pending Tron record. From and to come from the display data, and the fee is scaled
     * with Coin.TRON's decimals. A contract call has its data prefixed with 0x and decoded into a
     * method title and id, and a cross-chain method id gets the two-leg extend info. Every other
     * Tron send is stored as a plain transfer with an empty method id.
     */
    public TransactionModel buildTronTransaction(PayTransactionModel transactionModel, TransationResult transationResult) {
        TransactionModel transactionRecord = new TransactionModel();
        TransactionShowData transactionShowData = transactionModel.getTransactionShowData();

        transactionRecord.setFrom(transactionShowData.getFromAddress());
        transactionRecord.setTo(transactionShowData.getToAddress());
        transactionRecord.setCoinId(transactionModel.getCoin().getId());
        transactionRecord.setHash(transationResult.getHash());
        AmountModel amountModel = transactionShowData.getAmount();
        transactionRecord.setTokenName(amountModel.getDenom());

        transactionRecord.setFees(NumberFormatter.toPlainTokenAmount(Coin.TRON.getDecimals(), transactionShowData.getFee()));

        transactionRecord.setValue(NumberFormatter.toPlainTokenAmount(amountModel.getDecimals(), amountModel.getAmount()));


        transactionRecord.setType(BlockServerType.TRANSFER_OUT.getType());

        TronTransationData tronTransationData = transactionModel.getPayTransactionData().getTronTransationData();
        if (tronTransationData.getTronTranserType() == TronTranserType.TRANSFER_CONTRACT) {
            String data = Numeric.prependHexPrefix(tronTransationData.getData());
            String methodId = TransactionTypeHelper.getMethodId(data);
            String method = TransactionTypeHelper.getMethodTitle(data);

            transactionRecord.setState(BlockState.PENDING.getState());
            transactionRecord.setMethod(method);
            transactionRecord.setMethodId(methodId);
            transactionRecord.setData(data);
            if (MsgType.getMethodId(methodId).isCorssChain()) {
                ExtendInfoModel extendInfoModel = new ExtendInfoModel();
                ExtendInfoModel.UniversalBrokenChainModel universalBrokenChainModel = new ExtendInfoModel.UniversalBrokenChainModel();
                universalBrokenChainModel.setFromChainState(BlockState.PENDING.getState());
                universalBrokenChainModel.setToChainState(BlockState.WAIT.getState());
                universalBrokenChainModel.setToCoin(transactionShowData.getToServiceChainType().getCoin().getId());
                universalBrokenChainModel.setFromCoin(transactionRecord.getCoinId());
                universalBrokenChainModel.setFromChainHash(transationResult.getHash());

                extendInfoModel.setUniversalBrokenChain(universalBrokenChainModel);
                transactionRecord.setExtendInfoModel(extendInfoModel);
            }
        } else {
            transactionRecord.setState(BlockState.PENDING.getState());
            transactionRecord.setMethod(MsgType.TRANSFER.getTitle());
            transactionRecord.setMethodId("");
        }

        transactionRecord.setTime(System.currentTimeMillis());
        transactionRecord.setChainType(FunctionxNodeConfig.getInstance().getNodeChainType(transactionModel.getCoin()) + "");
        return transactionRecord;
    }
}
