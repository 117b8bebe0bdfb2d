/*
 * Builds each Retrofit service interface on demand from one injected Retrofit instance. Most
 * accessors share that instance's configuration and base URL. fatZebra and googleDistanceMatrix
 * derive a copy pointed at a caller-given URL. Nothing is cached here, so each accessor call
 * returns a newly created service object.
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
import javax.inject.Inject
import retrofit2.Retrofit

class ApiClientImpl @Inject constructor(
    private val retrofit: Retrofit
) : ApiClient {

    /**
     * With no baseUrl, the shared Retrofit creates the service directly. Otherwise newBuilder
     * copies its configuration, overrides only the base URL and builds a fresh Retrofit, so the
     * injected instance is left unchanged. Retrofit throws on a malformed base URL, or on one
     * whose path does not end in "/".
     */
    private fun <T> createService(service: Class<T>, baseUrl: String? = null): T {
        baseUrl ?: return retrofit.create(service)
        return retrofit.newBuilder().baseUrl(baseUrl).build().create(service)
    }

    override fun ads(): AdsApi = createService(AdsApi::class.java)

    override fun carousel(): CarouselApi = createService(CarouselApi::class.java)

    override fun config(): ConfigApi = createService(ConfigApi::class.java)

    override fun cuisine(): CuisineApi = createService(CuisineApi::class.java)

    override fun deliveryAddress(): DeliveryApi = createService(DeliveryApi::class.java)

    /**
     * A new Retrofit is built on every call with this baseUrl. Callers that reuse the service
     * should keep the returned object rather than calling this repeatedly.
     */
    override fun fatZebra(baseUrl: String): FatZebraApi = createService(FatZebraApi::class.java, baseUrl)

    override fun googleDistanceMatrix(baseUrl: String): GoogleDistanceMatrixApi = createService(GoogleDistanceMatrixApi::class.java, baseUrl)

    override fun loyalty(): LoyaltyApi = createService(LoyaltyApi::class.java)

    override fun menu(): MenuApi = createService(MenuApi::class.java)

    override fun order(): OrderApi = createService(OrderApi::class.java)

    override fun orderParty(): OrderPartyApi = createService(OrderPartyApi::class.java)

    override fun payments(): PaymentsApi = createService(PaymentsApi::class.java)

    override fun staffPicks(): StaffPicksApi = createService(StaffPicksApi::class.java)

    override fun storeReferral(): StoreReferralApi = createService(StoreReferralApi::class.java)

    override fun transactionHistory(): TransactionApi = createService(TransactionApi::class.java)

    override fun trend(): TrendApi = createService(TrendApi::class.java)

    override fun user(): UserApi = createService(UserApi::class.java)

    override fun venue(): VenueApi = createService(VenueApi::class.java)
}
