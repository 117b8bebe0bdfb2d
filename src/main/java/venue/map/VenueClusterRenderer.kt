package venue.map

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import com.lanroren.android.R
import androidx.core.view.isVisible
import core.getFormattedString
import app.ui.binding.ProfileRowBinding
import venuecluster.VenueClusterItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.google.maps.android.ui.IconGenerator
import com.brivobex.data.venue.entity.VenueEntity
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.bumptech.glide.request.target.Target
import timber.log.Timber
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.clustering.ClusterManager

class VenueClusterRenderer(
    private val context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<VenueClusterItem>,
) : DefaultClusterRenderer<VenueClusterItem>(context, map, clusterManager) {

    /**
     * One shared row view backs every item icon, so each icon is a snapshot of whatever status and
     * logo were last written into it.
     */
    private val binding = ProfileRowBinding.inflate(LayoutInflater.from(context), null, /* attachToRoot= */ false)

    private val root = binding.root

    private val itemIconGenerator = IconGenerator(context).apply {
        setContentView(root)
        setBackground(null)
    }

    private val clusterIconGenerator = IconGenerator(context).apply {
        setContentView(LayoutInflater.from(context).inflate(R.layout.rendered_profile_row_cluster, null))
        setBackground(null)
    }

    override fun onBeforeClusterItemRendered(item: VenueClusterItem, markerOptions: MarkerOptions) {
        updateStatusText(item.venue)
        binding.avatar.setImageDrawable(null)
        val bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(itemIconGenerator.makeIcon())
        markerOptions.icon(bitmapDescriptor)
    }

    /**
     * Sets the status of the venue and loads its logo once the marker of the item is rendered
     */
    override fun onClusterItemRendered(item: VenueClusterItem, marker: Marker) {
        // The status must be written into the shared row before any icon is made from it,
        // including the one made when the logo loads.
        updateStatusText(item.venue)
        // A preload hands the logo to the listener on the main thread, where the shared row and
        // the marker may be touched; a submitted request would call it on Glide's own thread.
        Glide.with(context)
            .load(item.venue.logoImage)
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    updateStatusText(item.venue)
                    binding.avatar.setImageDrawable(resource)
                    // Update the logo
                    val bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(itemIconGenerator.makeIcon())
                    // The marker is looked up again because the logo arrives asynchronously; if
                    // the item is no longer shown, getMarker returns null and the update is skipped.
                    getMarker(item)?.setIcon(bitmapDescriptor)
                    // Returning true marks the resource as handled, so Glide does not set it on a
                    // target itself.
                    return true
                }

                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    Timber.d(e)
                    return true
                }
            }).preload()
    }

    private fun updateStatusText(venue: VenueEntity) {
        val statusResource = when (venue.status) {
            "restricted" -> R.string.venue_item_status_restricted
            "CLOSED" -> R.string.venue_item_status_closed
            "OFFLINE" -> R.string.venue_item_status_offline
            else -> null
        }
        binding.name.apply {
            // Statuses other than the three listed hide the text entirely. The match is
            // case-sensitive, so "closed" is hidden.
            isVisible = statusResource != null
            statusResource?.let { setText(getFormattedString(it)) }
        }
    }

    /**
     * Check if the item should be directly rendered as an item or as part of a cluster
     */
    override fun shouldRenderAsCluster(cluster: Cluster<VenueClusterItem>): Boolean {
        val multipleLocationsPerUser = cluster.items.firstNotNullOfOrNull { it.position }?.let { position ->
            cluster.items.any { it.position != position }
        } ?: false
        // Only a cluster whose items sit at two or more different positions and holds more than
        // one item is drawn as a cluster; items sharing one position stay individual markers. If
        // no item has a position, the result is false.
        return multipleLocationsPerUser && cluster.size > 1
    }

    /**
     * Render the cluster with the number of its items
     */
    override fun onBeforeClusterRendered(cluster: Cluster<VenueClusterItem>, markerOptions: MarkerOptions) {
        val icon = clusterIconGenerator.makeIcon(cluster.size.toString())
        val bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(icon)
        markerOptions.icon(bitmapDescriptor)
        // The bitmap is not recycled here because the descriptor still refers to it until the
        // marker is created.
    }
}
