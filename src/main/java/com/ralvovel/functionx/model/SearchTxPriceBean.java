package com.ralvovel.functionx.model;

/**
 * Reply of the fee search: the slow, standard and fast fees of a chain.
 */
public class SearchTxPriceBean {
    private FeeBen gearFees;

    public FeeBen getGearFees() {
        return gearFees;
    }
}
