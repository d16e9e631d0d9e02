/*
 * A plain holder with an empty constructor, a four-field constructor and a getter and setter for
 * each field, with no checks on any value. It is Serializable with a fixed serialVersionUID, so a
 * stream written by one build is accepted by another as long as the fields stay compatible.
 */
package com.ralvovel.account.database;

import java.io.Serializable;

/**
 * A wallet account's note on an address: text is the address, remark the note. Stored in table
 * REMARK by RemarkDao.
 */
public class Remark implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long id;
    /**
     * Ties the note to the wallet account that owns it.
     */
    private Long accountId;
    private String text;
    private String remark;

    /**
     * text and remark are both strings, so swapping them here compiles but stores the address as
     * the note.
     */
    public Remark(Long id, Long accountId, String text, String remark) {
        this.id = id;
        this.accountId = accountId;
        this.text = text;
        this.remark = remark;
    }

    public Remark() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
