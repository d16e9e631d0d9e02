/*
 * Records wallet addresses derived from the mnemonic and keeps their stored balances current
 * across several chains. addAddress derives an address for a derivation path and links it to a
 * coin record, finding or inserting the record when the coin is Bitcoin. It stores the address
 * and, for Bitcoin, asks the wallet service view model to update its balance. refreshBalances
 * loads the stored address rows for an address and the coin's node chain type, fills each row's
 * balance by one of three per-coin strategies, and writes every row back. The Bitcoin strategy
 * keeps cachedAddresses and lastRefreshTime on the instance between calls to avoid repeating the
 * same batch query.
 */
package app.staking;

import android.text.TextUtils;

import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.account.database.LocalCoinModel;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.coin.ServiceChainType;
import com.ralvovel.core.factory.TransationFactory;
import com.ralvovel.core.fxcore.FxCoreTransation;
import com.ralvovel.functionx.viewmodel.WalletServiceViewModel;
import com.ralvovel.functionx.viewmodel.WalletServiceViewModelFactory;

import cosmos.base.v1beta1.CoinOuterClass;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import app.wallet.core.WalletKeyUtils;

import wallet.WalletManager;

import mapper.CoinModelMapper;

public class AddressBalanceManager {
    /**
     * The Bitcoin address list most recently sent to the batch query, replaced just before each
     * such query.
     */
    String[] cachedAddresses = {};
    /**
     * Time in milliseconds of the last successful Bitcoin batch query; it stays 0 until then, so
     * the first call always passes the three-minute check.
     */
    long lastRefreshTime;

    public static AddressBalanceManager create() {
        return new AddressBalanceManager();
    }

    /**
     * Array constructor reference for the stream's toArray, so the result is a String[] rather
     * than an Object[].
     */
    private static String[] createStringArray(int size) {
        return new String[size];
    }

    public void addAddress(Coin coin, String derivationPath) {
        // Stays -1 for every non-Bitcoin coin, and for Bitcoin when neither list below yields a
        // match; that value is passed to insertAddressModel as is.
        long singleId = -1L;
        if (coin == Coin.BITCOIN) {
            int chainType = FunctionxNodeConfig.getInstance().getNodeChainType(coin);
            List<CoinModel> localCoinModels = WalletDaoManager.getCoinListForIndex();
            // The loop does not break, so when several records match, the last one's single id
            // wins.
            for (CoinModel item : localCoinModels) {
                if (item.getChainType() == chainType && item.getShowSymbol().equals(Coin.BITCOIN.getSymbol())) {
                    singleId = item.getSingleId();
                }
            }
            if (singleId == -1L) {
                List<LocalCoinModel> list = WalletDaoManager.getUseAllLocalCoinModel();
                for (LocalCoinModel item : list) {
                    // Both contracts are empty, so isSameCoin falls through to a case-insensitive
                    // symbol comparison on the same chain type.
                    if (isSameCoin(chainType, item.getChainType(), "", "", item.getSymbol(), Coin.BITCOIN.getSymbol())) {
                        // The local coin is inserted as a new coin record, and its single id is
                        // read after insertion.
                        CoinModel coinModel = CoinModelMapper.toCoinModel(item);
                        WalletDaoManager.getInstance().insertCoin(coinModel);
                        singleId = coinModel.getSingleId();
                        break;
                    }
                }
            }
        }
        AddressModel addressModel = new AddressModel();
        addressModel.setDerivationPath(derivationPath);
        // The private key comes from the mnemonic at the given path, and the address is derived
        // from that key for this coin.
        addressModel.setAddress(WalletKeyUtils.getAddress3(WalletKeyUtils.getPrivateKeyFromMnemonicPath(WalletManager.getInstance().getMnemonic(), derivationPath), coin));
        WalletDaoManager.getInstance().insertAddressModel(singleId, FunctionxNodeConfig.getInstance().getNodeChainType(coin), addressModel);
        if (coin == Coin.BITCOIN) {
            WalletServiceViewModel walletServiceViewModel = WalletServiceViewModelFactory.Companion.getFactory().create(WalletServiceViewModel.class);
            walletServiceViewModel.upDataCoinBalance(coin, addressModel.getAddress());
        }
    }

    public String getBalance(Coin coin, String address) {
        switch (coin) {
            case BINANCE_SMART_CHAIN:
            case ETHEREUM:
            case POLYGON:
            case TRON:
                // These chains pass an empty second argument to the two-argument balance call.
                return TransationFactory.getInstance()
                        .createTransationFactory(coin)
                        .getBalance(address, "");
            // FX_RALVOVEL passes the symbol stored for its chain type rather than the coin's own
            // symbol.
            case FX_RALVOVEL:
                return TransationFactory.getInstance()
                        .createTransationFactory(coin)
                        .getBalance(address, WalletDaoManager.getInstance().getSymbol(FunctionxNodeConfig.getInstance().getNodeChainType(coin), coin.getSymbol()));
            // Bitcoin uses the one-argument balance overload.
            case BITCOIN:
                return TransationFactory.getInstance()
                        .createTransationFactory(coin)
                        .getBalance(address);
            default:
                return TransationFactory.getInstance()
                        .createTransationFactory(coin)
                        .getBalance(address, coin.getSymbol());
        }
    }

