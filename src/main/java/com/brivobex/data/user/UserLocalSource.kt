/*
 * Local user store: getUser reads the cached user and cacheUser writes it.
 */
package com.brivobex.data.user

import io.reactivex.Completable
import io.reactivex.Single
import com.brivobex.data.user.entity.UserEntity

internal interface UserLocalSource {

    fun getUser(): Single<UserEntity>

    fun cacheUser(user: UserEntity): Completable

}
