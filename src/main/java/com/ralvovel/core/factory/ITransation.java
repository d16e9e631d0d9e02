package com.ralvovel.core.factory;

import java.util.List;

/**
 * One chain's balance queries, as TransationFactory hands them out per coin.
 */
public interface ITransation {

    /**
     * Balance of address in the smallest unit: of the chain's own coin when contract (or denom)
     * is empty, else of that token. A failed query throws an unchecked exception.
     */
    String getBalance(String address, String contract);

    /**
     * Fee estimate for sending data on this chain, in the form the chain's callers cast it to:
     * Ethereum-family and FX chains a Gas, Bitcoin a Long (size in bytes), Tron a TronFee, the
     * BNB Beacon Chain a String amount. A failed query throws an unchecked exception.
     */
    Object getFee(TransationData data);

    default String getBalance(String address) {
        return getBalance(address, "");
    }

    /**
     * Balances in the order of the addresses given.
     */
    default List<String> getArrayBalance(String[] addresses) {
        List<String> balances = new java.util.ArrayList<>();
        for (String address : addresses) {
            balances.add(getBalance(address));
        }
        return balances;
    }
}
