/*
 * Bundles the auto top-up, manual top-up and click-to-pay settings into one value.
 */
package com.brivobex.remote.config.response

data class Payment(
    val auto_topup: AutoTopup,
    val manual_topup: ManualTopup,
    val click_to_pay: ClickToPay
)
