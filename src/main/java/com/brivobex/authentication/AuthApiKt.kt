/*
 * Converts a stream of raw Retrofit responses into AuthEntity bodies and raises typed exceptions
 * for failed responses. The status code in the error body selects InvalidTokenException,
 * DormantAccountException or the general AuthException, and each one carries the error body's
 * message.
 */
@file:JvmName("AuthApiKt")

package com.brivobex.authentication

import com.brivobex.authentication.exception.AuthException
import com.brivobex.authentication.exception.InvalidTokenException
import com.brivobex.authentication.model.AuthEntity
import com.brivobex.authentication.util.getAuthErrorBody
import com.brivobex.data.exception.DormantAccountException
import io.reactivex.Single
import retrofit2.Response

fun Single<Response<AuthEntity>>.handleErrorResponse(): Single<AuthEntity> {
    return this.map {
        if (!it.isSuccessful) {
            val authErrorBody = it.getAuthErrorBody()

            when (authErrorBody.status.code) {
                150200 -> throw InvalidTokenException(authErrorBody.message)
                240010 -> throw DormantAccountException(authErrorBody.message)
                else -> throw AuthException(authErrorBody.message)
            }
        }

        // A successful response that has no body throws NullPointerException here.
        it.body()!!
    }
}
