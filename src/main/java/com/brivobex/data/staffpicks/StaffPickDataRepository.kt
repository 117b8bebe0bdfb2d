/*
 * Supplies staff picks by passing each request straight to the injected remote source, with no
 * caching or mapping.
 */
package com.brivobex.data.staffpicks

import io.reactivex.Single
import com.brivobex.data.staffpicks.entity.StaffPickEntity
import javax.inject.Inject

class StaffPickDataRepository
@Inject
constructor(private val staffPicksRemoteSource: StaffPickRemoteSource) : StaffPickRepository {
  override fun getStaffPicks(): Single<List<StaffPickEntity>> =
      staffPicksRemoteSource.getStaffPicks()
}
