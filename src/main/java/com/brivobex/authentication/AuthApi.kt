/*
 * Retrofit endpoints for token exchange, social account linking and unlinking, and token refresh.
 * exchangeToken and linkSocial return the raw Response so handleErrorResponse can read error
 * bodies, while refreshToken and unLinkSocial, through the RxJava adapter, emit non-2xx replies as
 * stream errors.
 */
package com.brivobex.authentication

import com.brivobex.authentication.model.AuthEntity
import com.brivobex.authentication.model.AuthRequest
import com.brivobex.authentication.model.RefreshTokenRequest
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

interface AuthApi {

    @POST("auth")
    fun exchangeToken(@Body authRequest: AuthRequest): Single<Response<AuthEntity>>

    @POST("auth/associate")
    fun linkSocial(@Body request: AuthRequest): Single<Response<AuthEntity>>

    @DELETE("auth/associate/{associateType}")
    fun unLinkSocial(@Path("associateType") associateType: String): Single<Unit>

    @POST("auth/token")
    fun refreshToken(@Body refreshTokenRequest: RefreshTokenRequest): Single<AuthEntity>
}
