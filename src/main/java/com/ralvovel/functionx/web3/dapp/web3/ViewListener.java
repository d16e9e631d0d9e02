package com.ralvovel.functionx.web3.dapp.web3;

/**
 * Marks a screen that hosts a Web3View. It declares nothing: no caller asks anything of it.
 */
public interface ViewListener {
}
