/*
 * Converts between the server's amount text and BigDecimal, and formats amounts for display.
 */
package amount

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Reads the server's amount strings ("12.50", "-2.00") and shows amounts in dollars.
 */
object AmountParser {
    /**
     * Keeps the scale that the text gives ("0.00" stays 0.00); text that is no number, blank or
     * null reads as zero.
     */
    fun parse(amount: String?): BigDecimal =
        amount?.trim()?.toBigDecimalOrNull() ?: BigDecimal.ZERO

    /**
     * Rounds half up to cents: 12.345 shows as $12.35 and -2 as $-2.00; toPlainString keeps large
     * values out of exponent form.
     */
    fun format(amount: BigDecimal): String =
        "$" + amount.setScale(2, RoundingMode.HALF_UP).toPlainString()
}
