package com.ralvovel.core.factory;

import java.util.List;

/**
 * One chain's balance, fee and send calls, as TransationFactory hands them out per coin.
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

    /**
     * Signs the data with its private key and broadcasts it: code 0 and the transaction hash when
     * the chain took it, else the chain's error code and message. A chain or kind of send this
     * side has no signing for throws UnsupportedOperationException.
     */
    default TransationResult sendTransation(TransationData data) {
        throw new UnsupportedOperationException("no sending on " + getClass().getSimpleName());
    }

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

    /**
     * State of the transaction hash on this chain, as the chain's own result type (Ethereum-family
     * chains a TransactionEth). A chain without a query by hash throws
     * UnsupportedOperationException.
     */
    default Object getTxs(String hash) {
        throw new UnsupportedOperationException("no transaction query by hash on " + getClass().getSimpleName());
    }

    /**
     * As getTxs(String), for chains whose query needs the node and hash in the data (the FX chains
     * take a FunctionXTransationData and answer a GetTxResponse).
     */
    default Object getTxs(TransationData data) {
        throw new UnsupportedOperationException("no transaction query by data on " + getClass().getSimpleName());
    }
}
