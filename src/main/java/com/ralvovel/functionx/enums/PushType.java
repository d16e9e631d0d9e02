package com.ralvovel.functionx.enums;

/**
 * Which push messages a status setting is for; NONE_PUSH stands for no setting yet.
 */
public enum PushType {
    ALL_PUSH,
    SYSTEM_PUSH,
    ASSETS_PUSH,
    NONE_PUSH
}
