/*
 * Holds a signed key together with its list of signature strings.
 */
package com.brivobex.data.payments.model

data class IntermediateSigningKey(
    val signatures: List<String>,
    val signedKey: String
)
