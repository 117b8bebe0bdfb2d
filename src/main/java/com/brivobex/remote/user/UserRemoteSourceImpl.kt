/*
 * Adapts UserApi calls to the UserRemoteSource contract by turning each raw Retrofit Response into
 * a value, a completion or a typed exception. Every method has the same shape: a 2xx response
 * gives the result, and specific HTTP codes or server status codes in the error body map to domain
 * exceptions such as DormantAccountException, DuplicateEntityException or EmailInUseException.
 * Anything else falls through to getThrowable. Exceptions thrown inside map or flatMapCompletable
 * become the stream's error signal. Several methods share the single put endpoint and differ only
 * in which UserPutRequest fields they set.
 */
package com.brivobex.remote.user

import io.reactivex.Completable
import io.reactivex.Single
import com.brivobex.data.exception.DormantAccountException
import com.brivobex.data.exception.DuplicateEntityException
import com.brivobex.data.exception.ReferralException
import com.brivobex.data.exception.UnauthorizedException
import com.brivobex.data.user.UserRemoteSource
import com.brivobex.data.user.entity.CreateUserFields
import com.brivobex.data.user.entity.UserEntity
import com.brivobex.data.user.exception.EmailInUseException
import com.brivobex.remote.user.request.CheckEmailRequest
import com.brivobex.remote.user.request.RegisterRequest
import com.brivobex.remote.user.request.UserPutRequest
import com.brivobex.remote.user.request.VerificationCodeRequest
import com.brivobex.remote.user.request.VerifyRequest
import com.brivobex.remote.user.response.UserPutResponse
import com.brivobex.remote.user.response.UserResponseMapper
import com.brivobex.remote.util.errorBodyAsClass
import com.brivobex.remote.util.getErrorBody
import com.brivobex.remote.util.getThrowable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import javax.inject.Inject

