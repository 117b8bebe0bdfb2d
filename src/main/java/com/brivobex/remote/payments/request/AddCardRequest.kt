package com.brivobex.remote.payments.request

import com.google.gson.i_2

/**
 * Request body for adding a card; activated defaults to true and type to "fatzebra" unless the
 * caller overrides them.
 */
data class AddCardRequest(
    val activated: Boolean = true,
    val details: i_2,
    val name: String,
    val type: String = "fatzebra"
)
