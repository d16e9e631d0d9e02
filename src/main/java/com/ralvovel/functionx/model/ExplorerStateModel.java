/*
 * Holds an explorer's answer for a transfer: an integer status, a hash, and the source and target
 * chain ids as strings. Only status has a setter here.
 */
package com.ralvovel.functionx.model;

public class ExplorerStateModel {
    private int status;
    private String descHash;
    private String fromChainId;
    private String toChainId;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDescHash() {
        return descHash;
    }

    public String getFromChainId() {
        return fromChainId;
    }

    public String getToChainId() {
        return toChainId;
    }
}
