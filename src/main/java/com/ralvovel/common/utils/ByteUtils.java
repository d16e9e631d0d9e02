/*
 * Converts between hex strings, raw byte arrays and fixed 32-byte buffers. hexStringToByteArray
 * strips a lowercase "0x" prefix through cleanHexPrefix before parsing, and strToByte32 uses
 * mergeByte to append zero padding.
 */
package com.ralvovel.common.utils;

import android.text.TextUtils;

public class ByteUtils {

    private static String cleanHexPrefix(String input) {
        if (containsHexPrefix(input)) {
            return input.substring(2);
        } else {
            return input;
        }
    }

    private static boolean containsHexPrefix(String input) {
        return !TextUtils.isEmpty(input) && input.length() > 1 && input.charAt(0) == '0' && input.charAt(1) == 'x';
    }

    public static byte[] hexStringToByteArray(String s) {
        s = cleanHexPrefix(s);
        int len = s.length();
        if (len == 0) {
            return new byte[0];
        }
        int startIdx = 0;
        byte[] data;
        // An odd-length string puts its first digit alone in data[0], and later pairs land at
        // (i+1)/2. For "0xabc": len is 3, data[0] becomes 0x0a, then i=1 writes 0xbc into data[1].
        if (len % 2 != 0) {
            data = new byte[len / 2 + 1];
            data[0] = (byte) Character.digit(s.charAt(0), 16);
            startIdx = 1;
        } else {
            data = new byte[len / 2];
        }
        for (int i = startIdx; i < len; i += 2) {
            data[(i + 1) / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }

    public static byte[] mergeByte(byte[] byte1, byte[] byte2) {
        byte[] byte3 = new byte[byte1.length + byte2.length];
        System.arraycopy(byte1, 0, byte3, 0, byte1.length);
        System.arraycopy(byte2, 0, byte3, byte1.length, byte2.length);
        return byte3;
    }

    /**
     * convert string to byte32
     */
    public static byte[] strToByte32(String strs) {
        // Encodes with the platform default charset. Input of 32 bytes or more comes back at its
        // full length, not truncated.
        byte[] data = strs.getBytes();
        if (data.length < 32) {
            byte[] bytes = new byte[32 - data.length];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = 0;
            }
            data = mergeByte(data, bytes);
        }
        return data;
    }


    public static String toHexString(byte[] data) {
        return toHexString(data, 0, data.length);
    }

    private static String toHexString(byte[] data, int offset, int length) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = offset; i < offset + length; i++) {
            // Masking with 0xFF stops negative bytes from sign-extending, so (byte)-1 prints as
            // "ff". Output is lowercase with no prefix.
            stringBuilder.append(String.format("%02x", data[i] & 0xFF));
        }
        return stringBuilder.toString();
    }


    public static int hex2Decimal(String s) {
        String digits = "0123456789ABCDEF";
        s = s.toUpperCase();
        int val = 0;
        // Accumulates digits from the most significant one: "1a" gives 1, then 16*1+10 = 26. No
        // "0x" prefix is stripped, and values above 7FFFFFFF wrap into negative ints.
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            int d = digits.indexOf(c);
            val = 16 * val + d;
        }
        return val;

    }
}
