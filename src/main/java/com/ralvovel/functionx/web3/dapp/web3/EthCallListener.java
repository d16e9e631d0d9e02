package com.ralvovel.functionx.web3.dapp.web3;

import app.walletconnect.EthCallRequest;

/**
 * eth_call requests of a Web3View page; answered with sendEthCallResult or sendError.
 */
public interface EthCallListener {

    void onEthCall(EthCallRequest request);
}
