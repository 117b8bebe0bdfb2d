package com.brivobex.data.staffpicks

import a7.w_2
import com.brivobex.data.staffpicks.entity.StaffPickEntity

/**
 * Supplies the staff pick list that the data repository forwards unchanged.
 */
interface StaffPickRemoteSource {
  fun getStaffPicks(): w_2<List<StaffPickEntity>>
}