    /**
     * Returns false for different chain types. Contracts decide only when both are non-empty and
     * the left symbol is not the native symbol of the left chain's coin; otherwise symbols decide,
     * ignoring case. For example, on one chain, contracts "0xAb" and "0xab" with a non-native left
     * symbol match even if the symbols differ.
     */
    public boolean isSameCoin(int leftChainType, int rightChainType, String leftContract, String rightContract, String leftSymbol, String rightSymbol) {
        Coin coin = ServiceChainType.getChainType(leftChainType).getCoin();
        if (leftChainType == rightChainType) {
            if (!TextUtils.isEmpty(leftContract) && !TextUtils.isEmpty(rightContract) && !leftSymbol.equalsIgnoreCase(coin.getSymbol())) {
                if (leftContract.equalsIgnoreCase(rightContract)) {
                    return true;
                }
            } else if (leftSymbol.equalsIgnoreCase(rightSymbol)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Passes the display symbols, not the stored symbols, to the comparison.
     */
    public boolean isSameCoinModel(CoinModel left, CoinModel right) {
        return isSameCoin(left.getChainType(), right.getChainType(), left.getContract(), right.getContract(), left.getShowSymbol(), right.getShowSymbol());
    }

    public void refreshBalances(Coin coin, String address) {
        int chainType = FunctionxNodeConfig.getInstance().getNodeChainType(coin);
        List<AddressModel> addressModels = WalletDaoManager.getInstance().getAddressModelForAddressAndChainTypeAndCoin(address, chainType);
        switch (coin) {
            case BINANCE_SMART_CHAIN:
            case ETHEREUM:
            case POLYGON:
            case TRON:
            case BINANCE:
                // One request per row uses the row's coin contract, or an empty string without a
                // coin record; an empty result or an exception leaves that row's balance unchanged
                // and moves on.
                for (AddressModel addressModel : addressModels) {
                    CoinModel coinModel = WalletDaoManager.getInstance().getCoinModelForSingleId(addressModel.getCoinSingleId());
                    try {
                        String balance = TransationFactory.getInstance().createTransationFactory(coin).getBalance(address, coinModel == null ? "" : coinModel.getContract());
                        if (!TextUtils.isEmpty(balance)) {
                            addressModel.setDigitalBalance(balance);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case BITCOIN:
                // The array keeps the order of addressModels, which the index-based assignment
                // below relies on.
                String[] currentAddresses = addressModels
                        .stream()
                        .map(AddressModel::getAddress)
                        .toArray(AddressBalanceManager::createStringArray);
                long currentTime = System.currentTimeMillis();

                // Skip the batch query if the same addresses were refreshed within the last three minutes
                if (currentTime - lastRefreshTime > 1000 * 60 * 3
                        || !Arrays.toString(currentAddresses).equals(Arrays.toString(cachedAddresses))) {
                    // The cached list is replaced before the query, while lastRefreshTime advances
                    // only after the balances are applied.
                    cachedAddresses = currentAddresses;
                    try {
                        List<String> balanceList = TransationFactory.getInstance().createTransationFactory(coin).getArrayBalance(cachedAddresses);
                        // Balance i goes to row i, for as many balances as the batch returns.
                        for (int i = 0; i < balanceList.size(); ++i) {
                            addressModels.get(i).setDigitalBalance(balanceList.get(i));
                        }
                        lastRefreshTime = System.currentTimeMillis();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                // Every coin not listed above (the f(x) chains) has an FxCoreTransation.
                FxCoreTransation fxcoreTransation = (FxCoreTransation) TransationFactory.getInstance().createTransationFactory(coin);
                try {
                    // A single request returns every denomination held by the address, and each
                    // row then scans the whole list.
                    List<CoinOuterClass.Coin> allBalance = fxcoreTransation.getAllBalance(address);
                    for (AddressModel addressModel : addressModels) {
                        boolean existToken = false;
                        Iterator<CoinOuterClass.Coin> iterator = allBalance.iterator();
                        while (iterator.hasNext()) {
                            CoinOuterClass.Coin coin1 = iterator.next();
                            CoinModel coinModel = WalletDaoManager.getInstance().getCoinModelForSingleId(addressModel.getCoinSingleId());
                            // The denomination to match is the row's coin symbol. Without a coin
                            // record, FX_RALVOVEL uses the symbol stored for its chain type and
                            // other coins use their own symbol.
                            String denom = coinModel != null ? coinModel.getSymbol()
                                    : (coin == Coin.FX_RALVOVEL ? WalletDaoManager.getInstance().getSymbol(chainType, coin.getSymbol()) : coin.getSymbol());
                            // The inner loop does not break, so the last matching denomination
                            // sets the balance, and a row with no match gets "0". An exception
                            // stops the scan, leaving later rows unchanged.
                            if (coin1.getDenom().equalsIgnoreCase(denom)) {
                                addressModel.setDigitalBalance(coin1.getAmount());
                                existToken = true;
                            }
                        }
                        if (!existToken) {
                            addressModel.setDigitalBalance("0");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        // Every loaded row is written back, including rows whose query failed or was skipped.
        WalletDaoManager.getInstance().upDataAddressModel(addressModels);
    }
}
