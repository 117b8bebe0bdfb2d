/*
 * Holds the whole remote configuration as one record of thirteen sections; every section is
 * nullable, so each reader must handle a missing section itself.
 */
package com.brivobex.data.config

data class ConfigEntity(
    val email: EmailConfig?,
    val url: UrlConfig?,
    val android: AndroidConfig?,
    val orderParty: OrderPartyConfig?,
    val payments: PaymentsConfig?,
    val referral: ReferralConfig?,
    val menu: MenuConfig?,
    val orderMinimization: OrderMinimizationConfig?,
    val noWaste: NoWasteConfig?,
    val maintenance: MaintenanceConfig?,
    val defaultPaymentSource: DefaultPaymentSourceConfig?,
    val newSignUpDefaultPaymentSource: NewSignUpDefaultPaymentSourceConfig?,
    val logging: LoggingConfig?
)
