/*
 * Maps the JSON staffPicks field onto a list of staff pick entities.
 */
package com.brivobex.remote.staffpicks.response

import com.brivobex.data.staffpicks.entity.StaffPickEntity

import com.google.gson.annotations.SerializedName

data class StaffPickResponse(
    @SerializedName("staffPicks")
    val staffPicks: List<StaffPickEntity>
)
