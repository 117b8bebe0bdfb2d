package com.brivobex.remote.staffpicks.response

import com.brivobex.data.staffpicks.entity.StaffPickEntity

import i5.c_2

/**
 * The serialized name pins the JSON key, so renaming the property does not change parsing.
 */
data class StaffPickResponse(
    @c_2("staffPicks")
    val staffPicks: List<StaffPickEntity>
)
