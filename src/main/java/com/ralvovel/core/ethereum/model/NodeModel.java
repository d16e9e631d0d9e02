package com.ralvovel.core.ethereum.model;

import java.io.Serializable;

/**
 * One node of a chain as listed in assets/node/nodeConfig.json. select is only the list's UI
 * state and is not read from the file.
 */
public class NodeModel implements Serializable {
    private String name;
    private String url;
    private String rpcUrl;
    private String blockUrl;
    private String chainId;
    private transient boolean select;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getRpcUrl() {
        return rpcUrl;
    }

    public String getBlockUrl() {
        return blockUrl;
    }

    public String getChainId() {
        return chainId;
    }

    public void setChainId(String chainId) {
        this.chainId = chainId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
