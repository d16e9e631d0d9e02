package com.ralvovel.account.enums;

/** The action a coin row is shown for; CoinModel holds it only in memory. */
public enum WalletAction {
}
