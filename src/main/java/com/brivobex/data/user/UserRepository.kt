/*
 * Public user contract whose implementation and both sources are internal, so code outside the
 * module reaches user data through this interface.
 */
package com.brivobex.data.user

import domain.TransactionRequests
import io.reactivex.Completable
import io.reactivex.Single
import com.brivobex.data.user.entity.CreateUserFields
import com.brivobex.data.user.entity.UserEntity
import java.io.File

interface UserRepository {

    fun createUser(fields: CreateUserFields): Completable

    /**
     * The TransactionRequests variant picks the source: Cached reads local data, while the other
     * variants fetch remotely and cache the result.
     */
    fun getCurrentUser(requestModel: TransactionRequests): Single<UserEntity>

    fun checkEmail(email: String): Single<Boolean>

    fun putMobile(mobile: String): Completable

    fun verify(code: String, verificationId: String): Completable

    /**
     * Both arguments default to null, so a caller may give neither, one or both, and overriding
     * implementations inherit these defaults.
     */
    fun sendVerificationCode(mobileNo: String? = null, verificationId: String? = null): Single<String>

    fun putReferralCode(code: String): Single<String>

    fun updatePhoto(file: File): Completable

    fun updateUser(firstName: String, lastName: String, email: String, mobile: String, isMobileNumberUpdated: Boolean): Completable

    fun changeUserPassword(oldPassword: String, newPassword: String): Completable

    fun saveChannelIdPushToken(channelId: String?, pushToken: String?): Completable

    fun resetPassword(email: String): Completable

    fun confirmUserEmail(): Completable

}
