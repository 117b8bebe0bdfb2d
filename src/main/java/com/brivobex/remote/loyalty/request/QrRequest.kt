/*
 * Request body holding a QR code string, which Gson serializes under the key QRCode.
 */
package com.brivobex.remote.loyalty.request

import com.google.gson.annotations.SerializedName

data class QrRequest(
    @SerializedName("QRCode")
    val qrCode: String
)
