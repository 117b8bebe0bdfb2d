/*
 * Implements PaymentsRepository by pure delegation: each call returns the Rx stream of one source
 * unchanged, with no caching, mapping or error handling added. The Google Pay default flag is read
 * and written through the local source. Every other operation, including cards, payment sources,
 * plans, wallet tokenizing and top-ups, goes to the remote source.
 */
package com.brivobex.data.payments

import gateway.GatewayType

import com.brivobex.data.payments.model.AutoTopupRequest
import com.brivobex.data.payments.model.CreditCardEntity
import com.brivobex.data.payments.model.PaymentSourceEntity
import com.brivobex.data.payments.model.TopupRequest
import com.brivobex.data.payments.model.WalletCredentialsEntity

import javax.inject.Inject

/**
 * Both sources are injected, and the repository keeps no state of its own.
 */
class PaymentsDataRepository @Inject constructor(
    private val remoteSource: PaymentsRemoteSource,
    private val localSource: PaymentsLocalSource
) : PaymentsRepository {
    /**
     * The parameter is named gateway here but gatewayType in the interface, so named-argument
     * calls must use whichever name belongs to the declared type of the receiver.
     */
    override fun addCard(creditCardEntity: CreditCardEntity, gateway: GatewayType) =
        remoteSource.addCard(creditCardEntity, gateway)

    override fun deletePaymentSource(paymentSource: PaymentSourceEntity) =
        remoteSource.deletePaymentSource(paymentSource)

    /**
     * Reads the local flag only; setDefault on the remote source does not touch it.
     */
    override fun getIsGooglePayDefault() =
        localSource.getIsGooglePayDefault()

    override fun getPaymentMethods() =
        remoteSource.fetchPaymentMethods()

    override fun getPaymentSources() =
        remoteSource.fetchPaymentSources()

    override fun getTopupPlans() =
        remoteSource.fetchTopupPlans()

    override fun setAutoTopup(autoTopupRequest: AutoTopupRequest) =
        remoteSource.setAutoTopup(autoTopupRequest)

    override fun setDefault(paymentSource: PaymentSourceEntity) =
        remoteSource.setDefault(paymentSource)

    override fun setIsGooglePayDefault(isDefault: Boolean) =
        localSource.setIsGooglePayDefault(isDefault)

    /**
     * A null source is passed on as is, and omitting the argument gives null through the interface
     * default.
     */
    override fun setPayAsYouGo(paymentSource: PaymentSourceEntity?) =
        remoteSource.setPayAsYouGo(paymentSource)

    override fun tokenizeWalletCredentials(walletCredentials: WalletCredentialsEntity) =
        remoteSource.tokenizeWalletCredentials(walletCredentials)

    override fun topup(request: TopupRequest) =
        remoteSource.topup(request)
}
