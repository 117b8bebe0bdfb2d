/*
 * Holds the default payment source for new sign-ups, together with a threshold in seconds.
 */
package com.brivobex.data.config

data class NewSignUpDefaultPaymentSourceConfig(
    val android: String,
    val thresholdSeconds: Long
){
    /**
     * True when android equals "clicktopay" ignoring case, so "ClickToPay" also counts; any other
     * value gives false.
     */
    val isClickToPayDefault get() = android.equals("clicktopay", true)
}
