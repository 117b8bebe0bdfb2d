package com.brivobex.data.staffpicks

import a7.w_2
import com.brivobex.data.staffpicks.entity.StaffPickEntity

/**
 * Abstraction over where staff picks come from, so callers never depend on the remote source.
 */
interface StaffPickRepository {
  fun getStaffPicks(): w_2<List<StaffPickEntity>>
}
