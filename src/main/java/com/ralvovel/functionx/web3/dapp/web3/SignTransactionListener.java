package com.ralvovel.functionx.web3.dapp.web3;

import com.ralvovel.functionx.web3.dapp.web3.entity.Web3Transaction;

/**
 * eth_sendTransaction requests of a Web3View page; answered with sendTransactionResult or
 * sendError under the transaction's id.
 */
public interface SignTransactionListener {

    /** json is the transaction object as the page sent it. */
    void onSignTransaction(Web3Transaction transaction, String json);
}
