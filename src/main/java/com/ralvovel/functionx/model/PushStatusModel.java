package com.ralvovel.functionx.model;

import com.ralvovel.functionx.enums.PushType;

/** The push switch a settings request changed, and the status it was set to (-1 on failure). */
public class PushStatusModel {
    private final PushType pushType;
    private final int status;

    public PushStatusModel(PushType pushType, int status) {
        this.pushType = pushType;
        this.status = status;
    }

    public PushType getPushType() {
        return pushType;
    }
}
