/*
 * Remote-side contract behind the user repository, covering account creation, profile and password
 * changes, mobile verification, referral, photo upload, push registration and email confirmation.
 */
package com.brivobex.data.user

import io.reactivex.Completable
import io.reactivex.Single
import com.brivobex.data.user.entity.CreateUserFields
import com.brivobex.data.user.entity.UserEntity
import java.io.File

internal interface UserRemoteSource {

    fun newUser(createUserFields: CreateUserFields): Completable

    fun getCurrentUser(): Single<UserEntity>

    fun checkEmail(email: String): Single<Boolean>

    fun putMobile(mobile: String): Completable

    fun verify(code: String, verificationId: String): Completable

    /**
     * Unlike the repository contract, neither parameter has a default, so the repository passes
     * both every time, possibly as null.
     */
    fun sendVerificationCode(mobileNo: String?, verificationId: String?): Single<String>

    fun putReferralCode(code: String): Single<String>

    fun updatePhoto(file: File): Completable

    /**
     * isMobileNumberUpdated travels alongside mobile as a separate flag.
     */
    fun updateUser(firstName: String, lastName: String, email: String, mobile: String, isMobileNumberUpdated: Boolean): Completable

    fun changeUserPassword(oldPassword: String, newPassword: String): Completable

    fun saveChannelIdPushToken(channelId: String?, pushToken: String?): Completable

    fun resetPassword(email: String): Completable

    fun confirmUserEmail(): Completable

}
