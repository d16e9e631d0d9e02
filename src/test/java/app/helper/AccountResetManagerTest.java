/*
 * Runs under Robolectric on a fresh application each time. It stores a selected account with one
 * Ethereum coin, one address and a key-exchange secret, then calls clearAccountData. It checks
 * that the account, coins and addresses are gone, that the encryption secret reads "", and that a
 * coin-resources batch number reads "0".
 */
package app.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralvovel.account.User;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.account.database.WalletAccount;
import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.core.FunctionxNodeConfig;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.FreshApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Resetting the wallet (the lock screen's "reset wallet") wipes the stored account. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AccountResetManagerTest {

    private final WalletDaoManager dao = WalletDaoManager.getInstance();

    @Before
    public void startApp() throws Exception {
        // A fresh start keeps rows from earlier tests out of the store.
        FreshApp.reset();
    }

    @After
    public void closeStore() {
        // Closing the store after each test lets the next reset reopen it.
        FreshApp.closeStore();
    }

    @Test
    public void resetRemovesAccountCoinsAddressesAndKeyExchange() {
        WalletAccount account = new WalletAccount();
        account.setIsSelect(true);
        dao.insertWalletAccount(account);
        CoinModel eth = new CoinModel();
        eth.setCoinVaules(Coin.ETHEREUM.getId());
        eth.setSymbol(Coin.ETHEREUM.getSymbol());
        eth.setChainType(FunctionxNodeConfig.getInstance().getNodeChainType(Coin.ETHEREUM));
        dao.insertCoin(eth);
        AddressModel address = new AddressModel();
        address.setAddress("0x52908400098527886E0F7030069857D2E4169EE7");
        address.setDerivationPath(Coin.ETHEREUM.getDerivationPath(0));
        // The address goes under eth's singleId, which insertCoin set, so the coin must be
        // inserted first.
        dao.insertAddressModel(eth.getSingleId(), eth.getChainType(), address);
        // Stores a key-exchange secret so the test can see that the reset leaves the encryption
        // secret empty.
        PreferencesUtil.saveStringData(BaseApplication.getContext(), "key_exchange", "secret", "s1");
        // Confirms the setup made a selected account, so the null read later comes from the reset.
        assertNotNull(User.getWalletAccount());

        AccountResetManager.getInstance().clearAccountData();

        assertNull(User.getWalletAccount());
        assertTrue(WalletDaoManager.getAllCoinList().isEmpty());
        assertTrue(WalletDaoManager.getAllAddressList().isEmpty());
        assertEquals("", KeyStoreManager.getInstance().getEncryptionSecret());
        // The default "x" would come back if the key were missing, so the reset must write "0" for
        // this batch number, not just remove it.
        assertEquals("0", PreferencesUtil.getStringData(BaseApplication.getContext(), "coin_resources_v1", "batch_num_101", "x"));
    }
}
