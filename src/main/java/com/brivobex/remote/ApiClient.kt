/*
 * Declares one accessor per remote service API, so callers obtain every service through a single
 * injectable object. Two accessors take a base URL, so those services can target a host chosen at
 * call time. All the others take no argument.
 */
package com.brivobex.remote

import com.brivobex.remote.ads.AdsApi
import com.brivobex.remote.carousel.CarouselApi
import com.brivobex.remote.config.ConfigApi
import com.brivobex.remote.cuisine.CuisineApi
import com.brivobex.remote.deliveryaddress.DeliveryApi
import com.brivobex.remote.deliveryaddress.GoogleDistanceMatrixApi
import com.brivobex.remote.loyalty.LoyaltyApi
import com.brivobex.remote.menu.MenuApi
import com.brivobex.remote.order.OrderApi
import com.brivobex.remote.orderparty.OrderPartyApi
import com.brivobex.remote.payments.FatZebraApi
import com.brivobex.remote.payments.PaymentsApi
import com.brivobex.remote.staffpicks.StaffPicksApi
import com.brivobex.remote.storereferral.StoreReferralApi
import com.brivobex.remote.transaction.TransactionApi
import com.brivobex.remote.trend.TrendApi
import com.brivobex.remote.user.UserApi
import com.brivobex.remote.venue.VenueApi

interface ApiClient {

    fun ads(): AdsApi

    fun carousel(): CarouselApi

    fun config(): ConfigApi

    fun cuisine(): CuisineApi

    fun deliveryAddress(): DeliveryApi

    /**
     * baseUrl decides the host this FatZebraApi instance talks to, in place of the default one.
     */
    fun fatZebra(baseUrl: String): FatZebraApi

    /**
     * As with fatZebra, the caller supplies the host, so the returned service is not bound to the
     * default base URL.
     */
    fun googleDistanceMatrix(baseUrl: String): GoogleDistanceMatrixApi

    fun loyalty(): LoyaltyApi

    fun menu(): MenuApi

    fun order(): OrderApi

    fun orderParty(): OrderPartyApi

    fun payments(): PaymentsApi

    fun staffPicks(): StaffPicksApi

    fun storeReferral(): StoreReferralApi

    fun transactionHistory(): TransactionApi

    fun trend(): TrendApi

    fun user(): UserApi

    fun venue(): VenueApi
}
