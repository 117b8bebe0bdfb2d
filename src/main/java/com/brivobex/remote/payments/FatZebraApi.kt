/*
 * Retrofit declarations for the card gateway: card and wallet tokenization post to credit_cards,
 * and card verification and wallet purchases post to purchases. Each call takes the Authorization
 * header value verbatim from its caller. Each returns a Single of the raw Retrofit Response, so
 * non-2xx statuses arrive as values that callers must check rather than as stream errors.
 */
package com.brivobex.remote.payments

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

import io.reactivex.Single

import com.brivobex.data.payments.model.WalletCredentialsEntity
import com.brivobex.data.payments.model.WalletPurchaseResponse
import com.brivobex.remote.payments.request.CardVerificationRequest
import com.brivobex.remote.payments.request.TokenizeCardRequest
import com.brivobex.remote.payments.request.WalletPurchaseRequest
import com.brivobex.remote.payments.response.TokenizeCardResponse
import com.brivobex.remote.payments.response.VerifyCardResponse

import retrofit2.Response

interface FatZebraApi {

    @POST("credit_cards")
    fun tokenizeCard(
        @Body request: TokenizeCardRequest,
        @Header("Authorization") credentials: String,
    ): Single<Response<TokenizeCardResponse>>

    @POST("purchases")
    fun verifyCard(
        @Body request: CardVerificationRequest,
        @Header("Authorization") credentials: String,
    ): Single<Response<VerifyCardResponse>>

    @POST("purchases")
    fun walletPurchase(
        @Body request: WalletPurchaseRequest,
        @Header("Authorization") credentials: String,
    ): Single<Response<WalletPurchaseResponse>>

    /**
     * Shares the credit_cards endpoint and response type with tokenizeCard but sends wallet
     * credentials as the body.
     */
    @POST("credit_cards")
    fun tokenizeWallet(
        @Body request: WalletCredentialsEntity,
        @Header("Authorization") credentials: String,
    ): Single<Response<TokenizeCardResponse>>
}
