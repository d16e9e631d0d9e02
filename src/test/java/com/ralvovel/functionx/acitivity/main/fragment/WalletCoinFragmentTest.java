package com.ralvovel.functionx.acitivity.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.FreshApp;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.main.NewMainActivity;
import com.ralvovel.functionx.acitivity.main.NewMainActivityTest;
import com.ralvovel.functionx.acitivity.setting.BitCoinChangeActivity;
import com.ralvovel.functionx.model.MainCoinModel;
import com.ralvovel.functionx.acitivity.connect.WalletConnectSignTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The home screen's address lists: the ALL tab lists every chain's address, each chain tab shows
 * its rows once selected, and the Bitcoin address type chosen in settings gives the home screen
 * the new address with its balance on the node.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletCoinFragmentTest {
    /** README's wallet's native SegWit (BIP84) address. */
    private static final String BECH32 = "bc1qcr8te4kr609gcawutmrza0j4xv80jy8z306fyu";
    @ClassRule
    public static final ExternalResource backend = FreshApp.backend();
    @ClassRule
    public static final ExternalResource node = FreshApp.bitcoinNode();

    @Before
    public void storeWallet() throws Exception {
        FreshApp.reset();
        FreshApp.launchWithCoinList();
        WalletConnectSignTest.storeWallet("secret-123");
    }

    @After
    public void closeStore() {
        FreshApp.closeStore();
    }

    /** The address lists of the home screen's pages: ALL first, then each chain's. */
    private static List<WalletCoinFragment> pages(NewMainActivity main) {
        List<WalletCoinFragment> pages = new ArrayList<>();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            for (Fragment page : fragment.getChildFragmentManager().getFragments()) {
                if (page instanceof WalletCoinFragment) {
                    pages.add((WalletCoinFragment) page);
                }
            }
        }
        return pages;
    }

    /** The page's tab selected, as its tab title's tap does, and its list drawn. */
    private static View select(NewMainActivity main, int tab) throws InterruptedException {
        ((ViewPager) main.findViewById(R.id.vpChainList)).setCurrentItem(tab);
        FreshApp.idle();
        return pages(main).get(tab - 1).requireView().findViewById(R.id.rvCoin);
    }

    @Test
    public void allTabListsEveryChainsAddressAndChainTabsShowTheirRows() throws Exception {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        for (int i = 0; i < 100; i++) {
            FreshApp.idle();
        }
        List<WalletCoinFragment> pages = pages(main);
        assertEquals(9, pages.size());
        List<String> all = new ArrayList<>();
        for (MainCoinModel row : pages.get(0).getCoinModels()) {
            all.add(row.getChainType() + row.getAddress());
        }
        for (int tab = 2; tab <= pages.size(); tab++) {
            WalletCoinFragment page = pages.get(tab - 1);
            assertEquals(1, page.getCoinModels().size());
            MainCoinModel row = page.getCoinModels().get(0);
            assertTrue(page.getCoin() + " in ALL", all.remove(row.getChainType() + row.getAddress()));
            // Its tab selected, the page shows its address's assets, not the scan it started with.
            View list = select(main, tab);
            assertNotNull(NewMainActivityTest.shown(list, row.getAddress()));
            assertNull(NewMainActivityTest.shown(list, main.getString(R.string.wallet_coin_scanning)));
        }
        assertTrue(all.toString(), all.isEmpty());
        assertNotNull(NewMainActivityTest.shown(select(main, 7), "0.5"));
    }

    @Test
    public void btcAddressTypeChangeShowsTheNewAddressAndItsBalance() throws Exception {
        ActivityController<NewMainActivity> home = Robolectric.buildActivity(NewMainActivity.class).setup();
        // Settings cover the home screen, which resumes when they close.
        home.pause();
        BitCoinChangeActivity change = FreshApp.open(BitCoinChangeActivity.class, null);
        for (int i = 0; i < 50 && change.findViewById(R.id.sv_all).getVisibility() != View.VISIBLE; i++) {
            FreshApp.idle();
        }
        // The native SegWit entry shows the wallet's bech32 address; its row takes the tap.
        assertNotNull(NewMainActivityTest.shown(change.findViewById(R.id.layout_segwit), BECH32));
        change.findViewById(R.id.layout_segwit).performClick();
        for (int i = 0; i < 30 && !change.isFinishing(); i++) {
            FreshApp.idle();
        }
        assertTrue(change.isFinishing());
        home.resume();
        NewMainActivity main = home.get();
        assertEquals(Coin.BITCOIN, pages(main).get(6).getCoin());
        View list = select(main, 7);
        // The main data update that the resume starts asks the backend and the node (slower on a
        // busy machine); the selected tab shows what it gives.
        for (int i = 0; i < 300 && (NewMainActivityTest.shown(list, BECH32) == null || NewMainActivityTest.shown(list, "0.25") == null); i++) {
            FreshApp.idle();
        }
        assertNotNull(NewMainActivityTest.shown(list, BECH32));
        assertNotNull(NewMainActivityTest.shown(list, "0.25"));
        assertNull(NewMainActivityTest.shown(list, "37VucYSaXLCAsxYyAPfbSi9eh4iEcbShgf"));
    }
}
