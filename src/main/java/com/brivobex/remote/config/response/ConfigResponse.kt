/*
 * Top-level configuration response whose nested sections ConfigResponseMapper flattens into a
 * ConfigEntity. The menu section already uses the data-layer MenuConfig type.
 */
package com.brivobex.remote.config.response

import com.brivobex.data.config.MenuConfig
import com.brivobex.remote.Status

/**
 * All eleven properties have non-null types, so Kotlin callers read each section without null
 * checks.
 */
data class ConfigResponse(val brandName: String,
                          val emails: Emails,
                          val features: Features,
                          val menu: MenuConfig,
                          val referAFriendCafe: ReferAFriendCafe,
                          val status: Status,
                          val topup: Topup,
                          val urls: Urls,
                          val maintenance: Maintenance,
                          val defaultPaymentSource: DefaultPaymentSource,
                          val newSignUpDefaultPaymentSource: NewSignUpDefaultPaymentSource)
