// Stand-in for Google Maps (com.google.android.gms:play-services-maps), which draws through Google
// Play services, a host this device lacks; a map renderer is not rebuilt. MapView answers
// getMapAsync with a GoogleMap that keeps its markers, camera and listeners. The view draws a plain
// background and one plain shape a marker, placed by the camera on a Web Mercator world, and hands
// a marker's tap to the map's marker click listener. A camera change settles at once (an animated
// one on the next turn of the main thread), telling the move and idle listeners. No tiles, info
// windows, gestures or location layer. A destroyed map drops its markers.
package com.google.android.gms.maps

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.VisibleRegion
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sinh

fun interface OnMapReadyCallback {
    fun onMapReady(map: GoogleMap)
}

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val map = GoogleMap(this)
    private val shapes = mutableMapOf<Marker, View>()
    private val markerSize = (24 * resources.displayMetrics.density).toInt()

    /** The my-location button (id 2) in the controls' layer (id 1), as the app looks them up. */
    private val myLocationButton = TextView(context).apply {
        id = 2
        text = "My location"
        setTextColor(Color.DKGRAY)
        setBackgroundColor(Color.WHITE)
        setPadding(markerSize / 2, markerSize / 4, markerSize / 2, markerSize / 4)
        visibility = GONE
        setOnClickListener { map.myLocationButtonClickListener?.onMyLocationButtonClick() }
    }

    init {
        setBackgroundColor(Color.rgb(0xE4, 0xEB, 0xDC))
        val controls = RelativeLayout(context).apply { id = 1 }
        controls.addView(myLocationButton, RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            addRule(RelativeLayout.ALIGN_PARENT_TOP)
            addRule(RelativeLayout.ALIGN_PARENT_END)
        })
        addView(controls, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun onCreate(savedInstanceState: Bundle?) = Unit

    fun onStart() = Unit

    fun onResume() = Unit

    fun onPause() = Unit

    fun onStop() = Unit

    /** The map ends: its markers go, as a map made after it starts with none. */
    fun onDestroy() = shapes.keys.toList().forEach(::remove)

    fun getMapAsync(callback: OnMapReadyCallback) {
        map.post { callback.onMapReady(map) }
    }

    internal fun showControls() {
        myLocationButton.visibility = if (map.isMyLocationEnabled && map.uiSettings.isMyLocationButtonEnabled) VISIBLE else GONE
    }

    internal fun add(marker: Marker) {
        val shape = View(context).apply {
            background = ShapeDrawable(OvalShape()).apply { paint.color = Color.rgb(0xC6, 0x28, 0x28) }
            setOnClickListener { map.markerClickListener?.onMarkerClick(marker) }
        }
        shapes[marker] = shape
        addView(shape, 0, LayoutParams(markerSize, markerSize))
        place(marker)
    }

    internal fun remove(marker: Marker) {
        shapes.remove(marker)?.let(::removeView)
    }

    /** Centres the marker's shape on its place as the camera shows it. */
    internal fun place(marker: Marker) {
        val shape = shapes[marker] ?: return
        val (x, y) = map.toScreen(marker.position)
        shape.translationX = (x - markerSize / 2).toFloat()
        shape.translationY = (y - markerSize / 2).toFloat()
    }

    internal fun placeAll() = shapes.keys.forEach(::place)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        placeAll()
    }
}

