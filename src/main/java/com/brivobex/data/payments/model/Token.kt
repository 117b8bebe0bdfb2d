/*
 * Immutable value holding a payment token's signature, signed message, protocol version and
 * intermediate signing key.
 */
package com.brivobex.data.payments.model

data class Token(
    val intermediateSigningKey: IntermediateSigningKey,
    val protocolVersion: String,
    val signature: String,
    val signedMessage: String,
)
