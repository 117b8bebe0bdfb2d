package com.brivobex.remote.payments

import J9.a_2
import J9.i_2
import J9.o_2

import a7.w_2

import com.brivobex.data.payments.model.WalletCredentialsEntity
import com.brivobex.data.payments.model.WalletPurchaseResponse
import com.brivobex.remote.payments.request.CardVerificationRequest
import com.brivobex.remote.payments.request.TokenizeCardRequest
import com.brivobex.remote.payments.request.WalletPurchaseRequest
import com.brivobex.remote.payments.response.TokenizeCardResponse
import com.brivobex.remote.payments.response.VerifyCardResponse

import retrofit2.y_2

/**
 * Each call takes the Authorization header as a parameter rather than from a shared interceptor.
 */
internal interface FatZebraApi {

    @o_2("credit_cards")
    fun tokenizeCard(
        @a_2 request: TokenizeCardRequest,
        @i_2("Authorization") credentials: String,
    ): w_2<y_2<TokenizeCardResponse>>

    /**
     * Card verification and wallet purchase post to the same "purchases" path, differing only in
     * request body.
     */
    @o_2("purchases")
    fun verifyCard(
        @a_2 request: CardVerificationRequest,
        @i_2("Authorization") credentials: String,
    ): w_2<y_2<VerifyCardResponse>>

    @o_2("purchases")
    fun walletPurchase(
        @a_2 request: WalletPurchaseRequest,
        @i_2("Authorization") credentials: String,
    ): w_2<y_2<WalletPurchaseResponse>>

    /**
     * Wallet credentials post to the same "credit_cards" path as card tokenization and reuse its
     * response type.
     */
    @o_2("credit_cards")
    fun tokenizeWallet(
        @a_2 request: WalletCredentialsEntity,
        @i_2("Authorization") credentials: String,
    ): w_2<y_2<TokenizeCardResponse>>
}
