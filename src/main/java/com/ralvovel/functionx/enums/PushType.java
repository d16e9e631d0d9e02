package com.ralvovel.functionx.enums;

/** Push switches of the message settings; NONE_PUSH reports a failed change. */
public enum PushType {
    ALL_PUSH,
    SYSTEM_PUSH,
    ASSETS_PUSH,
    NONE_PUSH
}
