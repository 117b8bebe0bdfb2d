/*
 * Fetches the ads response whenever the user location or refresh stream emits, publishes it on the
 * shared mutable ads stream, and hands the view a list of marketing ad items plus a map of
 * promoted venues. Both trigger streams feed switchMapSingle, so a newer trigger drops a fetch
 * still in flight, and fetch errors are logged and swallowed so the chain keeps running. Building
 * the items waits for Glide to measure the first marketing image, so every item shares one aspect
 * ratio. The user status stream supplies the id used in tap analytics, and both subscriptions are
 * held in one CompositeDisposable that is disposed when the interactor resigns.
 */
package app.ads.home

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import app.ads.home2.AdItemModel2
import core.getDeviceId as getAppDeviceId
import util.getUserIdFromState
import extensions.openUri
import com.uber.rib.core.Interactor
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.firebase.analytics.FirebaseAnalytics
import com.brivobex.data.ads.AdsRepository
import com.brivobex.data.ads.entity.AdEntity
import com.brivobex.data.ads.entity.BrivoBexAdsEntity
import com.brivobex.data.location.UserLocationStream
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import refresh.RefreshStream
import scheduler.SchedulerProvider
import timber.log.Timber
import userstatus.UserStatus
import userstatus.UserStatusStream
import javax.inject.Inject
import com.uber.rib.core.EmptyPresenter

/**
 * Loads the home ads, publishes them to the ads stream and reports ad taps to analytics.
 */
class AdsHomeInteractor : Interactor<EmptyPresenter, AdsHomeController>() {
    @Inject lateinit var context: Context
    /**
     * Receives the built item models, the venue map, the house ads and the tap handler through
     * onSetAdsModel.
     */
    @Inject lateinit var adsModelListener: HomeView2
    @Inject lateinit var adsRepository: AdsRepository
    @Inject lateinit var schedulerProvider: SchedulerProvider
    @Inject lateinit var userLocationStream: UserLocationStream
    @Inject lateinit var refreshStream: RefreshStream
    /**
     * Gets every fetched response before the item models are built.
     */
    @Inject lateinit var mutableAdsStream: MutableAdsStream
    @Inject lateinit var userStatusStream: UserStatusStream
    @Inject lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Assigned on each user status emission and read by showAdsAction, so it must be set before
     * any ad is tapped.
     */
    lateinit var userStatus: UserStatus
    /**
     * Holds the location/refresh subscription and the user status subscription.
     */
    private val disposables = CompositeDisposable()

    override fun didBecomeActive(view: com.uber.rib.core.Bundle?) {
        super.didBecomeActive(view)

        // The emitted values only trigger a fetch, and fetchAds ignores them. switchMapSingle
        // disposes the previous fetch when a new trigger arrives, so only the latest response is
        // handled, on the UI scheduler.
        val locationAndRefreshStreamDisposable: Disposable = Observable.merge(userLocationStream.observable(), refreshStream.observable())
            .switchMapSingle { fetchAds(it) }
            .observeOn(schedulerProvider.ui()).subscribe(::handleAdsEntity, ::logAdsError)

        locationAndRefreshStreamDisposable.addTo(disposables)

        // Listen to user status stream.
        val userStatusDisposable: Disposable = userStatusStream.observable().subscribe(::onUserStatusChanged)
        userStatusDisposable.addTo(disposables)
    }

    override fun willResignActive() {
        super.willResignActive()
        // Disposing cancels any pending fetch and stops user status updates.
        disposables.dispose()
    }

    /**
     * The response is published before anything else, so stream observers see it even while the
     * image ratio is still loading.
     */
    private fun handleAdsEntity(brivoBexResponse: BrivoBexAdsEntity) {
        mutableAdsStream.accept(brivoBexResponse)
        val ads = brivoBexResponse.homeAds.ads
        // The ratio of the first marketing ad is applied to all of them; with no marketing ad the
        // fallback ratio is used.
        ads.firstOrNull { it.promotions == null }?.source?.loadImageRatio { setAdsModel(ads, brivoBexResponse, it) }
            ?: setAdsModel(ads, brivoBexResponse, 2.2857144f)
    }

