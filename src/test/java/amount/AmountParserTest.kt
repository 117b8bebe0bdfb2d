/*
 * Checks how AmountParser parses signed, padded, empty and unreadable text, and how it formats
 * dollars.
 */
package amount

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import java.math.BigDecimal

class AmountParserTest {

    @Test
    fun amountsKeepTheirScaleAndUnreadableTextIsZero() {
        assertEquals(BigDecimal("-2.50"), AmountParser.parse(" -2.50 "))
        // BigDecimal.equals compares scale, so this holds only because 0.00 keeps its two places
        // instead of becoming ZERO.
        assertNotEquals(BigDecimal.ZERO, AmountParser.parse("0.00"))
        assertEquals(BigDecimal.ZERO, AmountParser.parse(""))
        assertEquals(BigDecimal.ZERO, AmountParser.parse(null))
        assertEquals(BigDecimal.ZERO, AmountParser.parse("free"))
    }

    @Test
    fun formattedAmountsShowDollarsAndCents() {
        assertEquals("$12.50", AmountParser.format(AmountParser.parse("12.5")))
    }
}
