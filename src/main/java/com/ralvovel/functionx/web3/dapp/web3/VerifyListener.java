package com.ralvovel.functionx.web3.dapp.web3;

/**
 * Kept by Web3View for its host. It declares nothing: no request of the page is routed to it.
 */
public interface VerifyListener {
}
