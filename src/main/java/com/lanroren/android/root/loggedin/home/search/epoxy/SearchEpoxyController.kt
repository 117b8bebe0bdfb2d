/*
 * Builds the search screen's Epoxy models in a fixed order: a full-width header and a horizontal
 * carousel of trends, a full-width divider, then a header and one-span cuisine items whose margins
 * assume two per row. setTrends and setCuisines replace their list and request a rebuild, which
 * reruns buildModels from both stored lists. Tapping a trend or cuisine logs an analytics event
 * with its name, then passes that name to the constructor's listener.
 */
package com.lanroren.android.root.loggedin.home.search.epoxy

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.CarouselModel_
import com.airbnb.epoxy.EpoxyController
import com.lanroren.android.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.brivobex.data.cuisine.CuisineEntity
import com.brivobex.data.trend.entity.TrendEntity
import app.epoxy.models.DividerModel
import components.HeaderEpoxyModel
import core.dpToPx
import cuisine.CuisineEpoxyModel
import app.trend.SearchTrendEpoxyModel as TrendEpoxyModel

class SearchEpoxyController(
    private val suggestionSelectedListener: (String) -> Unit
) : EpoxyController() {

    /**
     * Read only inside click listeners, so it must be assigned before the first tap, or the
     * lateinit access throws.
     */
    lateinit var analytics: FirebaseAnalytics

    /**
     * Both lists start empty, so a build before either setter gives the headers, the divider and
     * an empty carousel, but no cuisine items.
     */
    private var trends = emptyList<TrendEntity>()
    private var cuisines = emptyList<CuisineEntity>()

    override fun buildModels() {
        buildSearchTrendsSection()

        DividerModel()
            .setIdentifier("sectionDivider")
            .setBackgroundResource(R.color.sectionDivider)
            .setSpanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
            .also { add(it) }

        buildCuisinesSection()
    }

    private fun buildSearchTrendsSection() {
        HeaderEpoxyModel()
            .id("trendingSearchesTitle")
            .title(R.string.search_trends_title)
            .backgroundColor(R.color.workingForLovinDarkGray)
            .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
            .also { add(it) }

        CarouselModel_()
            .id("trendCarousel")
            .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
            .models(trends.map{ trend ->
                TrendEpoxyModel()
                    .name(trend.name)
                    .trend(trend)
                    .onBind { _, view, _ ->
                        view.view().setOnClickListener {
                            // Each bind sets a new listener on the item view, replacing the old
                            // one and capturing this trend's name.
                            analytics.logEvent("tap_trending", Bundle().apply { putString("term", trend.name) })
                            suggestionSelectedListener(trend.name)
                        }
                    }
            })
            .padding(TREND_CAROUSEL_PADDING)
            .onBind { _, view, _ ->
                view.setNestedScrollingEnabled(false)
                view.setBackgroundResource(R.color.workingForLovinDarkGray)
            }
            .addTo(this)
    }

    private fun buildCuisinesSection() {
        HeaderEpoxyModel()
            .id("cuisinesTitle")
            .title(R.string.search_cuisines_title)
            .backgroundColor(R.color.cuisinesTitleBackground)
            .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
            .also { add(it) }

        cuisines.forEachIndexed { index, cuisine ->
            val isLastOddItem = cuisines.size % 2 != 0 && index == cuisines.size - 1

            CuisineEpoxyModel()
                .id(cuisine.hashCode())
                .cuisine(cuisine)
                // The last item of an odd-sized list takes the whole row
                .spanSizeOverride { totalSpanCount, _, _ -> if (isLastOddItem) totalSpanCount else 1 }
                .onBind { _, view, _ ->
                    view.view().applyCuisineSpacing(index, isLastOddItem)
                    view.view().setOnClickListener {
                        analytics.logEvent("tap_cuisine", Bundle().apply { putString("term", cuisine.name) })
                        suggestionSelectedListener(cuisine.name)
                    }
                }
                .also { add(it) }
        }
    }

    /**
     * Even indexes get 16dp left and 2dp right, and odd indexes get 2dp left and 16dp right; a
     * last odd item, such as index 4 of 5, gets 16dp on both sides because it spans the row.
     */
    private fun View.applyCuisineSpacing(index: Int, isLastOddItem:Boolean = false) = this.also { view ->
        val lp = layoutParams as ViewGroup.MarginLayoutParams

        val isEven = index % 2 == 0

        lp.leftMargin = dpToPx(if (isEven) EDGE_MARGIN else MIDDLE_MARGIN)
        lp.rightMargin = dpToPx(if (isEven && !isLastOddItem) MIDDLE_MARGIN else EDGE_MARGIN)
        lp.bottomMargin = dpToPx(BOTTOM_MARGIN)

        // Reassigning the layout params makes the view request a layout, so the changed margins
        // take effect.
        layoutParams = lp
    }

    fun setTrends(trends: List<TrendEntity>) {
        this.trends = trends
        // Each setter triggers a full rebuild; Epoxy diffs the new models against the current ones
        // by id.
        requestModelBuild()
    }

    fun setCuisines(cuisines: List<CuisineEntity>) {
        this.cuisines = cuisines
        requestModelBuild()
    }

    companion object {
        const val BOTTOM_MARGIN = 4
        const val EDGE_MARGIN = 16
        const val MIDDLE_MARGIN = 2
        /**
         * Arguments are left, top, right, bottom and item spacing: 16dp sides, no top, 2dp bottom
         * and 4dp between trends.
         */
        private val TREND_CAROUSEL_PADDING: Carousel.Padding =
            Carousel.Padding.dp(EDGE_MARGIN, 0, EDGE_MARGIN, MIDDLE_MARGIN, BOTTOM_MARGIN)
    }
}
