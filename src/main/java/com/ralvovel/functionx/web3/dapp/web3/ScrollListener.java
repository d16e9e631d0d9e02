package com.ralvovel.functionx.web3.dapp.web3;

/**
 * Told each time a Web3View's content scrolls, with the new and the old scroll origin.
 */
public interface ScrollListener {

    void onScrollChanged(int left, int top, int oldLeft, int oldTop);
}
