/*
 * Converts the network configuration response into the data layer's ConfigEntity in one pass, with
 * no checks and no defaults. Most entity parts are read from the response's features section.
 * Others copy whole top-level sections, such as urls, maintenance and the two default payment
 * source sections. The menu is handed over as the same object. Manual top-up draws on both places:
 * its flag comes from features and its minimum from the separate topup section.
 */
package com.brivobex.remote.config.response

import com.brivobex.data.config.AndroidConfig
import com.brivobex.data.config.AutoTopupConfig
import com.brivobex.data.config.ClickToPayConfig
import com.brivobex.data.config.ConfigEntity
import com.brivobex.data.config.DefaultPaymentSourceConfig
import com.brivobex.data.config.EmailConfig
import com.brivobex.data.config.LoggingConfig
import com.brivobex.data.config.MaintenanceConfig
import com.brivobex.data.config.ManualTopupConfig
import com.brivobex.data.config.NewSignUpDefaultPaymentSourceConfig
import com.brivobex.data.config.NoWasteConfig
import com.brivobex.data.config.OrderMinimizationConfig
import com.brivobex.data.config.OrderPartyConfig
import com.brivobex.data.config.PaymentsConfig
import com.brivobex.data.config.ReferralConfig
import com.brivobex.data.config.ReferralMessage
import com.brivobex.data.config.UrlConfig

/**
 * A stateless singleton, so its map function can be passed as a function reference to RxJava's map
 * without creating an instance.
 */
object ConfigResponseMapper {

  /**
   * Builds the result by reading nested properties directly, so a chain like
   * features.payment.click_to_pay reaches three levels down. Values are copied exactly as they
   * arrive. For example, a loadingDurationInSec of 2.5 becomes 2.5 in ClickToPayConfig, and
   * expirationInSec is stored under the name expiration with no unit conversion. Any exception
   * thrown here propagates out of map, and the Single in ConfigRemoteSourceImpl then reports it as
   * an error.
   */
  fun map(from: ConfigResponse): ConfigEntity {
    // ConfigEntity and UrlConfig receive positional arguments, so the order here decides which
    // constructor parameter gets each part. For ConfigEntity that order is email, urls, Android,
    // order party, payments, referral, menu, order minimization, no waste, maintenance, default
    // payment source, new sign-up default payment source, logging. The referral message map always
    // holds exactly six keys, each built from its own channel section, and FACEBOOK takes the
    // facebookTimeline texts. Looking up "SMS" returns the sms body and title, while an unlisted
    // key such as "WHATSAPP" gets null from the Map.
    return ConfigEntity(
        EmailConfig(from.emails.support),
        UrlConfig(
            from.urls.faq,
            from.urls.terms,
            from.urls.privacy,
            from.urls.app_download
        ),
        AndroidConfig(
            from.features.android.write_review.enabled
        ),
        OrderPartyConfig(
            from.features.order_party.enabled
        ),
        PaymentsConfig(
            autoTopup = AutoTopupConfig(
                isEnabled = from.features.payment.auto_topup.enabled
            ),
            manualTopup = ManualTopupConfig(
                isEnabled = from.features.payment.manual_topup.enabled,
                minimum = from.topup.minimum
            ),
            clickToPay = ClickToPayConfig(
                isEnabled = from.features.payment.click_to_pay.enabled,
                loadingDurationInSec = from.features.payment.click_to_pay.loadingDurationInSec
            )
        ),
        ReferralConfig(
            details = from.referAFriendCafe.details,
            disclaimer = from.referAFriendCafe.disclaimer,
            referCafeDetails = from.referAFriendCafe.referCafeDetails,
            referCafeDisclaimer = from.referAFriendCafe.referCafeDisclaimer,
            referCafeHeader = from.referAFriendCafe.referCafeHeader,
            referCafeImage = from.referAFriendCafe.referCafeImage,
            referCafePlaceholderAddress = from.referAFriendCafe.referCafePlaceholderAddress,
            referCafePlaceholderCafe = from.referAFriendCafe.referCafePlaceholderCafe,
            referCafePlaceholderEmail = from.referAFriendCafe.referCafePlaceholderEmail,
            referCafePlaceholderOwner = from.referAFriendCafe.referCafePlaceholderOwner,
            referCafeTitle = from.referAFriendCafe.referCafeTitle,
            referFriendHeader = from.referAFriendCafe.referFriendHeader,
            referFriendImage = from.referAFriendCafe.referFriendImage,
            referFriendTitle = from.referAFriendCafe.referFriendTitle,
            referralCodeHeader = from.referAFriendCafe.referralCodeHeader,
            referralCodeMessage = from.referAFriendCafe.referralCodeMessage,
            referralCodeTitle = from.referAFriendCafe.referralCodeTitle,
            referralMessageMap = mapOf(
                "EMAIL" to ReferralMessage(
                    body = from.referAFriendCafe.email.body,
                    title = from.referAFriendCafe.email.title
                ),
                "FACEBOOK" to ReferralMessage(
                    body = from.referAFriendCafe.facebookTimeline.body,
                    title = from.referAFriendCafe.facebookTimeline.title
                ),
                "FACEBOOK_MESSENGER" to ReferralMessage(
                    body = from.referAFriendCafe.facebookMessenger.body,
                    title = from.referAFriendCafe.facebookMessenger.title
                ),
                "TWITTER" to ReferralMessage(
                    body = from.referAFriendCafe.twitter.body,
                    title = from.referAFriendCafe.twitter.title
                ),
                "GOOGLE" to ReferralMessage(
                    body = from.referAFriendCafe.google.body,
                    title = from.referAFriendCafe.google.title
                ),
                "SMS" to ReferralMessage(
                    body = from.referAFriendCafe.sms.body,
                    title = from.referAFriendCafe.sms.title
                )
            )
        ),
        from.menu,
        OrderMinimizationConfig(
            isEnabled = from.features.orderMinimization.enabled,
            maxMinimizedOrders = from.features.orderMinimization.maxMinimizedOrders,
            expiration = from.features.orderMinimization.expirationInSec
        ),
        NoWasteConfig(
            isEnabled = from.features.noWaste.enabled
        ),
        MaintenanceConfig(
            default = from.maintenance.`default`,
            consumerAndroid = from.maintenance.consumer_android
        ),
        DefaultPaymentSourceConfig(
            android = from.defaultPaymentSource.android,
            web = from.defaultPaymentSource.web
        ),
        NewSignUpDefaultPaymentSourceConfig(
            android = from.newSignUpDefaultPaymentSource.android,
            thresholdSeconds = from.newSignUpDefaultPaymentSource.threshold_seconds
        ),
        LoggingConfig(
            orderStatusPollEnabled = from.features.logging.poll_order_status.enabled
        )
    )
  }
}
