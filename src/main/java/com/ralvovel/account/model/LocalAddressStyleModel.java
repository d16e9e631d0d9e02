/*
 * Carries two flag-plus-remark pairs, one for a "to" side and one for a "from" side, through bean
 * accessors with no logic. Flags start false and remarks null, so a remark stays null until set
 * even when its flag is true.
 */
package com.ralvovel.account.model;

public class LocalAddressStyleModel {

    boolean isToExist;
    String toRemarks;

    boolean isFromExist;
    String fromRemarks;


    public String getFromRemarks() {
        return fromRemarks;
    }

    public String getToRemarks() {
        return toRemarks;
    }

    public boolean isFromExist() {
        return isFromExist;
    }

    public boolean isToExist() {
        return isToExist;
    }

    public void setFromExist(boolean fromExist) {
        isFromExist = fromExist;
    }

    public void setFromRemarks(String fromRemarks) {
        this.fromRemarks = fromRemarks;
    }

    public void setToExist(boolean toExist) {
        isToExist = toExist;
    }

    public void setToRemarks(String toRemarks) {
        this.toRemarks = toRemarks;
    }
}
