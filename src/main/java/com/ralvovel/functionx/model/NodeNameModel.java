/*
 * Names a chain and lists the NodeModel entries that belong to it.
 */
package com.ralvovel.functionx.model;

import com.ralvovel.core.ethereum.model.NodeModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NodeNameModel implements Serializable {

    private static final long serialVersionUID = -4592664985299804838L;
    String chainName;
    List<NodeModel> nodeModels;
    public String getChainName() {
        return chainName;
    }

    public List<NodeModel> getNodeModels() {
        // Creates and stores an empty list on first use, so callers always get a non-null list
        // they can add to, and those additions are kept. setNodeModels(null) only returns it to
        // that unset state.
        if (nodeModels == null) {
            nodeModels = new ArrayList<>();
        }
        return nodeModels;
    }

    public void setChainName(String chainName) {
        this.chainName = chainName;
    }

    public void setNodeModels(List<NodeModel> nodeModels) {
        this.nodeModels = nodeModels;
    }
}
