package bytes

import kotlin.text.Charsets

/** Returns the UTF-8 encoded bytes of this string. */
fun String.asUtf8ToByteArray(): ByteArray = toByteArray(Charsets.UTF_8)

/** Returns a string decoded from this in UTF-8.  */
fun ByteArray.toUtf8String(): String = String(this, Charsets.UTF_8)
