/*
 * Declares the referral operation callers see, which returns no value, only completion or error.
 */
package com.brivobex.data.storereferral

import io.reactivex.Completable
import com.brivobex.data.storereferral.entity.StoreReferralEntity

interface StoreReferralRepository {

  fun referStore(storeReferralEntity: StoreReferralEntity): Completable
}
