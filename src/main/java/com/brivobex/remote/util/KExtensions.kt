/*
 * Parses a Retrofit response's error body with Gson, either into a caller-given class or into
 * ErrorBody, and turns that message into a Throwable. Each helper reads the body through string(),
 * so call only one per response, and only on responses that have an error body.
 */
package com.brivobex.remote.util

import com.google.gson.Gson
import com.brivobex.remote.exception.ErrorBody

import retrofit2.Response

fun <T, C> Response<T>.errorBodyAsClass(cls: Class<C>): C =
    Gson().fromJson(errorBody()!!.string(), cls)

/**
 * The default reads the body itself, so pass an already-read string to avoid a second read.
 */
fun <T> Response<T>.getErrorBody(errorBody: String = errorBody()!!.string()): ErrorBody =
    Gson().fromJson(errorBody, ErrorBody::class.java)

fun <T> Response<T>.getThrowable() =
    Throwable(getErrorBody().message)

/**
 * The same three helpers called with the response as their first argument.
 */
@JvmName("errorBodyAsClassOf")
fun <T, C> errorBodyAsClass(response: Response<T>, cls: Class<C>): C = response.errorBodyAsClass(cls)

@JvmName("getErrorBodyOf")
fun <T> getErrorBody(response: Response<T>, errorBody: String = response.errorBody()!!.string()): ErrorBody =
    response.getErrorBody(errorBody)

@JvmName("getThrowableOf")
fun <T> getThrowable(response: Response<T>) = response.getThrowable()
