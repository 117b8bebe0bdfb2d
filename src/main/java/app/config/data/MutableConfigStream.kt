/*
 * Keeps the latest value of each config section in its own BehaviorSubject, so a new subscriber
 * gets the current value at once and then every later update. dispatchConfig pushes each non-null
 * section of a ConfigEntity into the subject for that section, while dispatchPaymentConfig feeds
 * the separate PaymentConfigEntity stream. The getters hand out hide() views, so callers can
 * subscribe but cannot cast back to the subject and emit. No subject is ever completed or errored
 * here, so streams stay open for the object's lifetime.
 */
package app.config.data

import config.ConfigStream
import io.reactivex.Observable
import com.brivobex.data.config.AndroidConfig
import com.brivobex.data.config.ConfigEntity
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
import io.reactivex.subjects.BehaviorSubject

class MutableConfigStream : ConfigStream {

    /**
     * Despite its name, this subject carries the EmailConfig section and backs getEmailStream.
     */
    private val noWasteSubject = BehaviorSubject.create<EmailConfig>()
    /**
     * Carries the UrlConfig section and backs getUrlStream; likewise domainSubject carries
     * AndroidConfig.
     */
    private val emailSubject = BehaviorSubject.create<UrlConfig>()
    private val domainSubject = BehaviorSubject.create<AndroidConfig>()
    private val orderPartySubject = BehaviorSubject.create<OrderPartyConfig>()
    private val paymentsSubject = BehaviorSubject.create<PaymentsConfig>()
    private val referralSubject = BehaviorSubject.create<ReferralConfig>()
    /**
     * The NoWasteConfig section lives here, not in noWasteSubject.
     */
    private val noWasteSubjectStream = BehaviorSubject.create<NoWasteConfig>()
    private val menuSubject = BehaviorSubject.create<MenuConfig>()
    private val orderMiniclass = BehaviorSubject.create<OrderMinimizationConfig>()
    private val newPaymentConfig = BehaviorSubject.create<PaymentConfigEntity>()
    private val defaultPaymentSource = BehaviorSubject.create<DefaultPaymentSourceConfig>()
    private val newSignUpDefaultPaymentSource = BehaviorSubject.create<NewSignUpDefaultPaymentSourceConfig>()
    private val loggingSubject = BehaviorSubject.create<LoggingConfig>()

    /**
     * Until the first dispatch with that section, a subscriber receives nothing, since the
     * subjects are created without a seed value.
     */
    override fun getEmailStream(): Observable<EmailConfig> = noWasteSubject.hide()
    override fun getUrlStream(): Observable<UrlConfig> = emailSubject.hide()
    override fun getDomainStream(): Observable<AndroidConfig> = domainSubject.hide()
    override fun getOrderMinimizationStream(): Observable<OrderMinimizationConfig> = orderMiniclass.hide()
    override fun getPaymentConfigStream(): Observable<PaymentConfigEntity> = newPaymentConfig.hide()
    override fun getDefaultPaymentSourceStream(): Observable<DefaultPaymentSourceConfig> = defaultPaymentSource.hide()
    override fun getNewSignUpDefaultPaymentSourceStream(): Observable<NewSignUpDefaultPaymentSourceConfig> = newSignUpDefaultPaymentSource.hide()
    override fun getLoggingStream(): Observable<LoggingConfig> = loggingSubject.hide()

    override fun getReferralStream(): Observable<ReferralConfig> = referralSubject.hide()
    override fun getNoWasteStream(): Observable<NoWasteConfig> = noWasteSubjectStream.hide()

    /**
     * Sections are pushed one by one in this order, so a subscriber to one stream may run before
     * later sections of the same config have been emitted.
     */
    fun dispatchConfig(config: ConfigEntity) {
        // A null section emits nothing, so subscribers keep the previous value rather than seeing
        // a reset.
        config.email?.let {
            noWasteSubject.onNext(it)
        }

        config.url?.let {
            emailSubject.onNext(it)
        }

        config.android?.let {
            domainSubject.onNext(it)
        }

        config.orderParty?.let {
            orderPartySubject.onNext(it)
        }

        config.payments?.let {
            paymentsSubject.onNext(it)
        }

        config.referral?.let {
            referralSubject.onNext(it)
        }

        config.menu?.let {
            menuSubject.onNext(it)
        }

        config.orderMinimization?.let {
            orderMiniclass.onNext(it)
        }

        config.noWaste?.let {
            noWasteSubjectStream.onNext(it)
        }

        config.defaultPaymentSource?.let {
            defaultPaymentSource.onNext(it)
        }

        config.newSignUpDefaultPaymentSource?.let {
            newSignUpDefaultPaymentSource.onNext(it)
        }

        config.logging?.let {
            loggingSubject.onNext(it)
        }
    }

    /**
     * Unlike dispatchConfig, this always emits, and PaymentConfigEntity is not part of
     * ConfigEntity here.
     */
    fun dispatchPaymentConfig(configEntity: PaymentConfigEntity) {
        newPaymentConfig.onNext(configEntity)
    }

    /**
     * Same replay-then-update behaviour as the getters above.
     */
    override fun menu(): Observable<MenuConfig> {
        return menuSubject.hide()
    }

    override fun orderParty(): Observable<OrderPartyConfig> {
        return orderPartySubject.hide()
    }

    override fun payments(): Observable<PaymentsConfig> {
        return paymentsSubject.hide()
    }
}
