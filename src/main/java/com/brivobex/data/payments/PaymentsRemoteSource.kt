/*
 * Declares the network-side payment operations as RxJava types. Operations that yield a resource
 * or list return Single, while auto top-up, pay-as-you-go and top-up return Completable and signal
 * only success or failure. Wallet credentials are tokenized into a card token, and a wallet
 * purchase takes a wallet token with an amount and reference number.
 */
package com.brivobex.data.payments

import gateway.GatewayType
import io.reactivex.Completable

import io.reactivex.Single

import com.brivobex.data.payments.model.AutoTopupRequest
import com.brivobex.data.payments.model.CreditCardEntity
import com.brivobex.data.payments.model.PaymentMethodEntity
import com.brivobex.data.payments.model.PaymentSourceEntity
import com.brivobex.data.payments.model.PaymentToken
import com.brivobex.data.payments.model.TopupPlanEntity
import com.brivobex.data.payments.model.TopupRequest
import com.brivobex.data.payments.model.WalletCredentialsEntity

interface PaymentsRemoteSource {
    fun addCard(creditCardEntity: CreditCardEntity, gateway: GatewayType): Single<PaymentSourceEntity>
    /**
     * PaymentsRepository has no counterpart for this method, so callers of the repository cannot
     * reach it.
     */
    fun createWalletPurchase(amount: Int, wallet: PaymentToken.WalletToken, referenceNo: String): Single<PaymentToken.WalletToken>
    fun deletePaymentSource(paymentSource: PaymentSourceEntity): Single<PaymentSourceEntity>
    fun fetchPaymentMethods(): Single<List<PaymentMethodEntity>>
    fun fetchPaymentSources(): Single<List<PaymentSourceEntity>>
    fun fetchTopupPlans(): Single<List<TopupPlanEntity>>
    fun setAutoTopup(autoTopupRequest: AutoTopupRequest): Completable
    fun setDefault(paymentSource: PaymentSourceEntity): Single<PaymentSourceEntity>
    /**
     * The source defaults to null, so callers may leave it out.
     */
    fun setPayAsYouGo(paymentSource: PaymentSourceEntity? = null): Completable
    fun tokenizeWalletCredentials(walletCredentials: WalletCredentialsEntity): Single<PaymentToken.TokenizedCard>
    fun topup(topupRequest: TopupRequest): Completable
}
