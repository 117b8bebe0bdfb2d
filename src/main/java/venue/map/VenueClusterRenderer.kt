package venue.map

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import androidx.core.view.isVisible
import app.core.getFormattedString
import app.ui.binding.ProfileRowBinding
import cluster.VenueClusterItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.google.maps.android.ui.IconGenerator
import com.brivobex.data.venue.entity.VenueEntity
import m4.d_2
import m4.e_2
import m4.f_2
import m5.a_2
import o5.b_2
import P2.i_2
import timber.log.Timber

class VenueClusterRenderer(
    private val context: Context,
    map: k4.c_2,
    clusterManager: m5.c_2<VenueClusterItem>,
) : b_2<VenueClusterItem>(context, map, clusterManager) {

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

    override fun F(item: VenueClusterItem, markerOptions: f_2) {
        val bitmapDescriptor = d_2.a(itemIconGenerator.makeIcon())
        markerOptions.U0(bitmapDescriptor)
    }

    /**
     * Sets the status of the venue and loads its logo once the marker of the item is rendered
     */
    override fun H(item: VenueClusterItem, marker: e_2) {
        // The status must be written into the shared row before any icon is made from it,
        // including the one made when the logo loads.
        updateStatusText(item.venue)
        Glide.t(context)
            .w(item.venue.logoImage)
            .N0(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: i_2<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.avatar.setImageDrawable(resource)
                    // Update the logo
                    val bitmapDescriptor = d_2.a(itemIconGenerator.makeIcon())
                    // The marker is looked up again because the logo arrives asynchronously; if
                    // the item is no longer shown, C returns null and the update is skipped.
                    C(item)?.c(bitmapDescriptor)
                    // Returning true marks the resource as handled, so Glide does not set it on a
                    // target itself.
                    return true
                }

                override fun onLoadFailed(e: GlideException?, model: Any?, target: i_2<Drawable>, isFirstResource: Boolean): Boolean {
                    Timber.b(e)
                    return true
                }
            }).V0()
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
    override fun J(cluster: a_2<VenueClusterItem>): Boolean {
        val multipleLocationsPerUser = cluster.c().firstNotNullOfOrNull { it.position }?.let { position ->
            cluster.c().any { it.position != position }
        } ?: false
        // Only a cluster whose items sit at two or more different positions and holds more than
        // one item is drawn as a cluster; items sharing one position stay individual markers. If
        // no item has a position, the result is false.
        return multipleLocationsPerUser && cluster.a() > 1
    }

    /**
     * Render the cluster with the number of its items
     */
    override fun G(cluster: a_2<VenueClusterItem>, markerOptions: f_2) {
        val icon = clusterIconGenerator.makeIcon(cluster.a().toString())
        val bitmapDescriptor = d_2.a(icon)
        markerOptions.U0(bitmapDescriptor)
        // The bitmap is recycled right after the descriptor is created and is never used again
        // here.
        icon.recycle()
    }
}
