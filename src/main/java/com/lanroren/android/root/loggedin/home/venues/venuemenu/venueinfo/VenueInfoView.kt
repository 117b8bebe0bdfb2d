/*
 * Shows one venue's details: a list driven by VenueInfoEpoxyController, and a map that centres on
 * the venue and drops in a marker made from its logo. As the VenueInfoInteractor.Presenter, it
 * receives venue and loyalty data through setVenue and setLoyalty. It reports back, address and
 * phone taps as Observables, and the address and phone taps come from epoxy callbacks forwarded
 * into two subjects. The map's lifecycle follows window attach and detach, and the marker is drawn
 * only once both a venue and a ready map are present.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.venueinfo

import io.reactivex.Observable
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanroren.android.root.loggedin.home.venues.venuemenu.venueinfo.epoxy.VenueInfoEpoxyController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.brivobex.data.loyalty.entity.LoyaltyEntity
import com.brivobex.data.venue.entity.VenueEntity
import markers.MarkerAnimator
import markers.PositionInterpolator
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper
import timber.log.Timber
import app.core.AnimationHelper
import core.dpToPx
import extensions.openMapLocation
import app.ui.binding.AvatarBinding
import app.ui.binding.VenueInfoBinding
import io.reactivex.subjects.PublishSubject
import com.jakewharton.rxbinding3.view.clicks
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.ui.IconGenerator

class VenueInfoView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
    ) : ConstraintLayout(context, attrs, defStyle),
        VenueInfoInteractor.Presenter,
        OnMapReadyCallback {
        // Per the init block, its first callback feeds addressClicks and its second feeds
        // phoneClicks.
        private val epoxyController: VenueInfoEpoxyController
        // Inflated with no parent and never added to this layout. It serves only as the content
        // IconGenerator renders into the marker bitmap.
        private val rootBinding: AvatarBinding = AvatarBinding.inflate(LayoutInflater.from(context), null, false)
        private val rootView: View = rootBinding.root
        private val iconGenerator = IconGenerator(context)
        // Bound in onFinishInflate. backClicks, the insets handler and the map code all read it,
        // so none of them may run before inflation.
        lateinit var binding: VenueInfoBinding
        // The venue and googleMap can arrive in either order. bindVenue updates the map if it is
        // already stored, and onMapReady updates it if a venue is already bound.
        private var venue: VenueEntity? = null
        private var googleMap: GoogleMap? = null
        // A PublishSubject emits only to current subscribers, so taps made before the interactor
        // subscribes are lost.
        private val primarySubject: PublishSubject<Unit> = PublishSubject.create()
        private val secondarySubject: PublishSubject<Unit> = PublishSubject.create()

        init {
            epoxyController = VenueInfoEpoxyController({ primarySubject.onNext(Unit) }, { secondarySubject.onNext(Unit) })
            iconGenerator.setContentView(rootView)
            // Clearing the background makes the marker show only the avatar layout, without the
            // generator's default bubble.
            iconGenerator.setBackground(null)
        }

        override fun backClicks(): Observable<Unit> = binding.imgCard.clicks().map { Unit }

        // hide() hands out a plain Observable, so callers cannot push into the subject.
        override fun addressClicks(): Observable<Unit> = primarySubject.hide()

        override fun phoneClicks(): Observable<Unit> = secondarySubject.hide()

        override fun onFinishInflate() {
            super.onFinishInflate()
            binding = VenueInfoBinding.bind(this)
            binding.rclCategories.setControllerAndBuildModels(epoxyController)
            OverScrollDecoratorHelper.setUpOverScroll(binding.rclCategories, 0)
        }

        override fun setVenue(venue: VenueEntity) {
            this.venue = venue
            epoxyController.setVenue(venue)
            val map = googleMap
            if (map != null) updateMapInfo(venue, map)
        }

        override fun setLoyalty(loyalty: LoyaltyEntity?) {
            epoxyController.setLoyalty(loyalty)
        }

        override fun openMap(venue: VenueEntity) {
            openMapLocation(
                LatLng(venue.location.geo.lat, venue.location.geo.lng),
                venue.name ?: "",
            )
        }

        // Adds the top system inset to imgCard's existing top margin. With an inset of 24 and a
        // margin of 16, the margin becomes 40; a zero inset leaves the margin untouched.
        override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
            if (insets.systemWindowInsetTop != 0) {
                binding.imgCard.apply {
                    val params = binding.imgCard.layoutParams as MarginLayoutParams
                    params.setMargins(0, insets.systemWindowInsetTop + params.topMargin, 0, 0)
                    layoutParams = params
                }
            }

            return super.onApplyWindowInsets(insets)
        }

        // Each attach creates a fresh map with no saved state, matched by the teardown in
        // onDetachedFromWindow.
        override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            initializeMap()
        }

        override fun onDetachedFromWindow() {
            // Each detach ends the map that the attach set up; the next attach sets up a new one.
            binding.mapView.apply {
                onPause()
                onStop()
                onDestroy()
            }
            // Clearing the reference keeps setVenue from drawing on the destroyed map until the
            // next onMapReady.
            googleMap = null
            super.onDetachedFromWindow()
        }

        // Called back after getMapAsync. If setVenue came first, the stored venue is drawn now;
        // otherwise setVenue draws it once it arrives.
        override fun onMapReady(map: GoogleMap) {
            map.uiSettings.isMapToolbarEnabled = false
            val venue = this.venue
            if (venue != null) {
                updateMapInfo(venue, map)
            }
            this.googleMap = map
        }

        // MapView needs its host's lifecycle forwarded. Here create, start and resume run back to
        // back, so the map renders as soon as the view is attached. The only caller passes no
        // bundle, so no earlier map state is restored.
        private fun initializeMap(onSaveInstanceState: Bundle? = null) {
            binding.mapView.apply {
                onCreate(onSaveInstanceState)
                getMapAsync(this@VenueInfoView)
                onStart()
                onResume()
            }
        }

        private fun updateMapInfo(
            venue: VenueEntity,
            map: GoogleMap,
        ) {
            val location = LatLng(venue.location.geo.lat, venue.location.geo.lng)

            // Bottom padding limits the map's usable area to the top 384 dp of this view, so the
            // camera centres within that band. For an 1800 px tall view where dpToPx(384) gives
            // 1152, the bottom padding is 648 px.
            map.setPadding(0, 0, 0, height - dpToPx(384))

            // The bounds hold a single point, so newLatLngBounds just centres on the venue, and
            // zoomTo then sets the zoom level to 20.
            val area =
                LatLngBounds
                    .Builder()
                    .include(location)
                    .build()

            map.moveCamera(CameraUpdateFactory.newLatLngBounds(area, 0))
            map.moveCamera(CameraUpdateFactory.zoomTo(20f))

            // Read after both camera moves, so it reflects the final camera.
            val cameraBounds: LatLngBounds = map.projection.visibleRegion.latLngBounds
            // The marker starts at the north edge of the visible region, straight above the venue,
            // and MarkerAnimator then moves it down to the venue's location.
            val labelLocation = LatLng(cameraBounds.northeast.latitude, cameraBounds.center.longitude)

            Glide
                .with(context)
                .load(venue.logoImage)
                .listener(
                    object : RequestListener<Drawable> {
                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean,
                        ): Boolean {
                            // The avatar must hold the logo before makeIcon draws rootView into
                            // the bitmap.
                            rootBinding.avatar.setImageDrawable(resource)
                            val icon = BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon())

                            // Posted: Glide answers on its own thread, and the map takes its marker
                            // and the marker's animation on the main thread only.
                            post {
                                val newMarker =
                                    map.addMarker(
                                        MarkerOptions()
                                            .position(labelLocation)
                                            .icon(icon),
                                    )
                                MarkerAnimator.animateTo(
                                    newMarker,
                                    location,
                                    PositionInterpolator.Standard(),
                                )
                            }

                            // imgCard, whose taps feed backClicks, is revealed only after the logo
                            // loads. If loading fails, it keeps its current visibility and no
                            // marker is added.
                            postDelayed({ revealRibBack() }, 250L)

                            // Returning true tells Glide the listener handled the result, so no
                            // target receives it.
                            return true
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean,
                        ): Boolean {
                            // A failure is only logged and consumed, and nothing on screen
                            // changes.
                            Timber.d(e)
                            return true
                        }
                    },
                ).submit()
        }

        private fun revealRibBack() {
            binding.imgCard.visibility = View.VISIBLE
            AnimationHelper.playAnimationWithDuration(binding.imgCard, 150)
        }

        companion object VenueInfoViewCompanion
    }
