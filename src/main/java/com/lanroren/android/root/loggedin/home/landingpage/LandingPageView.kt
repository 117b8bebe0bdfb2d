/*
 * Landing page screen: a ConstraintLayout that a presenter drives through LandingPageContract. The
 * show and hide methods switch visibility between the progress bar, the venue list, the error text
 * and an included empty-state section, and they pass landing-page and venue data to a
 * LandingPageEpoxyController. User actions go the other way, through three PublishRelays exposed
 * as Observables: retry, venue selection and browse-all. onFinishInflate must run before any
 * contract call, because it creates the binding, wires the controller and hooks scrolling to the
 * toolbar fade.
 */
package com.lanroren.android.root.loggedin.home.landingpage

import io.reactivex.Observable
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanroren.android.R
import com.lanroren.android.util.views.MessageDialog
import com.brivobex.data.ads.entity.LandingPageEntity
import com.brivobex.data.loyalty.entity.LoyaltyEntity
import com.brivobex.data.venue.entity.VenueEntity
import com.jakewharton.rxrelay2.PublishRelay
import core.setDefaultStatusBar
import core.setTransparentStatusBar
import databinding.LandingPageBinding
import java.text.SimpleDateFormat
import java.util.Locale
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

class LandingPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), LandingPageContract {

    /**
     * A PublishRelay cannot be ended by an error or by completion, and it replays nothing, so
     * clicks made before a subscriber attaches are lost.
     */
    private val retryClicks = PublishRelay.create<Unit>()
    private val venueSelections = PublishRelay.create<VenueEntity>()
    private val browseAllClicks = PublishRelay.create<Unit>()
    private val controller = LandingPageEpoxyController()
    private val messageDialog = MessageDialog(context)
    /**
     * Assigned in onFinishInflate. Any show method or scroll update that runs earlier throws.
     */
    private lateinit var binding: LandingPageBinding

    /**
     * Maps the absolute scroll offset onto 0–1 over the first 50 pixels. An offset of 25 gives
     * 0.5, and 80 is clamped to 1. Above 0.1, which means past 5 pixels, the icon turns azure and
     * the default status bar returns.
     */
    private fun updateToolbarScroll() {
        val offset = binding.landingPageRecyclerView.computeVerticalScrollOffset()
        val scrollProgress = (offset / 50f).coerceIn(0f, 1f)
        
        binding.divider.alpha = scrollProgress
        binding.caption.alpha = scrollProgress
        
        // Update colors based on scroll
        val iconColor = if (scrollProgress > 0.1f) {
            ContextCompat.getColor(context, R.color.azure)
        } else {
            ContextCompat.getColor(context, R.color.white)
        }
        binding.image.setColorFilter(iconColor)
        
        // Update status bar
        if (scrollProgress > 0.1f) {
            this.setDefaultStatusBar()
        } else {
            this.setTransparentStatusBar()
        }
    }

    /**
     * Both formats use the device locale, so month names follow it. A parse failure or a null
     * result gives an empty string rather than an exception.
     */
    private fun formatDateRange(
        startDate: String,
        endDate: String
    ): String {
        return try {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val outputFormat = SimpleDateFormat("MMM d", Locale.getDefault())

            val start = inputFormat.parse(startDate)
            val end = inputFormat.parse(endDate)

            if (start == null || end == null) return ""

            "only from ${outputFormat.format(start)} – ${outputFormat.format(end)}"
        } catch (e: Exception) {
            ""
        }
    }

    private fun onRetryClicked(v: View) {
        retryClicks.accept(Unit)
    }

    /**
     * Only the venue is emitted; the list the controller passes is dropped.
     */
    private fun onVenueSelected(venue: VenueEntity, venues: List<*>) {
        venueSelections.accept(venue)
    }

    override fun getRetryClicks(): Observable<Unit> {
        return retryClicks
    }

    /**
     * The controller's browse-all listener, the empty-section icon and the unavailable dialog all
     * push into the same browseAllClicks relay, so subscribers cannot tell which one fired.
     */
    private fun emitBrowseAll() {
        browseAllClicks.accept(Unit)
    }

    private fun onBrowseAllClicked(v: View) {
        browseAllClicks.accept(Unit)
    }

    /**
     * Hides the list, the error and the empty section, so only the progress bar shows until a
     * later show call.
     */
    override fun showLoading() {
        binding.landingPageProgress.visibility = View.VISIBLE
        binding.landingPageRecyclerView.visibility = View.GONE
        binding.landingPageError.visibility = View.GONE
        binding.includedSection.root.visibility = View.GONE

        // Reset controller to loading state
        controller.setLoading(true)
    }

    override fun showLoyalty(loyalty: List<@JvmWildcard LoyaltyEntity>) {
        controller.setLoyalty(loyalty)
    }

    /**
     * Clears the venues in the controller and keeps the controller's empty flag off. The empty
     * message comes from the included section instead, and its icon emits browse-all. Each call
     * replaces the previous icon listener.
     */
    override fun showEmptyState() {
        // Show "No venues interested" message

        controller.setVenueLoading(false)
        controller.setVenues(emptyList())
        controller.setEmptyState(false)

        binding.includedSection.root.visibility = View.VISIBLE
        binding.includedSection.icon.setOnClickListener {
            onBrowseAllClicked(it)
        }
    }

