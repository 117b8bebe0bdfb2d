package com.brivobex.remote.payments

import kotlin.text.Charsets

import org.apache.commons.codec.binary.Base64

data class FatZebraCredentials(
    val userName: String,
    val token: String
) {
    // Base64 of "userName:token", used as the Authorization header value.
    override fun toString(): String {
        // The same charset must encode the input bytes and decode the Base64 output.
        val charset = Charsets.ISO_8859_1
        // A colon inside userName would make the pair ambiguous once joined.
        val bytes = "$userName:$token".toByteArray(charset)
        return String(Base64.encodeBase64(bytes), charset)
    }
}
