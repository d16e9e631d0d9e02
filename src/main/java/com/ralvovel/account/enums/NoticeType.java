/*
 * Maps notice id strings to notice kinds, with NONE standing for any id that matches no kind.
 */
package com.ralvovel.account.enums;

public enum NoticeType {


    UPDATE_ASSETS_COIN("system3"),
    TRANSFER("system4"),
    BACKUP("system5"),
    TRANSFER_PENDING("system6"),
    TRANSFER_FAIL("system7"),
    TRANSFER_CROSS_CHAIN_PENDING("system8"),
    NONE("")

    ;

    String noticeId;

    NoticeType(String noticeId) {
        this.noticeId = noticeId;
    }


    /**
     * Compares each id with equals, so "system4" yields TRANSFER, while null or an unknown id
     * yields NONE.
     */
    public static NoticeType getNoticeType(String namespaceId) {
        for (NoticeType value : values()) {
            if (value.getNoticeId().equals(namespaceId)) {
                return value;
            }
        }
        return NONE;
    }

    public String getNoticeId() {
        return noticeId;
    }
}
