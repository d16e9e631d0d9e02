/*
 * A mutable pair of a task state and a transaction list, with plain accessors and no checks
 * between the two.
 */
package com.ralvovel.functionx.model;

import com.ralvovel.account.database.TransactionModel;
import com.ralvovel.functionx.enums.BlockTaskState;

import java.util.List;

/**
 * A sync task's state with the transactions it concerns, as BlockViewModel posts it.
 */
public class BlockChangedModel {
    private BlockTaskState taskState;
    /**
     * Null until set, and nothing in this class ties its contents to taskState.
     */
    private List<TransactionModel> transactionModel;

    public BlockTaskState getTaskState() {
        return taskState;
    }

    public void setTaskState(BlockTaskState taskState) {
        this.taskState = taskState;
    }

    public List<TransactionModel> getTransactionModel() {
        return transactionModel;
    }

    public void setTransactionModel(List<TransactionModel> transactionModel) {
        this.transactionModel = transactionModel;
    }
}
