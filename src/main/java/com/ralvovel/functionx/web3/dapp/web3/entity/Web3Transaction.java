package com.ralvovel.functionx.web3.dapp.web3.entity;

import java.math.BigInteger;

/**
 * An eth_sendTransaction request of the page. Amounts the page left out are zero and a missing
 * nonce is -1; id is the request's id, under which the reply goes back.
 */
public class Web3Transaction {

    public final Address to;
    public final BigInteger value;
    public final BigInteger gasPrice;
    public final BigInteger gasLimit;
    public final long nonce;
    public final String payload;
    public final long id;

    public Web3Transaction(Address to, BigInteger value, BigInteger gasPrice, BigInteger gasLimit,
                           long nonce, String payload, long id) {
        this.to = to;
        this.value = value;
        this.gasPrice = gasPrice;
        this.gasLimit = gasLimit;
        this.nonce = nonce;
        this.payload = payload;
        this.id = id;
    }
}
