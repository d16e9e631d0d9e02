/*
 * Serializable record of one received notice, carrying its raw message type, title, body, icon and
 * derivation path along with an optional push payload and transaction. The message type is stored
 * as a string and only converted to a NoticeType when asked for. The read flag is a public field
 * that also has two getter/setter pairs.
 */
package com.ralvovel.account.database;

import com.ralvovel.account.enums.NoticeType;
import com.ralvovel.account.model.PushModel;

import java.io.Serializable;

public class NoticeModel implements Serializable {

    private static final long serialVersionUID = -2360773032982892833L;
    private Long id;
    private String msgType;
    private String title;
    private String body;
    private String icon;
    private String derivationPath;
    /**
     * Public and false by default; getIsRead and isRead, like setIsRead and setRead, all read or
     * write this one field, so either naming sees the same state.
     */
    public boolean isRead = false;
    private PushModel pushModel;
    /**
     * Serialized together with the notice, which is why TransactionModel itself implements
     * Serializable.
     */
    private TransactionModel transactionModel;

    public NoticeModel() {
    }


    /**
     * Sets every field, including the read flag, so callers restoring a stored notice must pass
     * its read state explicitly.
     */
    public NoticeModel(Long id, String msgType, String title, String body,
            String icon, String derivationPath, boolean isRead,
            PushModel pushModel, TransactionModel transactionModel) {
        this.id = id;
        this.msgType = msgType;
        this.title = title;
        this.body = body;
        this.icon = icon;
        this.derivationPath = derivationPath;
        this.isRead = isRead;
        this.pushModel = pushModel;
        this.transactionModel = transactionModel;
    }

    public String getBody() {
        return body;
    }

    public String getDerivationPath() {
        return derivationPath;
    }

    public String getIcon() {
        return icon;
    }

    public Long getId() {
        return this.id;
    }

    public NoticeType getIdType() {
        // Converts msgType on every call rather than caching the result, so a later setMsgType is
        // reflected at once.
        return NoticeType.getNoticeType(msgType);
    }

    public boolean getIsRead() {
        return this.isRead;
    }

    public String getMsgType() {
        return msgType;
    }

    public PushModel getPushModel() {
        return pushModel;
    }

    public String getTitle() {
        return title;
    }

    public TransactionModel getTransactionModel() {
        return transactionModel;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setDerivationPath(String derivationPath) {
        this.derivationPath = derivationPath;
    }


    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setPushModel(PushModel pushModel) {
        this.pushModel = pushModel;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTransactionModel(TransactionModel transactionModel) {
        this.transactionModel = transactionModel;
    }
}
