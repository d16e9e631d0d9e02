package com.ralvovel.functionx.web3.dapp.web3;

import app.walletconnect.KeyValueEntry;

/**
 * wallet_addEthereumChain requests for a chain other than the current one, with the request's id,
 * under which the listener answers the page. The entry's key is the chain's native currency symbol
 * and its value the chain id (hex) the page gave.
 */
public interface WalletAddChainListener {

    void onWalletAddEthereumChain(long id, KeyValueEntry keyValue);
}
