package com.brivobex.remote.payments.response

import com.google.gson.i_2

/**
 * Response body is kept as an untyped Gson tree rather than mapped fields.
 */
data class VerifyCardResponse(val response: i_2)
