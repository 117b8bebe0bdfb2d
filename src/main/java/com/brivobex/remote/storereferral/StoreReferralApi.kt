package com.brivobex.remote.storereferral

import J9.a_2
import J9.o_2

import a7.b_2

import com.brivobex.remote.storereferral.request.StoreReferralRequest

interface StoreReferralApi {
    /**
     * Leading slash makes this path absolute from the host root, not relative to the base URL's
     * path.
     */
    @o_2("/customers/me/refer/venue")
    fun referStore(
        @a_2 request: StoreReferralRequest
    ): b_2
}
