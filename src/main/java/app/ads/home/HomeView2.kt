/*
 * The home screen's side of the ads contract; a view implements it to receive the finished ad
 * data.
 */
package app.ads.home

import com.airbnb.epoxy.EpoxyModel
import com.brivobex.data.ads.entity.AdEntity
import com.brivobex.data.ads.entity.AdGroupEntity

/**
 * Takes the home ads once they are loaded: the carousel models, the promoted venues by id, the
 * house ads and what a tap on an ad runs.
 */
interface HomeView2 {
    /**
     * houseAdsListener is called with the entity of the tapped house ad.
     */
    fun onSetAdsModel(
        models: List<EpoxyModel<out Any>>,
        venueAds: Map<Int, AdEntity>,
        houseAds: AdGroupEntity,
        houseAdsListener: (AdEntity) -> Unit,
    )
}
