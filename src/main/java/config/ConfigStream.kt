/*
 * Each section of the remote config is a separate typed Observable, so a consumer subscribes to
 * just the section it uses and combines it with Rx operators. Screens get an instance through
 * CoreDependencies.configStream(). The interface only reads; how and when sections are published
 * is left to the implementation.
 */
package config

import com.brivobex.data.config.AndroidConfig
import com.brivobex.data.config.DefaultPaymentSourceConfig
import com.brivobex.data.config.EmailConfig
import com.brivobex.data.config.LoggingConfig
import com.brivobex.data.config.MenuConfig
import com.brivobex.data.config.NewSignUpDefaultPaymentSourceConfig
import com.brivobex.data.config.NoWasteConfig
import com.brivobex.data.config.OrderMinimizationConfig
import com.brivobex.data.config.OrderPartyConfig
import com.brivobex.data.config.PaymentConfigEntity
import com.brivobex.data.config.PaymentsConfig
import com.brivobex.data.config.ReferralConfig
import com.brivobex.data.config.UrlConfig
import io.reactivex.Observable

/**
 * The sections of the remote config, each as its own stream (see app.config.data.MutableConfigStream).
 */
interface ConfigStream {
    /**
     * Each method returns the stream for one config type. The naming varies: most use get…Stream,
     * and the last three use a short noun.
     */
    fun getEmailStream(): Observable<EmailConfig>
    fun getUrlStream(): Observable<UrlConfig>
    fun getDomainStream(): Observable<AndroidConfig>
    fun getOrderMinimizationStream(): Observable<OrderMinimizationConfig>
    fun getPaymentConfigStream(): Observable<PaymentConfigEntity>
    fun getDefaultPaymentSourceStream(): Observable<DefaultPaymentSourceConfig>
    fun getNewSignUpDefaultPaymentSourceStream(): Observable<NewSignUpDefaultPaymentSourceConfig>
    fun getLoggingStream(): Observable<LoggingConfig>
    fun getReferralStream(): Observable<ReferralConfig>
    fun getNoWasteStream(): Observable<NoWasteConfig>
    fun menu(): Observable<MenuConfig>
    fun orderParty(): Observable<OrderPartyConfig>
    fun payments(): Observable<PaymentsConfig>
}
