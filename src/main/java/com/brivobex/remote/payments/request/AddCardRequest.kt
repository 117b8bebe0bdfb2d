/*
 * Carries a card's name with free-form Gson JSON details, and is activated by default.
 */
package com.brivobex.remote.payments.request

import com.google.gson.JsonObject

data class AddCardRequest(
    val activated: Boolean = true,
    val details: JsonObject,
    val name: String,
    val type: String = "fatzebra"
)
