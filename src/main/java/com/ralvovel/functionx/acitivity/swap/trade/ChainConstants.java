package com.ralvovel.functionx.acitivity.swap.trade;

import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.enums.ExplorerType;

import app.helper.ExplorerUrlBuilder;

/**
 * Settings of the 0x swap screens. Swaps run on Ethereum, so a swap's explorer link is the
 * Ethereum explorer's transaction page with the hash appended.
 */
public class ChainConstants {
    public static final String explorerUrl = ExplorerUrlBuilder.getExplorerUrl(Coin.ETHEREUM, ExplorerType.HASH, "");
}
