/*
 * Tests whether bit 0x20 is set in flags: 0x21 gives true and 0x1F gives false.
 */
package ffi.error;

public final class FlagUtils {

    public static boolean isBitSet(int flags) {
        return (flags & 0x20) != 0;
    }
}