class UserRemoteSourceImpl @Inject constructor(
    private val userApi: UserApi
) : UserRemoteSource {

    override fun putReferralCode(code: String): Single<String> {
        return userApi.put(UserPutRequest(
            referredBy = code,
            referralCode = code
        )).map { response ->
            when {
                response.isSuccessful -> {
                    // An empty string is emitted when the body, its status or its message is null.
                    response.body()?.status?.message ?: ""
                }
                response.code() == 400 -> {
                    // This fallback text is used when the error body can't be read, since any
                    // exception from getErrorBody is swallowed. A 400 therefore always ends in a
                    // ReferralException.
                    var message = "Oh no! You do not meet the necessary requirements and therefore are not eligible to redeem this code"

                    try {
                        message = getErrorBody(response).message
                    } catch (ex: Exception) { }

                    throw ReferralException(message)
                }
                else -> {
                    // Failures other than 400 surface as the generic error.
                    throw getThrowable(response)
                }
            }
        }
    }

    override fun getCurrentUser(): Single<UserEntity> {
        return userApi.me().map { response ->
            if (response.isSuccessful) {
                // The response body is converted to a UserEntity by UserResponseMapper.
                UserResponseMapper.map(response.body()!!)
            } else {
                // A 403 is reported as UnauthorizedException instead of the generic error.
                if (response.code() == 403) throw UnauthorizedException()
                throw getThrowable(response)
            }
        }
    }

    override fun confirmUserEmail(): Completable {
        return userApi.confirmUserEmail().flatMapCompletable { response ->
            if (response.isSuccessful) {
                Completable.complete()
            } else {
                // The error body is parsed on every failure to read the server status code before
                // the generic fallback.
                val error = getErrorBody(response)
                // A dormant account is reported through this status code
                if (error.status.code == 240010) {
                    throw DormantAccountException(error.message)
                }
                throw getThrowable(response)
            }
        }
    }

    override fun newUser(createUserFields: CreateUserFields): Completable {
        // The email is sent as the user name, and the single password fills both password and
        // confirmPassword.
        return userApi.register(RegisterRequest(
            userName = createUserFields.email,
            password = createUserFields.password,
            confirmPassword = createUserFields.password,
            firstName = createUserFields.firstName,
            lastName = createUserFields.lastName,
            mobile = createUserFields.mobileNo
        )).flatMapCompletable { response ->
            if (response.isSuccessful) {
                return@flatMapCompletable Completable.complete()
            }
            // Duplicate Entity handling.
            val error = getErrorBody(response)

            // Status code 130101 becomes DuplicateEntityException carrying the server's message,
            // and every other code takes the generic path.
            if (error.status.code == 130101) {
                throw DuplicateEntityException(error.message)
            } else {
                throw getThrowable(response)
            }
        }
    }

    override fun saveChannelIdPushToken(channelId: String?, pushToken: String?): Completable {
        // Only the push token and channel fields are set, and either may be null.
        return userApi.put(UserPutRequest(
            deviceId = pushToken,
            channelId = channelId
        )).flatMapCompletable { response ->
            if (response.isSuccessful)
                Completable.complete()
            else throw getThrowable(response)
        }
    }

    override fun resetPassword(email: String): Completable =
            userApi.resetPassword(email).flatMapCompletable { response ->
                if (response.isSuccessful)
                    Completable.complete()
                else
                    throw getThrowable(response)
            }

    override fun verify(code: String, verificationId: String): Completable =
            userApi.verify(VerifyRequest(code), verificationId).flatMapCompletable { response ->
                if (response.isSuccessful)
                    Completable.complete()
                else throw getThrowable(response)
            }

    override fun sendVerificationCode(mobileNo: String?, verificationId: String?): Single<String> =
            userApi.sendVerificationCode(VerificationCodeRequest(mobileNo, verificationId)).map { response ->
                if (response.isSuccessful)
                    // Emits the verificationId, which the caller passes to verify together with
                    // the received code.
                    response.body()!!.verificationId
                else throw getThrowable(response)
            }

    override fun updateUser(firstName: String, lastName: String, email: String, mobile: String, isMobileNumberUpdated: Boolean): Completable {

        var request = UserPutRequest(
                firstname = firstName,
                lastname = lastName,
                email = email
        )

        if (isMobileNumberUpdated) {
            // The mobile number is added only when flagged as changed. For example, with
            // isMobileNumberUpdated false the request carries just the first name, last name and
            // email.
            request = request.copy(mobile = mobile)
        }

        return userApi.put(request).flatMapCompletable { response ->

            if (response.isSuccessful) {

                Completable.complete()

            } else {

                // The error body is read as UserPutResponse to reach per-field errors. Checks run
                // in order: the dormant status code, an email field error, a non-empty status
                // message, and then the generic error.
                val result = errorBodyAsClass(response, UserPutResponse::class.java)

                if (result.status.code == 240010)
                    throw DormantAccountException(result.status.message.toString())

                if (result.fields?.email != null) {

                    // this is very definitely an email address in use
                    throw EmailInUseException(result.fields?.email!!.first())

                }

                if (!result.status.message.isNullOrEmpty()) {

                    // Any other server status message is passed through as a plain Throwable.
                    throw Throwable(result.status.message) // show server response message

                }

                throw getThrowable(response)
            }
        }
    }

    override fun putMobile(mobile: String): Completable = userApi.put(UserPutRequest(mobile = mobile)).flatMapCompletable { response ->
        if(response.isSuccessful) {
            Completable.complete()
        } else {
            val result = getErrorBody(response)
            // Status code 240010 is mapped to DormantAccountException here as in confirmUserEmail,
            // and other codes fall back to the generic error.
            if (result.status.code == 240010) {
                throw DormantAccountException(result.message)
            } else {
                throw getThrowable(response)
            }
        }
    }

    override fun updatePhoto(file: File): Completable =
            userApi.updatePhoto(MultipartBody.Part.createFormData("upload", file.name, file.asRequestBody("image/jpeg".toMediaType())).body).flatMapCompletable { response ->
                if (response.isSuccessful) {
                    Completable.complete()
                } else {
                    val result = getErrorBody(response)
                    if (result.status.code == 240010)
                        throw DormantAccountException(result.message)
                    else throw getThrowable(response)
                }
            }

    override fun changeUserPassword(oldPassword: String, newPassword: String): Completable {
        // The new password fills both password and passwordConfirm, sent alongside the old
        // password.
        return userApi.put(UserPutRequest(
                password = newPassword,
                passwordConfirm = newPassword,
                oldPassword = oldPassword)
        ).flatMapCompletable { response ->
            if (response.isSuccessful)
                Completable.complete()
            else
                throw getThrowable(response)
        }
    }

    override fun checkEmail(email: String) =
            userApi.checkEmail(CheckEmailRequest(username = email)).map { response ->
                if (response.isSuccessful) {
                    // Emits whether the username already exists.
                    response.body()!!.usernameExists
                } else {
                    // Server status code 190301 is replaced by a fixed invalid-email message, and
                    // other failures use the generic error.
                    if (getErrorBody(response).status.code == 190301) {
                        throw Throwable("Invalid email address, please try again.")
                    }
                    throw getThrowable(response)
                }
            }
}
