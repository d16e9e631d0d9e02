/*
 * Checks that expansion is tracked per address and chain pair: a new pair starts collapsed, one
 * toggle opens only that pair (the same address on chain 1 stays closed), and a second toggle
 * closes it again.
 */
package com.ralvovel.functionx.adapter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A coin list row's token list: collapsed until its footer is tapped, per address and chain. */
@RunWith(RobolectricTestRunner.class)
public class WalletCoinAdapterTest {

    @Test
    public void footerTapsToggleOnlyTheirOwnAddressAndChain() {
        // An empty list and a no-op listener are enough, since only the expansion state is
        // exercised.
        WalletCoinAdapter adapter = new WalletCoinAdapter(new ArrayList<>(), (parent, child) -> { });
        assertFalse(adapter.isExpanded("0xab", 60));
        adapter.toggleExpanded("0xab", 60);
        assertTrue(adapter.isExpanded("0xab", 60));
        assertFalse(adapter.isExpanded("0xab", 1));
        adapter.toggleExpanded("0xab", 60);
        assertFalse(adapter.isExpanded("0xab", 60));
    }
}
