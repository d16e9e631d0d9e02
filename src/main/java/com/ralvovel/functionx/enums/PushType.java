package com.ralvovel.functionx.enums;

/**
 * Which push messages a setting covers: all of them, system notices or asset changes; NONE_PUSH
 * when no setting is meant.
 */
public enum PushType {
    ALL_PUSH,
    SYSTEM_PUSH,
    ASSETS_PUSH,
    NONE_PUSH
}
