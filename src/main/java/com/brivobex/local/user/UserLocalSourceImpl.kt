/*
 * Caches one UserEntity under a fixed Paper key; reading an absent user fails with
 * NotFoundException.
 */
package com.brivobex.local.user

import io.reactivex.Completable
import io.reactivex.Single
import com.brivobex.data.exception.NotFoundException
import com.brivobex.data.user.UserLocalSource
import com.brivobex.data.user.entity.UserEntity
import io.paperdb.Paper
import javax.inject.Inject

class UserLocalSourceImpl @Inject constructor() : UserLocalSource {

    override fun cacheUser(user: UserEntity): Completable {
        return Completable.fromCallable { Paper.book().write(USER_ENTITY, user) }
    }

    override fun getUser(): Single<UserEntity> {
        return Single.fromCallable {
            // Paper returns null for a missing key. That null is turned into NotFoundException, so
            // the Single fails instead of emitting null.
            Paper.book().read(USER_ENTITY)
                ?: throw NotFoundException()
        }
    }

    companion object {
        const val USER_ENTITY = "USER_ENTITY"
    }
}
