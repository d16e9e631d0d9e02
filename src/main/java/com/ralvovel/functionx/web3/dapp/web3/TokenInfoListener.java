package com.ralvovel.functionx.web3.dapp.web3;

/**
 * The page's fx_tokenInfo request: the host answers with Web3View.evaluateCallback under the
 * given callback id.
 */
public interface TokenInfoListener {

    void sendTokenInfo(String callbackId);
}
