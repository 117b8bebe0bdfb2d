package app.config.data

import a7.o_2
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
import io.reactivex.subjects.a_2

/**
 * One subject per config section. Only dispatchConfig and dispatchPaymentConfig write to them; the
 * overrides only read.
 */
class MutableConfigStream : ConfigStream {

    /**
     * Carries EmailConfig and is read by getEmailStream, whatever the field name says.
     */
    private val noWasteSubject = a_2.f1<EmailConfig>()
    /**
     * Carries UrlConfig and is read by getUrlStream.
     */
    private val emailSubject = a_2.f1<UrlConfig>()
    /**
     * Carries AndroidConfig and is read by getDomainStream.
     */
    private val domainSubject = a_2.f1<AndroidConfig>()
    private val orderPartySubject = a_2.f1<OrderPartyConfig>()
    private val paymentsSubject = a_2.f1<PaymentsConfig>()
    private val referralSubject = a_2.f1<ReferralConfig>()
    private val noWasteSubjectStream = a_2.f1<NoWasteConfig>()
    private val menuSubject = a_2.f1<MenuConfig>()
    private val orderMiniclass = a_2.f1<OrderMinimizationConfig>()
    /**
     * Written only by dispatchPaymentConfig; dispatchConfig never touches it.
     */
    private val newPaymentConfig = a_2.f1<PaymentConfigEntity>()
    private val defaultPaymentSource = a_2.f1<DefaultPaymentSourceConfig>()
    private val newSignUpDefaultPaymentSource = a_2.f1<NewSignUpDefaultPaymentSourceConfig>()
    private val loggingSubject = a_2.f1<LoggingConfig>()

    override fun getEmailStream(): o_2<EmailConfig> = noWasteSubject.c0()
    override fun getUrlStream(): o_2<UrlConfig> = emailSubject.c0()
    override fun getDomainStream(): o_2<AndroidConfig> = domainSubject.c0()
    override fun getOrderMinimizationStream(): o_2<OrderMinimizationConfig> = orderMiniclass.c0()
    override fun getPaymentConfigStream(): o_2<PaymentConfigEntity> = newPaymentConfig.c0()
    override fun getDefaultPaymentSourceStream(): o_2<DefaultPaymentSourceConfig> = defaultPaymentSource.c0()
    override fun getNewSignUpDefaultPaymentSourceStream(): o_2<NewSignUpDefaultPaymentSourceConfig> = newSignUpDefaultPaymentSource.c0()
    override fun getLoggingStream(): o_2<LoggingConfig> = loggingSubject.c0()

    override fun getReferralStream(): o_2<ReferralConfig> = referralSubject.c0()
    override fun getNoWasteStream(): o_2<NoWasteConfig> = noWasteSubjectStream.c0()

    /**
     * Emits each non-null section of config on its own subject, in the order below. A null section
     * emits nothing, so one ConfigEntity can update only some streams.
     */
    fun dispatchConfig(config: ConfigEntity) {
        config.email?.let {
            noWasteSubject.c(it)
        }

        config.url?.let {
            emailSubject.c(it)
        }

        config.android?.let {
            domainSubject.c(it)
        }

        config.orderParty?.let {
            orderPartySubject.c(it)
        }

        config.payments?.let {
            paymentsSubject.c(it)
        }

        config.referral?.let {
            referralSubject.c(it)
        }

        config.menu?.let {
            menuSubject.c(it)
        }

        config.orderMinimization?.let {
            orderMiniclass.c(it)
        }

        config.noWaste?.let {
            noWasteSubjectStream.c(it)
        }

        config.defaultPaymentSource?.let {
            defaultPaymentSource.c(it)
        }

        config.newSignUpDefaultPaymentSource?.let {
            newSignUpDefaultPaymentSource.c(it)
        }

        config.logging?.let {
            loggingSubject.c(it)
        }
    }

    /**
     * Payment config arrives apart from ConfigEntity. The parameter is non-null, so every call
     * emits.
     */
    fun dispatchPaymentConfig(configEntity: PaymentConfigEntity) {
        newPaymentConfig.c(configEntity)
    }

    override fun menu(): o_2<MenuConfig> {
        return menuSubject.c0()
    }

    override fun orderParty(): o_2<OrderPartyConfig> {
        return orderPartySubject.c0()
    }

    override fun payments(): o_2<PaymentsConfig> {
        return paymentsSubject.c0()
    }
}
