/*
 * Opens the transaction-record screen for one address on chain type 31, polls the screen's list
 * until it holds three records, and checks their page ids in order. Before each test the app is
 * reset and a wallet is stored with a password. After each test the store is closed. The backend
 * class rule wraps the whole class, so every test shares one backend.
 */
package com.ralvovel.functionx.acitivity.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvovel.account.database.TransactionModel;
import com.ralvovel.functionx.FreshApp;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.LockScreenActivityTest;
import com.ralvovel.functionx.model.MainCoinModel;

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
import org.robolectric.shadows.ShadowLooper;

/** An address's history (the main screen's address row, then history): its records from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TxRecordActivityTest {
    /**
     * As a class rule it starts before the first test and stops after the last. It is not
     * restarted for each test.
     */
    @ClassRule
    public static final ExternalResource backend = FreshApp.backend();

    @Before
    public void storeWallet() throws Exception {
        FreshApp.reset();
        // The reset runs first so that it cannot wipe the wallet stored here.
        LockScreenActivityTest.storeWallet("records-pass-1");
    }

    @After
    public void closeStore() {
        FreshApp.closeStore();
    }

    @Test
    public void firstPageListsTheWalletAddressRecords() throws Exception {
        MainCoinModel coin = new MainCoinModel();
        coin.setAddress("0x9858EfFD232B4033E47d90003D41EC34EcaEda94");
        coin.setChainType(31);
        // The coin model travels as the "main_coin_model" extra. setup() takes the activity
        // through create, start and resume before the polling begins.
        TxRecordActivity activity = Robolectric.buildActivity(TxRecordActivity.class,
                new Intent().putExtra("main_coin_model", coin)).setup().get();
        List<?> shown = new ArrayList<>();
        // Records arrive asynchronously, so this polls at most 100 rounds of 100 ms, about 10 s.
        // Each round runs posted main-looper work, rereads the adapter's data, and stops as soon
        // as three rows are there.
        for (int i = 0; i < 100 && shown.size() < 3; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            shown = ((BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.rv_transaction)).getAdapter()).getData();
        }
        // Its three Ethereum transfers, newest first; the Bitcoin one is another chain's.
        List<String> ids = new ArrayList<>();
        // Rows are cast to TransactionModel. If polling timed out short, the shorter id list makes
        // the assertion fail.
        for (Object record : shown) {
            ids.add(((TransactionModel) record).getPageId());
        }
        assertEquals(List.of("1003", "1002", "1000"), ids);
    }
}
