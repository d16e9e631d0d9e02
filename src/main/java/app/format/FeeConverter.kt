package app.format

import app.helper.NumberFormatter

/**
 * Turns a fee in a chain's smallest unit into a plain decimal string: 2100 with 8 decimals gives
 * "0.000021". Unparsable input gives "0".
 */
object FeeConverter {
    fun formatUnits(value: String?, decimals: Int): String = NumberFormatter.toPlainTokenAmount(decimals, value)
}
