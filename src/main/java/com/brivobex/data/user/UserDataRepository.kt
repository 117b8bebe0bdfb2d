/*
 * Implements the user repository by forwarding every call except getCurrentUser unchanged to the
 * remote source. getCurrentUser is the only branching, and it chooses between the local store and
 * a remote fetch. Within this class, local storage is read only by the Cached request and written
 * only after a remote user fetch. The cached user is therefore whatever the last Refresh or
 * history request returned. No method maps, validates or retries, so errors from either source
 * reach subscribers as they are.
 */
package com.brivobex.data.user

import domain.TransactionRequests
import domain.flatMapCompletableAndReturn
import io.reactivex.Completable
import io.reactivex.Single
import com.brivobex.data.user.entity.CreateUserFields
import com.brivobex.data.user.entity.UserEntity
import java.io.File
import javax.inject.Inject

/**
 * Both sources arrive through injection, and the class holds no state beyond them.
 */
internal class UserDataRepository @Inject constructor(
    private val userRemoteSource: UserRemoteSource,
    private val userLocalSource: UserLocalSource
) : UserRepository {

    /**
     * Delegates to the remote newUser call, and this class writes nothing locally here.
     */
    override fun createUser(fields: CreateUserFields): Completable {
        return userRemoteSource.newUser(fields)
    }

    /**
     * A Cached request reads only the local source with no remote fallback, so an empty cache
     * surfaces as whatever that source emits. Refresh and TransactionHistoryRequest take the
     * identical remote-then-cache path, so a history request also refreshes the cached user.
     */
    override fun getCurrentUser(requestModel: TransactionRequests): Single<UserEntity> {
        // The when is used as an expression with no else branch, so adding a TransactionRequests
        // subtype will not compile until it gets a branch here.
        return when (requestModel) {
            is TransactionRequests.Cached -> return userLocalSource.getUser()
            // Remote requests cache the fetched user locally before emitting it
            is TransactionRequests.Refresh -> return userRemoteSource.getCurrentUser().flatMapCompletableAndReturn(userLocalSource::cacheUser)
            is TransactionRequests.TransactionHistoryRequest -> return userRemoteSource.getCurrentUser().flatMapCompletableAndReturn(userLocalSource::cacheUser)
        }
    }

    override fun checkEmail(email: String): Single<Boolean> {
        return userRemoteSource.checkEmail(email)
    }

    override fun putMobile(mobile: String): Completable {
        return userRemoteSource.putMobile(mobile)
    }

    override fun verify(code: String, verificationId: String): Completable {
        return userRemoteSource.verify(code, verificationId)
    }

    /**
     * Nullable arguments pass through untouched. The interface's null defaults let callers omit
     * either one, and the remote source decides what a null means.
     */
    override fun sendVerificationCode(mobileNo: String?, verificationId: String?): Single<String> {
        return userRemoteSource.sendVerificationCode(mobileNo, verificationId)
    }

    override fun putReferralCode(code: String): Single<String> {
        return userRemoteSource.putReferralCode(code)
    }

    override fun updatePhoto(file: File): Completable {
        return userRemoteSource.updatePhoto(file)
    }

    override fun updateUser(
        firstName: String,
        lastName: String,
        email: String,
        mobile: String,
        isMobileNumberUpdated: Boolean
    ): Completable {
        // Every field, including the isMobileNumberUpdated flag, goes to the remote source in the
        // same order. Nothing here updates the cached user; within this class only a Refresh or
        // history request does.
        return userRemoteSource.updateUser(firstName, lastName, email, mobile, isMobileNumberUpdated)
    }

    override fun changeUserPassword(oldPassword: String, newPassword: String): Completable {
        return userRemoteSource.changeUserPassword(oldPassword, newPassword)
    }

    /**
     * Both nullable values are forwarded as given, without checking that either is present.
     */
    override fun saveChannelIdPushToken(channelId: String?, pushToken: String?): Completable {
        return userRemoteSource.saveChannelIdPushToken(channelId, pushToken)
    }

    override fun resetPassword(email: String): Completable {
        return userRemoteSource.resetPassword(email)
    }

    override fun confirmUserEmail(): Completable {
        return userRemoteSource.confirmUserEmail()
    }

}
