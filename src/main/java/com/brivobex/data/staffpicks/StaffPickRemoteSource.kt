/*
 * Declares the remote call that yields one staff pick list or an error.
 */
package com.brivobex.data.staffpicks

import io.reactivex.Single
import com.brivobex.data.staffpicks.entity.StaffPickEntity

interface StaffPickRemoteSource {
  fun getStaffPicks(): Single<List<StaffPickEntity>>
}
