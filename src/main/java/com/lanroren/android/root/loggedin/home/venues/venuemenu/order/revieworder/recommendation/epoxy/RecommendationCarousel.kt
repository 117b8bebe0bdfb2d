/*
 * An Epoxy carousel whose snap helper factory is null, so recommendations scroll freely instead of
 * snapping to an item.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.recommendation.epoxy

import android.content.Context
import android.util.AttributeSet
import com.airbnb.epoxy.Carousel

class RecommendationCarousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Carousel(context, attrs, defStyleAttr) {

    override fun getSnapHelperFactory(): Carousel.SnapHelperFactory? {
        return null
    }

}
