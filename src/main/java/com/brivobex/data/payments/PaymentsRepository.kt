/*
 * Defines the payment operations used by callers above the data layer. Fetches are get-prefixed
 * here, while the other names mirror the remote source. The interface adds the locally stored
 * Google Pay default flag and leaves out the remote wallet purchase. Results come back as Single,
 * or as Completable where only success or failure is reported.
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

interface PaymentsRepository {
    fun addCard(creditCardEntity: CreditCardEntity, gatewayType: GatewayType): Single<PaymentSourceEntity>
    fun deletePaymentSource(paymentSource: PaymentSourceEntity): Single<PaymentSourceEntity>
    fun getIsGooglePayDefault(): Single<Boolean>
    fun getPaymentMethods(): Single<List<PaymentMethodEntity>>
    fun getPaymentSources(): Single<List<PaymentSourceEntity>>
    fun getTopupPlans(): Single<List<TopupPlanEntity>>
    fun setAutoTopup(autoTopupRequest: AutoTopupRequest): Completable
    fun setDefault(paymentSource: PaymentSourceEntity): Single<PaymentSourceEntity>
    fun setIsGooglePayDefault(isDefault: Boolean): Single<Boolean>
    /**
     * The source defaults to null, so it may be omitted.
     */
    fun setPayAsYouGo(paymentSource: PaymentSourceEntity? = null): Completable
    fun tokenizeWalletCredentials(walletCredentials: WalletCredentialsEntity): Single<PaymentToken.TokenizedCard>
    fun topup(request: TopupRequest): Completable
}
