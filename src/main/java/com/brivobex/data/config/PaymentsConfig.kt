/*
 * Groups the auto top-up, manual top-up and click-to-pay settings into one immutable value.
 */
package com.brivobex.data.config

data class PaymentsConfig(
    val autoTopup: AutoTopupConfig,
    val manualTopup: ManualTopupConfig,
    val clickToPay: ClickToPayConfig,
)
