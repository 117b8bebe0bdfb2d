package com.brivobex.remote.staffpicks

import J9.f_2

import a7.w_2

import com.brivobex.remote.staffpicks.response.StaffPickResponse

interface StaffPicksApi {
    /**
     * Relative path, resolved against the client's base URL.
     */
    @f_2("staffpicks")
    fun fetchStaffPicks(): w_2<StaffPickResponse>
}