    private fun setAdsModel(ads: List<AdEntity>, brivoBexResponse: BrivoBexAdsEntity, aspectRatio: Float) {
        // An ad counts as marketing when its promotions are null.
        val marketingAds = ads.filter { it.promotions == null }
        val adsItemsList = marketingAds.mapIndexed { position, ad ->
            AdItemModel2().apply {
                index(position)
                adEntity(ad)
                imageRatio(aspectRatio)
                // singleItem is true only when there is exactly one marketing ad.
                singleItem(marketingAds.size == 1)
                // Item taps go to showAdsAction, the same handler that is also passed to
                // onSetAdsModel.
                onAdClick { showAdsAction(it) }
            }
        }
        // Only promoted ads that have a venue enter the map. If two share a venue id, the later
        // one wins in associate. Each stored copy has its venue cover image replaced by the ad's
        // own image source. Example: given [M1, P1 (venue 7), M2], the map is {7 to P1 with cover
        // image P1.source}.
        val venuesMap = ads.filter { it.venue != null && it.promotions != null }.associate { it.venue!!.id to it.copy(venue = it.venue!!.copy(coverImage = it.source)) }
        adsModelListener.onSetAdsModel(adsItemsList, venuesMap, brivoBexResponse.houseAds, ::showAdsAction)
    }

    private fun showAdsAction(adEntity: AdEntity) {
        val adLanding = adEntity.action
        // The ad's image source, not its action, decides click-to-pay, and the match ignores case.
        val isClickToPayAd = adEntity.source.contains("clicktopay", true)

        val analyticsBundle = Bundle()
        analyticsBundle.putString("customer_id", getUserIdFromState(userStatus))
        analyticsBundle.putString("device_id", context.getAppDeviceId())
        // Taps that are not click-to-pay log an empty ad_type.
        analyticsBundle.putString("ad_type", if (isClickToPayAd) "click_to_pay" else "")
        analyticsBundle.putString("ad_action", adLanding)

        // A click-to-pay ad that has promotions still logs as a marketing ad tap.
        if (adEntity.promotions != null && !isClickToPayAd) {
            // Example: the action "promo/venue/42/menu" gives venue_id "42". Without "venue/",
            // substringAfter keeps the whole string, which is then cut at its first slash.
            val venueId = adLanding?.substringAfter("venue/")?.substringBefore("/")
            analyticsBundle.putString("venue_id", venueId)
            // joinToString uses ", " as separator, so ["10% off", "Free drink"] becomes "10% off,
            // Free drink".
            analyticsBundle.putString("promo_text", adEntity.promotions?.joinToString())
            firebaseAnalytics.logEvent("tap_promo_venue", analyticsBundle)
        } else {
            firebaseAnalytics.logEvent("tap_marketing_ad", analyticsBundle)
        }

        // A null action still logs the tap but opens nothing.
        adLanding?.let { Uri.parse(it)?.let { it.openUri(context) } }
    }

    /**
     * Terminal handler for the location/refresh chain. Fetch failures never reach it, because
     * fetchAds swallows them.
     */
    private fun logAdsError(error: Throwable) {
        Timber.e(error)
    }

    private fun onUserStatusChanged(newUserStatusState: UserStatus) {
        this.userStatus = newUserStatusState
    }

    /**
     * Errors are logged and replaced by Single.never(), so a failed fetch emits nothing and the
     * outer stream stays subscribed instead of terminating.
     */
    private fun fetchAds(any: Any): SingleSource<BrivoBexAdsEntity> = adsRepository.getAds()
        .doOnError(::logAdsLoadError).onErrorResumeNext(Single.never())

    private fun logAdsLoadError(error: Throwable) {
        Timber.e(error)
    }

    /**
     * The ratio callback is posted to the UI scheduler, so setAdsModel runs there whatever thread
     * Glide calls the listener on.
     */
    private fun String.loadImageRatio(onAspectRatio: (Float) -> Unit) {
        Glide.with(context).asBitmap().load(this)
            .listener(AspectRatioListener { ratio -> schedulerProvider.ui().scheduleDirect { onAspectRatio(ratio) } }).submit()
    }

    class AspectRatioListener(private val onAspectRatio: (Float) -> Unit) : RequestListener<Bitmap> {
        override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            // Width divided by height as a float, e.g. an 800×400 image gives 2.0.
            onAspectRatio(resource.width / resource.height.toFloat())
            // Returning true tells Glide the event is handled, so no target receives the bitmap.
            return true
        }

        // Falls back to a 16:7 ratio when the image can't be loaded.
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
            onAspectRatio(2.2857144f)
            return true
        }
    }
}