    override fun getVenueSelections(): Observable<VenueEntity> {
        return venueSelections
    }

    /**
     * The toolbar caption gets the title cut to 50 characters plus "...", while the controller
     * receives the full title. A null title or heading becomes an empty string. The method ends in
     * showVenues, which may switch to the empty state.
     */
    override fun showLandingPage(
        landingPage: LandingPageEntity,
        venues: List<VenueEntity>
    ) {
        // Show the list and hide the error state
        binding.landingPageRecyclerView.visibility = View.VISIBLE
        binding.landingPageError.visibility = View.GONE

        // Format dates
        val formattedDateRange = formatDateRange(landingPage.startDate, landingPage.endDate)

        // Update hero data in controller
        val caption = landingPage.title ?: ""
        val title = caption

        val truncated = if (title.length > 50) {
            title.take(50) + "..."
        } else {
            title
        }

        binding.caption.text = truncated

        controller.setLandingPageData(
            banner = landingPage.banner,
            title = title,
            duration = formattedDateRange,
            heading = landingPage.heading ?: ""
        )

        // Show venues
        showVenues(venues)
    }

    /**
     * Only hides the progress bar; the list visibility is set by showLandingPage or showError.
     */
    override fun hideLoading() {
        binding.landingPageProgress.visibility = View.GONE
        controller.setLoading(false)
    }

    override fun getBrowseAllClicks(): Observable<Unit> {
        return browseAllClicks
    }

    /**
     * Hides every section, including the overlay header, and makes the background transparent.
     * Only the dialog's primary button emits browse-all.
     */
    override fun showUnavailable() {
        // Hide all content

        binding.landingPageProgress.visibility = View.GONE
        binding.landingPageRecyclerView.visibility = View.GONE
        binding.landingPageError.visibility = View.GONE
        binding.includedSection.root.visibility = View.GONE
        binding.landingPageOverlayHeader.visibility = View.GONE

        setBackgroundColor(Color.TRANSPARENT)

        messageDialog.showDialog(
            title = "This page is no longer available",
            message = "The list you're trying to view has ended or is no longer active. You can still explore other venues on the app.",

            primary = "Browse all venues",
            cancelable = true,
            primaryAction = {
                // Notify host to navigate away
                emitBrowseAllOnUnavailable()
            }
        )


    }

    private fun emitBrowseAllOnUnavailable() {
        browseAllClicks.accept(Unit)
    }


    /**
     * Pads the overlay header by the top system inset so it sits below the status bar. A zero top
     * inset leaves the earlier padding in place.
     */
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        if (insets.systemWindowInsetTop != 0) {
            val top = insets.systemWindowInsetTop
            binding.landingPageOverlayHeader.setPadding(0,top, 0, 0)
        }
        return super.onApplyWindowInsets(insets)
    }

    /**
     * Binds the views and starts the appear animation. It then connects the image tap to retry and
     * the controller listeners to the relays, attaches the controller and a vertical layout
     * manager, and finally adds the scroll listener.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        // Initialize view binding
        binding = LandingPageBinding.bind(this)

        val animation =
            AnimationUtils.loadAnimation(context, R.anim.anim_appar)
        animation.interpolator = FastOutSlowInInterpolator()
        this.startAnimation(animation)
        binding.image.setOnClickListener {
            onRetryClicked(it)
        }

        controller.setVenueSelectedListener { venue: VenueEntity, list ->
            onVenueSelected(venue, list)
        }

        controller.setBrowseAllVenuesClickedListener {
            emitBrowseAll()
        }

        binding.landingPageRecyclerView.setController(controller)
        binding.landingPageRecyclerView.layoutManager = LinearLayoutManager(context)
        // Every scroll event recomputes the fade from the absolute offset, so scroll direction and
        // speed do not matter.
        binding.landingPageRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                updateToolbarScroll()
            }
        })
    }

    /**
     * sortedWith is a stable sort. CLOSED and OFFLINE venues move to the end, and each group keeps
     * its incoming order. An empty list hands off to showEmptyState.
     */
    override fun showVenues(venues: List<VenueEntity>) {
        controller.setVenueLoading(false)
        binding.includedSection.root.visibility = View.GONE
        if (venues.isNotEmpty()) {

            val list = venues.sortedWith(VenueStatusComparator())

            controller.setVenues(list)
            controller.setEmptyState(false)
        } else {
            // Handle empty state
            showEmptyState()
        }
    }

    /**
     * Hides the empty section so it does not overlap the controller's loading rows.
     */
    override fun showVenuesLoading() {
        controller.setVenueLoading(true)
        binding.includedSection.root.visibility = View.GONE
    }

    /**
     * Public entry point for a slide-up animation, separate from the appear animation started in
     * onFinishInflate.
     */
    fun playEnterAnimation() {
        val animation =
            AnimationUtils.loadAnimation(context, R.anim.anim_slide_up)
        animation.interpolator = FastOutSlowInInterpolator()
        this.startAnimation(animation)
    }

    /**
     * Leaves the included section and the overlay header untouched; only the progress bar, list
     * and error text change.
     */
    override fun showError(message: String) {
        binding.landingPageProgress.visibility = View.GONE
        binding.landingPageRecyclerView.visibility = View.GONE
        binding.landingPageError.visibility = View.VISIBLE
        binding.landingPageError.text = message
    }
}
