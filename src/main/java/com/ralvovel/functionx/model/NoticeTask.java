/*
 * Carries one notice update: an integer state from the NOTICE_ constants, together with either a
 * list of NoticeModel entries or a single TransactionModel.
 */
package com.ralvovel.functionx.model;

import com.ralvovel.account.database.NoticeModel;
import com.ralvovel.account.database.TransactionModel;

import java.util.List;

public class NoticeTask {

    /**
     * The states run from 0 to 6, but state is a plain int that the constructors and setter do not
     * check, so a value outside that range is stored as is.
     */
    public static final int NOTICE_REFRESH = 0;
    public static final int NOTICE_APPEND = 1;
    public static final int NOTICE_BACKUP = 2;
    public static final int NOTICE_PUSH = 3;
    public static final int NOTICE_PENDING = 4;
    public static final int NOTICE_PENDING_UPDATE = 5;
    public static final int NOTICE_PENDING_REMOVE = 6;
    private int state;
    private List<NoticeModel> noticeList;
    private TransactionModel transaction;

    /**
     * Leaves transaction null, while the other constructor leaves noticeList null, so readers must
     * use the getter that matches how the task was built.
     */
    public NoticeTask(int state, List<NoticeModel> noticeList) {
        this.state = state;
        this.noticeList = noticeList;
    }

    public NoticeTask(int state, TransactionModel transaction) {
        this.state = state;
        this.transaction = transaction;
    }

    public List<NoticeModel> getNoticeList() {
        return noticeList;
    }

    public int getState() {
        return state;
    }

    public TransactionModel getTransaction() {
        return transaction;
    }

    public void setNoticeList(List<NoticeModel> noticeList) {
        this.noticeList = noticeList;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTransaction(TransactionModel transaction) {
        this.transaction = transaction;
    }
}
