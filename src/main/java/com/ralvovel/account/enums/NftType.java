/*
 * Maps integer type codes to media kinds, each paired with a file extension, and resolves a code
 * back to its kind.
 */
package com.ralvovel.account.enums;

public enum NftType {

    IMAGE(0,"png"),
    VIDIO(1,"mp4"),
    BASE64(2,""),
    AUDIO(3,"mp3"),
    GIF(4,"gif"),
    ;
    int type = 0;
    String mName = "";

    NftType(int type, String mName) {
        this.type = type;
        this.mName = mName;
    }

    public static NftType getNftType(int type) {
        for (NftType value : values()) {
            if (value.type == type) {
                return value;
            }
        }
        // An unmatched code, e.g. 7, yields AUDIO rather than null, so callers always get a value.
        return AUDIO;
    }

    public int getType() {
        return type;
    }

    public String getmName() {
        return mName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }
}
