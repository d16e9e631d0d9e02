/*
 * Reads the wallet's NPXS and RALVOVEL token balances from the node, then drives the swap screen.
 * It opens the address picker, waits for its rows, picks the first one, taps next and pays with
 * the password. It then polls until the NPXS balance changes and checks both balances. The
 * superclass supplies node, WALLET and password; the constructor hands it a password string and
 * two symbols.
 */
package com.ralvovel.functionx.acitivity.npxsswap;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.ralvovel.functionx.EthereumWalletTest;
import com.ralvovel.functionx.FreshApp;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.acitivity.pub.PublicSelectErc20AddressDialogFragment;
import com.ralvovel.functionx.adapter.SelectErc20AddressAdapter;

import java.math.BigInteger;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The NPXS swap from its screen: the wallet's NPXS address picked, the swap sent through the pay
 * screens (transferAndCall to the NPXS token), and the swap contract on the Ethereum stand-in
 * (stubs/chain/PxsSwap.sol) paying 1 RALVOVEL for each 1000 NPXS.
 */
@RunWith(RobolectricTestRunner.class)
public class PxsSwapActivityTest extends EthereumWalletTest {
    /**
     * These token contract addresses are used only to read balances from the node.
     */
    private static final String NPXS = "0x0000000000000000000000000000000000f50003";
    private static final String RALVOVEL = "0x0000000000000000000000000000000000f50002";

    public PxsSwapActivityTest() {
        super("pxs-pass-1", "ETH", "NPXS");
    }

    @Test
    public void swappedNpxsLeavesTheWalletAndRalvovelArrives() throws Exception {
        // Balances are read as decimal strings before the screen opens, so the final checks
        // compare against the starting amounts.
        BigInteger npxs = new BigInteger(node.getErc20Balance(NPXS, WALLET));
        BigInteger ralvovel = new BigInteger(node.getErc20Balance(RALVOVEL, WALLET));

        PxsSwapActivity swap = FreshApp.open(PxsSwapActivity.class, new Intent());
        swap.findViewById(R.id.rl_select_address_layout).performClick();
        ShadowLooper.idleMainLooper();
        // The idle above lets the click's fragment transaction commit, so the picker can be found
        // by its "address" tag.
        PublicSelectErc20AddressDialogFragment picker = (PublicSelectErc20AddressDialogFragment) swap.getSupportFragmentManager().findFragmentByTag("address");
        SelectErc20AddressAdapter rows = (SelectErc20AddressAdapter) ((RecyclerView) picker.getView().findViewById(R.id.rv_address)).getAdapter();
        // The picker's rows load asynchronously, so this waits up to 100 rounds of 100 ms for the
        // first rows.
        for (int i = 0; i < 100 && rows.getData().isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        // This calls the picker's item handler directly for row 0 with a null view, as a tap on
        // the first row would.
        picker.onItemClick(rows, null, 0);
        swap.findViewById(R.id.btn_chain_next).performClick();
        FreshApp.pay(swap, password);
        // Waits up to 150 rounds of 100 ms, about 15 s, until the NPXS balance differs from its
        // starting value.
        for (int i = 0; i < 150 && new BigInteger(node.getErc20Balance(NPXS, WALLET)).equals(npxs); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }

        // The whole balance (5,000,000 NPXS) leaves; 5,000 RALVOVEL arrive from the swap's reserve.
        assertEquals("0", node.getErc20Balance(NPXS, WALLET));
        // The expected amount uses integer division. For example, a start of 2,500 NPXS would
        // expect 2 more RALVOVEL, because BigInteger.divide drops the remainder.
        assertEquals(ralvovel.add(npxs.divide(BigInteger.valueOf(1000))).toString(), node.getErc20Balance(RALVOVEL, WALLET));
    }
}
