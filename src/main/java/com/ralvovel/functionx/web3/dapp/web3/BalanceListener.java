package com.ralvovel.functionx.web3.dapp.web3;

/**
 * Kept by Web3View for its host. It declares nothing: the page's eth_getBalance goes to the node
 * with the other reads.
 */
public interface BalanceListener {
}
