package com.ralvovel.functionx.model;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * The footer row under an address's expanded entries in the address picker: how many entries the
 * address has. Its view type follows the address rows (0) and their entries (1).
 */
public class SelectAddressFooterModel extends BaseNode {

    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getType() {
        return 2;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
