package com.ralvovel.functionx.model;

import com.ralvovel.account.database.TransactionModel;
import com.ralvovel.functionx.enums.BlockLoadType;

import java.util.List;

/**
 * A loaded page of transaction records and how it was loaded, as BlockViewModel posts it.
 */
public class BlockLoadDataModel {
    private BlockLoadType blockLoadType;
    private List<TransactionModel> transactionList;

    public BlockLoadType getBlockLoadType() {
        return blockLoadType;
    }

    public void setBlockLoadType(BlockLoadType blockLoadType) {
        this.blockLoadType = blockLoadType;
    }

    public List<TransactionModel> getTransactionList() {
        return transactionList;
    }

    public void setTransactionList(List<TransactionModel> transactionList) {
        this.transactionList = transactionList;
    }
}
