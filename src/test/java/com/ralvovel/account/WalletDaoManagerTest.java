/*
 * Drives WalletDaoManager on the greenDAO schema under Robolectric, with a fresh application per
 * test. storeWallet writes a selected account, an Ethereum and a Function X coin, and two Ethereum
 * addresses. The tests check the coin order, address lookups and indices, remark replacement,
 * newest-first history, and that deleting the rows leaves an empty store.
 */
package com.ralvovel.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.account.database.TransactionHistoryModel;
import com.ralvovel.account.database.WalletAccount;
import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.FreshApp;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The wallet account store as the app drives it, on the real greenDAO schema. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WalletDaoManagerTest {
    /**
     * Two fixed addresses, so lookups and remark keys can be compared exactly.
     */
    private static final String ETH_0 = "0x52908400098527886E0F7030069857D2E4169EE7";
    private static final String ETH_1 = "0x8617E340B3D01FA5F11F306F4090FD50E238070D";

    private final WalletDaoManager dao = WalletDaoManager.getInstance();

    @Before
    public void startApp() throws Exception {
        // Each test has a fresh application: reopen the store and reload the node settings.
        FreshApp.reset();
        // Loading the node settings here, after the reset, lets coin() read chain types from them.
        FunctionxNodeConfig.getInstance();
    }

    @After
    public void closeStore() {
        FreshApp.closeStore();
    }

    /**
     * Builds a chain's own coin row, with no contract set; insertCoin fills in the rest.
     */
    private CoinModel coin(Coin chain) {
        CoinModel coin = new CoinModel();
        coin.setCoinVaules(chain.getId());
        coin.setSymbol(chain.getSymbol());
        coin.setChainType(FunctionxNodeConfig.getInstance().getNodeChainType(chain));
        coin.setDecimals(chain.getDecimals());
        return coin;
    }

    private void storeWallet() {
        WalletAccount account = new WalletAccount();
        account.setIsSelect(true);
        dao.insertWalletAccount(account);
        CoinModel eth = coin(Coin.ETHEREUM);
        // insertCoin sets eth's singleId, which the address inserts below rely on.
        dao.insertCoin(eth);
        dao.insertCoin(coin(Coin.FX_COIN));
        for (String address : Arrays.asList(ETH_0, ETH_1)) {
            AddressModel model = new AddressModel();
            model.setAddress(address);
            // Both get the index-0 path and no index, yet the second reads back index 1, so the
            // store assigns indices.
            model.setDerivationPath(Coin.ETHEREUM.getDerivationPath(0));
            dao.insertAddressModel(eth.getSingleId(), eth.getChainType(), model);
        }
    }

    @Test
    public void storedAccountReadsBackCoinsInIndexOrderAddressesAndRemarks() {
        storeWallet();

        List<CoinModel> coins = WalletDaoManager.getAllCoinList();
        // FX_COIN was inserted second but reads first, because the list is in index order.
        assertEquals("fxcore", coins.get(0).getCoinVaules());
        assertEquals("ethereum", coins.get(1).getCoinVaules());
        // The account row sees both coins through its own relation.
        assertEquals(2, User.getWalletAccount().getCoinList().size());

        List<AddressModel> addresses = coins.get(1).getAccountAddressList();
        assertEquals(ETH_0, addresses.get(0).getAddress());
        assertEquals(1, addresses.get(1).getIndex());
        assertEquals(ETH_1, WalletDaoManager.getAddressModel(ETH_1).getAddress());
        // An address that was never stored gives null.
        assertNull(WalletDaoManager.getAddressModel("0x0"));

        dao.insertRemark(ETH_1, "savings");
        dao.insertRemark(ETH_1, "cold");
        // A second remark for one address replaces the first.
        assertEquals("cold", dao.getRemarkFromCache(ETH_1).getRemark());
        // isExistAddress keys its map by the lower-cased address, and gives "" for an address
        // without a remark.
        assertEquals("cold", dao.isExistAddress(Arrays.asList(ETH_1)).get(ETH_1.toLowerCase()));
        assertEquals("", dao.isExistAddress(Arrays.asList(ETH_0)).get(ETH_0.toLowerCase()));
    }

    @Test
    public void historyIsKeptNewestFirstInTheAccountRow() {
        storeWallet();
        for (String hash : Arrays.asList("0xa", "0xb")) {
            TransactionHistoryModel history = new TransactionHistoryModel();
            history.setHash(hash);
            dao.addTransactionHistoryData(history);
        }
        List<TransactionHistoryModel> stored = User.getWalletAccount().getTransactionHistoryModelList();
        // "0xb" was added last and reads first.
        assertEquals("0xb", stored.get(0).getHash());
        assertEquals(2, stored.size());
    }

    @Test
    public void clearingTheAccountRemovesWhatItStored() {
        storeWallet();
        WalletAccount account = User.getWalletAccount();
        for (CoinModel coin : WalletDaoManager.getAllCoinList()) {
            // Deletes through the session directly, then checks that nothing the account stored is
            // left.
            dao.getDaoSession().delete(coin);
        }
        for (AddressModel address : WalletDaoManager.getAllAddressList()) {
            dao.getDaoSession().delete(address);
        }
        dao.getDaoSession().delete(account);

        assertTrue(WalletDaoManager.getAllCoinList().isEmpty());
        assertTrue(WalletDaoManager.getAllAddressList().isEmpty());
        // With the account row gone, User.getWalletAccount gives null.
        assertNull(User.getWalletAccount());
    }
}