class GoogleMap internal constructor(internal val view: MapView) {

    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), MIN_ZOOM)
        private set

    val uiSettings = UiSettings(view)

    var isMyLocationEnabled = false
        set(value) {
            field = value
            view.showControls()
        }

    /** What the view shows now, the whole view as the camera places it. */
    val projection: Projection
        get() {
            val size = worldSize(cameraPosition.zoom)
            val (x, y) = world(cameraPosition.target, size)
            val left = x - centreX()
            val top = y - centreY()
            return Projection(VisibleRegion(LatLngBounds(
                LatLng(lat(top + view.height, size), lng(left, size)),
                LatLng(lat(top, size), lng(left + view.width, size))
            )))
        }

    private val handler = Handler(Looper.getMainLooper())
    private val padding = Rect()
    internal var markerClickListener: OnMarkerClickListener? = null
    internal var myLocationButtonClickListener: OnMyLocationButtonClickListener? = null
    private var cameraIdleListener: OnCameraIdleListener? = null
    private var cameraMoveListener: OnCameraMoveListener? = null

    fun interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }

    fun interface OnCameraIdleListener {
        fun onCameraIdle()
    }

    fun interface OnCameraMoveListener {
        fun onCameraMove()
    }

    fun interface OnMyLocationButtonClickListener {
        fun onMyLocationButtonClick(): Boolean
    }

    fun interface OnInfoWindowClickListener {
        fun onInfoWindowClick(marker: Marker)
    }

    fun interface OnInfoWindowLongClickListener {
        fun onInfoWindowLongClick(marker: Marker)
    }

    interface OnMarkerDragListener {
        fun onMarkerDragStart(marker: Marker)
        fun onMarkerDrag(marker: Marker)
        fun onMarkerDragEnd(marker: Marker)
    }

    interface InfoWindowAdapter {
        fun getInfoWindow(marker: Marker): View?
        fun getInfoContents(marker: Marker): View?
    }

    interface CancelableCallback {
        fun onFinish()
        fun onCancel()
    }

    fun addMarker(options: MarkerOptions): Marker = Marker(this, options.position).also(view::add)

    internal fun remove(marker: Marker) = view.remove(marker)

    fun moveCamera(update: CameraUpdate) {
        move(update)
        post { settle(null) }
    }

    fun animateCamera(update: CameraUpdate) = animateCamera(update, null)

    fun animateCamera(update: CameraUpdate, callback: CancelableCallback?) {
        post {
            move(update)
            settle(callback)
        }
    }

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        padding.set(left, top, right, bottom)
        view.placeAll()
    }

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) {
        markerClickListener = listener
    }

    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) {
        cameraIdleListener = listener
    }

    fun setOnCameraMoveListener(listener: OnCameraMoveListener?) {
        cameraMoveListener = listener
    }

    fun setOnMyLocationButtonClickListener(listener: OnMyLocationButtonClickListener?) {
        myLocationButtonClickListener = listener
    }

    // No info window is drawn and no marker is dragged, so these listeners are never called.
    fun setOnInfoWindowClickListener(listener: OnInfoWindowClickListener?) = Unit

    fun setOnInfoWindowLongClickListener(listener: OnInfoWindowLongClickListener?) = Unit

    fun setOnMarkerDragListener(listener: OnMarkerDragListener?) = Unit

    fun setInfoWindowAdapter(adapter: InfoWindowAdapter?) = Unit

    internal fun post(action: () -> Unit) = handler.post(action)

    private fun move(update: CameraUpdate) {
        val position = update.position(this)
        cameraPosition = CameraPosition(position.target, position.zoom.coerceIn(MIN_ZOOM, MAX_ZOOM))
        view.placeAll()
    }

    private fun settle(callback: CancelableCallback?) {
        cameraMoveListener?.onCameraMove()
        callback?.onFinish()
        cameraIdleListener?.onCameraIdle()
    }

    /** Where the place shows in the view, in pixels from its top left. */
    internal fun toScreen(place: LatLng): Pair<Int, Int> {
        val size = worldSize(cameraPosition.zoom)
        val (x, y) = world(place, size)
        val (targetX, targetY) = world(cameraPosition.target, size)
        return (x - targetX + centreX()).toInt() to (y - targetY + centreY()).toInt()
    }

    /** The camera that shows the whole of the bounds in the view, the padding left free around them. */
    internal fun fit(bounds: LatLngBounds, padding: Int): CameraPosition {
        val unit = worldSize(0f)
        val (west, north) = world(LatLng(bounds.northeast.latitude, bounds.southwest.longitude), unit)
        val (east, south) = world(LatLng(bounds.southwest.latitude, bounds.northeast.longitude), unit)
        val width = (view.width - this.padding.left - this.padding.right - 2 * padding).coerceAtLeast(1)
        val height = (view.height - this.padding.top - this.padding.bottom - 2 * padding).coerceAtLeast(1)
        return CameraPosition(bounds.center, log2(min(width / (east - west), height / (south - north))).toFloat())
    }

    private fun centreX() = padding.left + (view.width - padding.left - padding.right) / 2.0

    private fun centreY() = padding.top + (view.height - padding.top - padding.bottom) / 2.0

    private fun worldSize(zoom: Float) = 256.0 * view.resources.displayMetrics.density * 2.0.pow(zoom.toDouble())

    private fun world(place: LatLng, size: Double): Pair<Double, Double> {
        val sine = sin(Math.toRadians(place.latitude))
        return (place.longitude + 180) / 360 * size to (0.5 - ln((1 + sine) / (1 - sine)) / (4 * PI)) * size
    }

    private fun lng(x: Double, size: Double) = x / size * 360 - 180

    private fun lat(y: Double, size: Double) = Math.toDegrees(atan(sinh(PI * (1 - 2 * y / size))))

    private companion object {
        const val MIN_ZOOM = 0f
        const val MAX_ZOOM = 21f
    }
}

class UiSettings internal constructor(private val view: MapView) {

    var isMyLocationButtonEnabled = true
        set(value) {
            field = value
            view.showControls()
        }

    var isMapToolbarEnabled = true

    /** The stand-in takes no gestures. */
    fun setAllGesturesEnabled(enabled: Boolean) = Unit
}

class Projection internal constructor(val visibleRegion: VisibleRegion)

class CameraUpdate internal constructor(internal val position: (GoogleMap) -> CameraPosition)

object CameraUpdateFactory {

    fun newLatLng(latLng: LatLng) = CameraUpdate { CameraPosition(latLng, it.cameraPosition.zoom) }

    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate { CameraPosition(latLng, zoom) }

    fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = CameraUpdate { it.fit(bounds, padding) }

    fun zoomTo(zoom: Float) = CameraUpdate { CameraPosition(it.cameraPosition.target, zoom) }
}

fun interface OnMapsSdkInitializedCallback {
    fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer)
}

object MapsInitializer {

    enum class Renderer { LEGACY, LATEST }

    /** The stand-in is the only renderer there is, and it is ready at once. */
    fun initialize(context: Context, preferredRenderer: Renderer?, callback: OnMapsSdkInitializedCallback?) {
        callback?.onMapsSdkInitialized(Renderer.LATEST)
    }
}
