package com.ralvovel.functionx.acitivity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.ethereum.model.NodeModel;
import com.ralvovel.functionx.FreshApp;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.model.NodeNameModel;

import app.staking.AddressBalanceManager;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The network chosen in settings is the node the app's calls go to from then on. */
@RunWith(RobolectricTestRunner.class)
public class ChainNetworksActivityTest {
    /** README's wallet's first Bitcoin address on the test network (the main one's script hash). */
    private static final String TESTNET = "2My47gHNc8nhX5kBWqXHU4f8uuQvQKEgwMd";
    @ClassRule
    public static final ExternalResource backend = FreshApp.backend();
    @ClassRule
    public static final ExternalResource node = FreshApp.bitcoinNode();

    @After
    public void closeStore() {
        FreshApp.closeStore();
    }

    /** The stored balance of that address (the smallest unit), or null if the wallet has no such address. */
    public static String balance(String address) {
        for (AddressModel model : WalletDaoManager.getAllAddressList()) {
            if (model.getAddress().equals(address)) {
                return model.getDigitalBalance();
            }
        }
        return null;
    }

    @Test
    public void bitcoinTestnetChosenIsWhereTheBalanceIsAsked() throws Exception {
        FreshApp.reset();
        FreshApp.startProviders();
        // The main network's node answers first, for the main address.
        FreshApp.storeReadmeWallet("pass-123", Coin.BITCOIN, "37VucYSaXLCAsxYyAPfbSi9eh4iEcbShgf", "BTC");
        assertEquals("50000000", balance("37VucYSaXLCAsxYyAPfbSi9eh4iEcbShgf"));

        ChainNetworksActivity networks = FreshApp.open(ChainNetworksActivity.class, null);
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        RecyclerView list = networks.findViewById(R.id.rv_chain_list);
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            NodeNameModel chain = (NodeNameModel) item;
            for (NodeModel node : chain.getNodeModels()) {
                if (node.getName().equals("Bitcoin Testnet")) {
                    // What the choice's confirmation hands the screen.
                    networks.onNodeChanged(chain, node);
                }
            }
        }
        for (int i = 0; i < 50 && !networks.isFinishing(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(networks.isFinishing());

        // The home screen's "Add address" on the Bitcoin tab, first address.
        AddressBalanceManager.create().addAddress(Coin.BITCOIN, Coin.BITCOIN.getDerivationPath(0));
        for (int i = 0; i < 50 && balance(TESTNET) == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertEquals("50000000", balance(TESTNET));
    }
}
