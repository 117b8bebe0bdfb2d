package currency

import amount.AmountParser
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * An amount as the server sends it ("4.50", "-1.00") or as the receipt shows it ("$9.00"), as a
 * number; no number reads as zero.
 */
fun String.parseAmount(): BigDecimal = AmountParser.parse(replace("$", ""))

/** A number with two decimals and no currency sign, e.g. -1.5 as "-1.50". */
fun BigDecimal.formatAmount(): String = setScale(2, RoundingMode.HALF_UP).toPlainString()
