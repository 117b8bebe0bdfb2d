/*
 * Declares the two Retrofit GET endpoints for the general and payment configuration, each taking a
 * version query parameter and returning a Single.
 */
package com.brivobex.remote.config

import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.Single
import com.brivobex.remote.config.response.ConfigResponse
import com.brivobex.remote.config.response.PaymentConfigResponse

interface ConfigApi {
  @GET("config")
  fun fetchConfig(@Query("version") version: String): Single<ConfigResponse>

  @GET("config/payment")
  fun fetchPaymentConfig(@Query("version") version: String): Single<PaymentConfigResponse>
}
