/*
 * Declares the remote call that sends a store referral, signalling only completion or error.
 */
package com.brivobex.data.storereferral

import io.reactivex.Completable
import com.brivobex.data.storereferral.entity.StoreReferralEntity

interface StoreReferralRemoteSource {

  fun referStore(storeReferralEntity: StoreReferralEntity): Completable
}
