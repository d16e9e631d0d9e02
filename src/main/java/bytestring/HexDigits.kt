package bytestring

/** The sixteen lower-case hexadecimal digits, indexed by their value. */
internal val hexDigitChars =
    charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')
