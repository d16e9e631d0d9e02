/*
 * Low-level helpers for byte arrays and integers: comparing byte ranges, validating an offset and
 * count against a size, reversing the byte order of Int and Short values, and formatting bytes and
 * ints as hex text. The hex functions index the hexDigitChars table with 4-bit nibbles from 0 to
 * 15. The functions are independent and share no state.
 */
package bytes

import bytestring.hexDigitChars

/**
 * Compares byteCount bytes pair by pair and returns false at the first mismatch, so a byteCount of
 * 0 returns true. No bounds are checked here, so a range past either array's end throws.
 */
internal fun ByteArray.rangeEquals(aOffset: Int, b: ByteArray, bOffset: Int, byteCount: Int): Boolean {
    for (i in 0 until byteCount) {
        if (this[i + aOffset] != b[i + bOffset]) return false
    }
    return true
}

internal fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
    // (offset or byteCount) is negative when either operand has its sign bit set, so one test
    // catches both negatives. Writing size - offset < byteCount avoids overflowing offset +
    // byteCount. Example: size=10, offset=4, byteCount=7 throws because 6 < 7.
    if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
        throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
    }
}

/**
 * Swaps the byte order, so 0x11223344 becomes 0x44332211. ushr moves the top byte down without
 * sign extension.
 */
internal fun Int.reverseBytesInt(): Int = (and(0x000000ff) shl 24
        or (and(0xff000000.toInt()) ushr 24)
        or (and(0x00ff0000) ushr 8)
        or (and(0x0000ff00) shl 8))

internal fun Short.reverseBytesShort(): Short {
    // Masking with 0xffff drops the sign extension of negative shorts before the shifts.
    val s = toInt() and 0xffff
    return ((s and 0x00ff) shl 8 or ((s and 0xff00) ushr 8)).toShort()
}

internal fun Byte.byteToHexString(): String {
    val result = CharArray(2)
    result[0] = hexDigitChars[(toInt() shr 4) and 0x0f]
    result[1] = hexDigitChars[toInt() and 0x0f]
    return String(result)
}

internal fun Int.intToHexString(): String {
    // Zero returns "0" directly instead of going through the leading-zero trimming below.
    if (this == 0) return "0"
    val result = CharArray(8)
    result[0] = hexDigitChars[this shr 28 and 0x0f]
    result[1] = hexDigitChars[this shr 24 and 0x0f]
    result[2] = hexDigitChars[this shr 20 and 0x0f]
    result[3] = hexDigitChars[this shr 16 and 0x0f]
    result[4] = hexDigitChars[this shr 12 and 0x0f]
    result[5] = hexDigitChars[this shr 8 and 0x0f]
    result[6] = hexDigitChars[this shr 4 and 0x0f]
    result[7] = hexDigitChars[this and 0x0f]
    // Skip leading zeros
    var offset: Int = 0
    // Trims leading '0' characters, so 0x1A0 yields three digits. Negative values keep all eight
    // digits because their top nibble is non-zero.
    while (offset < 8 && result[offset] == '0') {
        offset++
    }
    return String(result, offset, 8 - offset)
}
