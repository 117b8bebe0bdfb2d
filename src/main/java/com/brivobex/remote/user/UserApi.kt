/*
 * Declares the Retrofit endpoints for the signed-in customer's profile, registration, password
 * reset, phone verification, photo upload and email lookup. Each call returns a Single wrapping
 * the raw Retrofit Response, so non-2xx statuses arrive as values for the caller to inspect rather
 * than as stream errors. Paths are relative to the base URL of whatever Retrofit instance creates
 * this interface.
 */
package com.brivobex.remote.user

import io.reactivex.Single
import com.brivobex.remote.user.request.CheckEmailRequest
import com.brivobex.remote.user.request.RegisterRequest
import com.brivobex.remote.user.request.UserPutRequest
import com.brivobex.remote.user.request.VerificationCodeRequest
import com.brivobex.remote.user.request.VerifyRequest
import com.brivobex.remote.user.response.CheckEmailResponse
import com.brivobex.remote.user.response.UserPutResponse
import com.brivobex.remote.user.response.UserResponse
import com.brivobex.remote.user.response.VerificationCodeResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface UserApi {

    /**
     * One PUT endpoint serves profile, referral, push token, mobile and password updates, and
     * callers pick what changes by which UserPutRequest fields they fill.
     */
    @PUT("customers/me")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json"
    )
    fun put(@Body request: UserPutRequest): Single<Response<UserPutResponse>>

    @POST("customers")
    fun register(@Body registerRequest: RegisterRequest): Single<Response<Any>>

    @GET("customers/me")
    fun me(): Single<Response<UserResponse>>

    @GET("customers/password/{email}")
    fun resetPassword(@Path("email") email: String): Single<Response<Any>>

    @POST("customers/me/verification")
    fun sendVerificationCode(@Body request: VerificationCodeRequest): Single<Response<VerificationCodeResponse?>>

    /**
     * The verificationId path value is the one returned in the sendVerificationCode response body.
     */
    @PUT("customers/me/verification/{verificationId}")
    fun verify(@Body request: VerifyRequest, @Path("verificationId") verificationId: String): Single<Response<Any?>>

    @POST("customers/me/send_email_verification")
    fun confirmUserEmail(): Single<Response<Any>>

    /**
     * Takes a prebuilt RequestBody, so the caller supplies the upload's content and media type.
     */
    @POST("customers/me/image")
    fun updatePhoto(@Body requestBody: RequestBody): Single<Response<Any?>>

    @POST("auth/lookup")
    fun checkEmail(@Body request: CheckEmailRequest): Single<Response<CheckEmailResponse?>>
}
