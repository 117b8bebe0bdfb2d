/*
 * Submits a store referral by handing the entity unchanged to the injected remote source.
 */
package com.brivobex.data.storereferral

import io.reactivex.Completable
import com.brivobex.data.storereferral.entity.StoreReferralEntity
import javax.inject.Inject

class StoreReferralDataRepository
@Inject
constructor(private val remote: StoreReferralRemoteSource) : StoreReferralRepository {

  // Completion and any error come straight from the remote call.
  override fun referStore(storeReferralEntity: StoreReferralEntity): Completable =
      remote.referStore(storeReferralEntity)
}
