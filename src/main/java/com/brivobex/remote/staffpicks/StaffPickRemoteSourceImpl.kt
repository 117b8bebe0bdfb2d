/*
 * Adapts the staff picks API to the data layer's remote source contract.
 */
package com.brivobex.remote.staffpicks

import io.reactivex.Single

import com.brivobex.data.staffpicks.StaffPickRemoteSource
import com.brivobex.data.staffpicks.entity.StaffPickEntity

import javax.inject.Inject

class StaffPickRemoteSourceImpl @Inject constructor(
    private val staffPickApi: StaffPicksApi
) : StaffPickRemoteSource {

    /**
     * Unwraps the response to its list; API errors pass through map untouched.
     */
    override fun getStaffPicks(): Single<List<StaffPickEntity>> =
        staffPickApi.fetchStaffPicks()
            .map { it.staffPicks }

}
