/*
 * Attaches text listeners to card form fields and reports changes through callbacks. The number
 * watcher strips non-digits, picks a brand from the leading digits, and checks the length for that
 * brand plus the Luhn checksum. The expiry watcher normalises the text with formatExpiry and
 * compares it with the current month. Each watcher keeps its last result in captured locals and
 * calls back only when that result changes.
 */
package cardinput

import android.widget.EditText
import com.brivobex.data.payments.model.PaymentSourceEntity
import com.brivobex.data.payments.model.PaymentSourceEntity.Companion.DINERS_CARD_LENGTH
import core.addAfterTextChangedListener
import java.util.Calendar

/**
 * Watches the fields of a card entry form: tells the brand as the number is typed, and whether the
 * number and the expiry are valid, each time that changes.
 */
object CardInputHelper {

    fun watchCardNumber(
        view: EditText,
        onPaymentChanged: (PaymentSourceEntity.Type?) -> Unit,
        onValidChanged: (Boolean) -> Unit,
    ) {
        // The starting values are null and false, so a callback fires only once the text yields a
        // brand or a valid number.
        var type: PaymentSourceEntity.Type? = null
        var valid = false
        view.addAfterTextChangedListener { text ->
            val digits = text.filter(Char::isDigit)
            val newType = cardType(digits)
            if (newType != type) {
                type = newType
                onPaymentChanged(newType)
            }
            // A null brand falls back to DEFAULT_CARD_LENGTH.
            val newValid = digits.length == (newType?.cardLength ?: PaymentSourceEntity.DEFAULT_CARD_LENGTH) &&
                passesLuhn(digits)
            if (newValid != valid) {
                valid = newValid
                onValidChanged(newValid)
            }
        }
    }

    fun watchExpiry(view: EditText, onValidChanged: (Boolean) -> Unit) {
        var valid = false
        view.addAfterTextChangedListener { text ->
            val newValid = isValidExpiry(text)
            if (newValid != valid) {
                valid = newValid
                onValidChanged(newValid)
            }
        }
    }

    /** "0527", "05/27" and "5/27" all become "05/27". */
    fun formatExpiry(text: String): String {
        val parts = text.split("/")
        // Exactly one slash splits the text into a trimmed month and year. Otherwise non-digits
        // are dropped and the last two digits are the year: "0527" gives "05" and "27", while "1"
        // gives "" and "1", which becomes "00/1".
        val (month, year) = if (parts.size == 2) {
            parts[0].trim() to parts[1].trim()
        } else {
            val digits = text.filter(Char::isDigit)
            digits.dropLast(2) to digits.takeLast(2)
        }
        return month.padStart(2, '0') + "/" + year.takeLast(2)
    }

    private fun isValidExpiry(text: String): Boolean {
        val expiry = formatExpiry(text)
        val month = expiry.substringBefore("/").toIntOrNull() ?: return false
        val year = expiry.substringAfter("/").toIntOrNull() ?: return false
        // The length check rejects short years; for example, "5/7" formats to "05/7".
        if (month !in 1..12 || expiry.length != 5) return false
        val now = Calendar.getInstance()
        val thisYear = now.get(Calendar.YEAR) % 100
        // Calendar.MONTH counts from 0, hence the +1, so a card stays valid through its printed
        // month.
        return year > thisYear || (year == thisYear && month >= now.get(Calendar.MONTH) + 1)
    }

    private fun cardType(digits: String): PaymentSourceEntity.Type? {
        val two = digits.take(2).toIntOrNull() ?: return null
        val four = digits.take(4).toIntOrNull() ?: 0
        return when {
            digits.startsWith("4") -> PaymentSourceEntity.Type.Visa
            // Checked after Visa, so a leading 4 never reaches here. The 2221..2720 range only
            // matches once four digits are typed.
            two in 51..55 || four in 2221..2720 -> PaymentSourceEntity.Type.Mastercard
            two == 34 || two == 37 -> PaymentSourceEntity.Type.Amex
            two == 36 || two == 38 || two == 39 || digits.take(3).toInt() in 300..305 ->
                PaymentSourceEntity.Type.Diners(DINERS_CARD_LENGTH)
            else -> null
        }
    }

    private fun passesLuhn(digits: String): Boolean =
        digits.reversed().mapIndexed { index, c ->
            val d = c - '0'
            // From the right, every second digit is doubled, minus 9 when over 9. For example,
            // "59" reverses to 9 and 5; 5 doubles to 10, which becomes 1, and 9+1=10 passes.
            if (index % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
        }.sum() % 10 == 0
}
