/*
 * Holds one distance matrix element: a distance, optional durations and a status string.
 */
package com.brivobex.data.deliveryaddress.entity

data class DistanceMatrixEntity(val distance: DistanceMatrixTextValue, val duration: DistanceMatrixTextValue? = null,
                                val duration_in_traffic: DistanceMatrixTextValue? = null, val status: String) {

    /**
     * True only when status is "OK" in any letter case, so "ok" passes and an empty status fails.
     */
    fun isStatusOK(): Boolean {
        return status.isNotEmpty() && status.equals("OK", ignoreCase = true)
    }
}
