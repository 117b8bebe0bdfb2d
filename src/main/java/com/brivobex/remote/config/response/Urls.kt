/*
 * Groups four string values as one immutable data class value.
 */
package com.brivobex.remote.config.response

data class Urls(
    val app_download: String,
    val faq: String,
    val privacy: String,
    val terms: String
)
