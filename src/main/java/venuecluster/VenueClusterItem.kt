/*
 * Wraps a VenueEntity for the maps clustering library, which reads its position and title; the
 * position is rebuilt from venue.location.geo on each call.
 */
package venuecluster

import com.brivobex.data.venue.entity.VenueEntity
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

/**
 * A venue as a marker of the venue map, placed at the venue's coordinates.
 */
class VenueClusterItem(val venue: VenueEntity) : ClusterItem {

    override fun getPosition(): LatLng = LatLng(venue.location.geo.lat, venue.location.geo.lng)

    override fun getTitle(): String? = venue.name

    override fun getSnippet(): String? = null
}
