/*
 * Declares the staff pick lookup callers use, emitting one list or an error.
 */
package com.brivobex.data.staffpicks

import io.reactivex.Single
import com.brivobex.data.staffpicks.entity.StaffPickEntity

interface StaffPickRepository {
  fun getStaffPicks(): Single<List<StaffPickEntity>>
}
