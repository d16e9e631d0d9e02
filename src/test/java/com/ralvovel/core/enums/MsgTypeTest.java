package com.ralvovel.core.enums;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Transactions are known by their call data's method id or their message's type URL. */
public class MsgTypeTest {

    @Test
    public void methodIdAndTypeUrlFindTheType() {
        assertEquals(MsgType.TRANSFER, MsgType.getMethodId("0xA9059CBB"));
        assertEquals(MsgType.MSG_DELEGATE, MsgType.getMethodId(MsgType.MSG_DELEGATE.getPath()));
        assertTrue(MsgType.getMethodId("0x6189d107").isCorssChain());
        assertEquals(MsgType.UNKNOWN, MsgType.getMethodId("0x12345678"));
        assertEquals("", MsgType.getMethodId(null).getTitle());
    }
}
