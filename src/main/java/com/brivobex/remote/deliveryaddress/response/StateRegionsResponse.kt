/*
 * Response wrapper listing state regions as StateRegionsEntity items.
 */
package com.brivobex.remote.deliveryaddress.response

import com.brivobex.data.deliveryaddress.entity.StateRegionsEntity

data class StateRegionsResponse(
    val regions: List<StateRegionsEntity>
)
