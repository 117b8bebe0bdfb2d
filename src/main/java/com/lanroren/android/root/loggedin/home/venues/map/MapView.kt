/*
 * Shows venues on a Google map, grouped by a ClusterManager, and acts as the presenter for
 * VenueMapInteractor. Data comes in through showVenues, showCurrentLocation, setLocationEnabled
 * and selectVenue. Events go out through four subjects: the camera target when the camera stops, a
 * tapped marker once the camera has reached it, a tap on the card's view button, and each time the
 * card is hidden. The map arrives asynchronously in onMapReady, so calls made earlier are either
 * stored and applied there or have no effect while googleMap is null.
 */
package com.lanroren.android.root.loggedin.home.venues.map

import app.format.VenueFormatter

import core.dpToPx
import extensions.openMapLocation
import app.ui.binding.MapViewBinding

import android.content.Context
import android.location.Location
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.lanroren.android.root.loggedin.home.venues.map.VenueMapInteractor.Presenter as VenueMapPresenter
import com.bumptech.glide.Glide
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.brivobex.data.location.LocationUpdate
import com.brivobex.data.venue.entity.VenueEntity

import io.reactivex.subjects.PublishSubject

import java.math.BigDecimal
import java.math.RoundingMode

import venuecluster.VenueClusterItem
import venue.map.VenueClusterRenderer
import io.reactivex.Observable
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager

class MapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle),
    VenueMapPresenter, OnMapReadyCallback,
    GoogleMap.OnCameraIdleListener,
    GoogleMap.OnCameraMoveListener {

    lateinit var binding: MapViewBinding
    private var googleMap: GoogleMap? = null
    private var clusterManager: ClusterManager<VenueClusterItem>? = null
    private var locationGranted = false
    private var lastLocation: LocationUpdate.Location? = null
    /**
     * Kept in step with the cluster manager's items, and zoomToNearbyVenues reads it.
     */
    private val venues = mutableListOf<VenueClusterItem>()
    /**
     * Cleared on the first showVenues call, so the automatic zoom to nearby venues is tried only
     * once.
     */
    private var firstLoad = true

    /**
     * venueClickSubject feeds venueMenuClicks from the card's view button, while infoWindowSubject
     * feeds venueClicks after a marker tap.
     */
    private val venueClickSubject = PublishSubject.create<VenueEntity>()
    private val infoWindowSubject = PublishSubject.create<VenueEntity>()

    /**
     * Feeds mapClicks. hideVenueCard emits on it, so it fires on every camera move and on the
     * directions button, not only on taps.
     */
    private val bindingSubject = PublishSubject.create<Unit>()
    private val mapSubject = PublishSubject.create<LocationUpdate.Location>()

    companion object {}

    override fun mapClicks(): Observable<Unit> = bindingSubject.hide()

    override fun locationChanges(): Observable<LocationUpdate.Location> = mapSubject.hide()

    override fun onCameraIdle() {
        // Reports where the camera came to rest in the app's location type, then re-clusters for
        // the new viewport.
        googleMap?.cameraPosition?.target?.let { mapSubject.onNext(it.toGeoPoint()) }
        refreshClusters()
    }

    override fun showCurrentLocation(location: LocationUpdate.Location) {
        // The location is kept so that onMapReady can reapply it once the map is ready, and so the
        // location button can return to it.
        lastLocation = location
        // Uses a fixed zoom of 18 centred on the location.
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(location.toLatLng(), 18.0f))
    }

    override fun venueClicks(): Observable<VenueEntity> = infoWindowSubject.hide()

    override fun onCameraMove() {
        // Any camera movement, including the animations this class starts itself, hides the card
        // and emits on mapClicks.
        hideVenueCard()
    }

    override fun onMapReady(map: GoogleMap) {
        // Applies a grant that reached setLocationEnabled before the map was ready.
        if (locationGranted) {
            map.isMyLocationEnabled = true
            map.uiSettings.isMyLocationButtonEnabled = true
        }
        // setting margin of my location button
        val locationButtonParent = binding.mapView.findViewById<View>(Integer.parseInt("1"))!!.parent as View
        (locationButtonParent.findViewById<View>(Integer.parseInt("2"))!!.layoutParams as RelativeLayout.LayoutParams).apply {
            // Moves the button from the top to the bottom of its RelativeLayout parent, inset 16dp
            // from the right and bottom edges.
            addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
            setMargins(0, 0, dpToPx(16), dpToPx(16))
        }

        // The handler returns true, so the map's default handling of the button does not run.
        map.setOnMyLocationButtonClickListener { onMyLocationClick() }

        // This view, not the cluster manager, receives camera idle events, which is why
        // onCameraIdle re-clusters through refreshClusters.
        map.setOnCameraIdleListener(this)
        map.setOnCameraMoveListener(this)

        // googleMap and clusterManager are set only here. Until then, onCameraIdle, the cluster update in r
        // and zoomToNearbyVenues do nothing.
        googleMap = map
        ClusterManager<VenueClusterItem>(context, map).apply {
            setRenderer(VenueClusterRenderer(this@MapView.context, map, this))
            setOnClusterClickListener { cluster -> zoomToCluster(map, cluster) }
            setOnClusterItemClickListener { onVenueMarkerTap(it) }

            clusterManager = this
            // Routing marker clicks through the cluster manager is what makes its cluster and item
            // click listeners fire.
            map.setOnMarkerClickListener(this)
        }
        lastLocation?.let { location -> showCurrentLocation(location) }
    }

    override fun selectVenue(venue: VenueEntity) {
        val lat = venue.location.geo.lat
        val long = venue.location.geo.lng

        Glide.with(this)
            .load(venue.logoImage)
            .into(binding.sheet.logoImage)

        val formattedCategory = VenueFormatter.formatCategory(venue)

        binding.sheet.also { sheet ->
            sheet.viewVenueButton.setOnClickListener { onVenueMarkerClick(venue) }
            sheet.directionsButton.setOnClickListener { onVenueInfoClick(lat, long, venue) }
            // The category row is hidden when VenueFormatter returns null or empty text.
            sheet.categoryLayout.isVisible = !formattedCategory.isNullOrEmpty()
            sheet.categoryText.text = formattedCategory
            // Rounded to two decimals with ties going down: 0.125 shows as 0.12km, and 0.5 shows
            // as 0.50km.
            sheet.distanceText.text = BigDecimal(venue.location.distance)
                .setScale(2, RoundingMode.HALF_DOWN)
                .toPlainString() + "km"
            sheet.venueName.text = venue.name
            // The card stays shown until the next camera move or a directions tap hides it.
            sheet.root.isVisible = true
        }
    }

    override fun venueMenuClicks(): Observable<VenueEntity> = venueClickSubject.hide()

    override fun setLocationEnabled(granted: Boolean) {
        // Stored so that onMapReady can apply it if the map is not ready yet.
        locationGranted = granted
        googleMap?.apply {
            isMyLocationEnabled = granted
            uiSettings.isMyLocationButtonEnabled = granted
        }
    }

    override fun showVenues(venues: List<VenueEntity>) {
        // Replaces the previous venue list and cluster items rather than adding to them.
        this.venues.clear()
        this.venues.run {
            addAll(
                venues.map { venue ->
                    VenueClusterItem(venue)
                }
            )
        }.also {
            // Before onMapReady, clusterManager is null, so the list is updated but no markers are
            // added.
            clusterManager?.run {
                clearItems()
                addItems(this@MapView.venues)
                cluster()
            }
        }

        // firstLoad is cleared before the zoom runs. If lastLocation or googleMap is still null on
        // the first call, the automatic zoom is skipped and not tried again.
        if (firstLoad) {
            firstLoad = false
            zoomToNearbyVenues()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = MapViewBinding.bind(this)
        initMapView()
    }

    private fun initMapView(savedInstanceState: Bundle? = null) {
        binding.mapView.apply {
            // The only caller passes no bundle, so the embedded map starts without restored state.
            onCreate(savedInstanceState)
            // The map is delivered later to this view's onMapReady.
            getMapAsync(this@MapView)
        }
    }

    // The map runs while the view is in the window: the home pager takes the view out and puts it
    // back as the user moves between tabs. VenueMapRouter destroys the map with the view.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.mapView.onStart()
        binding.mapView.onResume()
    }

    override fun onDetachedFromWindow() {
        // Pause and stop run in the reverse order of start and resume, before the view leaves the
        // window.
        binding.mapView.onPause()
        binding.mapView.onStop()
        super.onDetachedFromWindow()
    }

    private fun LocationUpdate.Location.toLatLng() =
        LatLng(lat, `long`)

    private fun LatLng.toGeoPoint() =
        LocationUpdate.Location(latitude, longitude)

    private fun zoomToNearbyVenues() {
        // Needs both a known user location and a ready map, and otherwise does nothing.
        val location = lastLocation ?: return
        val googleMap = this.googleMap ?: return
        val nearbyVenues = mutableListOf<VenueClusterItem>()

        for (venue in venues) {
            // distanceBetween writes the distance in metres to results[0]; the other slots may
            // receive bearings.
            val results = FloatArray(5)
            Location.distanceBetween(
                location.lat,
                location.`long`,
                venue.position.latitude,
                venue.position.longitude,
                results
            )
            // Keeps venues within 500 metres: one 200 m away is kept, and one 800 m away is not.
            if (results[0] < 500f) {
                nearbyVenues.add(venue)
            }
        }

        // With no venue that close, the camera is left where it is.
        if (nearbyVenues.isNotEmpty()) {
            var builder = LatLngBounds.Builder()
            nearbyVenues.forEach { venue ->
                builder = builder.include(venue.position)
            }
            builder.build()
                .also { bounds ->
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, dpToPx(64)))
                }
        }
    }

    private fun refreshClusters() {
        if (clusterManager == null || googleMap == null) return
        clusterManager?.cluster()
    }

    /**
     * The venue is emitted on venueClicks only when the camera animation finishes. A cancelled
     * animation, such as one cut short by a new camera move, emits nothing.
     */
    private fun getListenerWithInfo(venue: VenueEntity) = object : GoogleMap.CancelableCallback {
            override fun onFinish() {
                infoWindowSubject.onNext(venue)
            }

            override fun onCancel() {}
        }

    /** Private Map Functions */
    private fun onVenueMarkerClick(venue: VenueEntity) {
        venueClickSubject.onNext(venue)
    }

    private fun onVenueInfoClick(lat: Double, long: Double, venue: VenueEntity) {
        hideVenueCard()
        // Hands the venue's coordinates to openMapLocation, titled with the venue name, or "Venue"
        // when the name is null.
        openMapLocation(
            location = LatLng(lat, long),
            locationTitle = venue.name ?: "Venue"
        )
    }

    /**
     * Returns true to consume the click. With no stored location, the button does nothing.
     */
    private fun onMyLocationClick(): Boolean {
        lastLocation?.let { location -> showCurrentLocation(location) }
        return true
    }

    private fun onVenueMarkerTap(item: VenueClusterItem): Boolean {
        // googleMap is set whenever this can run, because the cluster manager that calls it is
        // created in onMapReady after googleMap is assigned. Returning true suppresses the default
        // marker handling.
        googleMap!!.moveCameraTo(item)
        return true
    }

    private fun zoomToCluster(
        googleMap: GoogleMap,
        cluster: Cluster<VenueClusterItem>
    ): Boolean {
        // Fits the camera to every item in the tapped cluster, with the same 64dp padding as
        // zoomToNearbyVenues, and returns true to consume the click.
        var builder = LatLngBounds.Builder()
        cluster.items.forEach {
            builder = builder.include(it.position)
        }
        builder.build().also { bounds ->
            googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, dpToPx(64)))
        }
        return true
    }

    private fun GoogleMap.moveCameraTo(item: VenueClusterItem) {
        val venue = item.venue
        val lat = venue.location.geo.lat
        val long = venue.location.geo.lng

        // Centres on the venue without changing zoom, and emits the venue only after the animation
        // finishes.
        animateCamera(
            CameraUpdateFactory.newLatLng(LatLng(lat, long)),
            getListenerWithInfo(venue = venue)
        )
    }

    /** Hide /Show Views Methods */
    private fun hideVenueCard() {
        // Emits before hiding, and does so even when the card is already hidden.
        bindingSubject.onNext(Unit)
        binding.sheet.root.isVisible = false
    }
}
