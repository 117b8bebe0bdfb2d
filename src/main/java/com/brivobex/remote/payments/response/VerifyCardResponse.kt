/*
 * Keeps the card verification reply as an untyped Gson JSON tree.
 */
package com.brivobex.remote.payments.response

import com.google.gson.JsonObject

data class VerifyCardResponse(val response: JsonObject)
