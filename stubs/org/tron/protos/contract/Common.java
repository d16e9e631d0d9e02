package org.tron.protos.contract;

/**
 * Stand-in for the Tron protocol's generated contract.Common classes (the Tron libraries are not
 * served): the resource a TRX freeze is made for.
 */
public final class Common {
    private Common() {
    }

    public enum ResourceCode {
        BANDWIDTH,
        ENERGY
    }
}
