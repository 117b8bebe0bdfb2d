/*
 * Checks and formats contact details entered by the user. The phone methods parse with
 * libphonenumber using AU as the default region, so a number without a country code is read as
 * Australian. A parse failure gives an empty string or false instead of an exception.
 */
package app.core

import android.content.Context
import android.text.TextUtils
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.util.regex.Pattern

object InputValidator {
    private val EMAIL_PATTERN = Pattern.compile(
        "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*"
                + "@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$"
    )

    private val MOBILE_PATTERN = Pattern.compile(
        "^(61)?+(\\+61)?+(0)?+[4][0-9]{8}\\z"
    )

    fun formatInternational(context: Context, number: String): String {
        val phoneUtil = PhoneNumberUtil.createInstance(context)
        try {
            val numberProto = phoneUtil.parse(number, "AU")
            return phoneUtil.format(numberProto, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL) ?: ""
        } catch (ignore: NumberParseException) {}
        return ""
    }

    /**
     * Accepts a number that is fully valid for its region, or one that only has a possible length
     * for a mobile number.
     */
    fun isValidMobile(context: Context, phoneNumber: String): Boolean {
        val phoneUtil = PhoneNumberUtil.createInstance(context)
        try {
            val number = phoneUtil.parse(phoneNumber, "AU")
            return phoneUtil.isValidNumber(number) || phoneUtil.isPossibleNumberForType(number, PhoneNumberUtil.PhoneNumberType.MOBILE)
        } catch (ignore: NumberParseException) {}
        return false
    }

    /**
     * Rejects empty input and any leading or trailing space, then requires EMAIL_PATTERN, whose
     * last label must be two or more letters.
     */
    fun isValidEmail(email: String): Boolean {
        return !(TextUtils.isEmpty(email)
                || email.startsWith(" ")
                || email.endsWith(" ")) &&
                EMAIL_PATTERN.matcher(email).matches()
    }
}
