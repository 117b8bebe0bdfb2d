/*
 * Serves as the search screen's view and as the SearchFragment.SearchPresenter the interactor
 * talks to. The interactor pushes venues, trends, cuisines and keyword suggestions into two Epoxy
 * controllers, and reads user actions back as Observables built from PublishSubjects and view
 * clicks. Typing swaps the list between the suggestions controller (empty text) and the results
 * controller. Each keystroke also restarts a Timer, so a keyword is emitted only once input
 * settles. The binding is created in onFinishInflate, so every presenter method that touches it
 * must run after inflation.
 */
package com.lanroren.android.root.loggedin.home.search

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import androidx.core.view.isGone
import androidx.recyclerview.widget.GridLayoutManager
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.home.search.epoxy.SearchEpoxyController
import com.lanroren.android.root.loggedin.home.search.epoxy.SearchResultsEpoxyController
import com.lanroren.android.util.views.InsetAwareConstraintLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.brivobex.data.location.LocationUpdate
import com.brivobex.data.venue.entity.VenueEntity
import com.brivobex.data.cuisine.CuisineEntity
import com.brivobex.data.trend.entity.TrendEntity
import app.ui.binding.SearchViewBinding
import core.addAfterTextChangedListener
import core.setKeyboardVisible
import util.setStatusBarColor2
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.Timer
import java.util.TimerTask
import com.jakewharton.rxbinding3.view.clicks

class SearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : InsetAwareConstraintLayout(context, attrs, defStyle),
    SearchFragment.SearchPresenter {

    /**
     * Assigned in onFinishInflate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SearchViewBinding

    private val analytics = FirebaseAnalytics.getInstance(context)

    /**
     * The four callbacks, in order: a picked suggestion goes through onSuggestionSelected, the
     * second asks for another venue page, the third asks for another page of venues by menu, and a
     * tapped venue is forwarded to venue() subscribers with the keyboard hidden.
     */
    private val resultsController = SearchResultsEpoxyController(
        ::onSuggestionSelected,
        ::emitLoadMore,
        { menuPageSubject.onNext(Unit) },
        { venue ->
            venueSubject.onNext(venue)
            setKeyboardVisible(false)
        }
    )
    /**
     * Picks from the default list take the same path as keyword suggestions.
     */
    private val suggestionsController = SearchEpoxyController(::onSuggestionSelected)

    /**
     * PublishSubjects replay nothing, so only subscribers already attached receive an emission,
     * and events fired before the interactor subscribes are lost.
     */
    private val searchQuerySubject = PublishSubject.create<String>()
    private val venuePageSubject = PublishSubject.create<Unit>()
    private val menuPageSubject = PublishSubject.create<Unit>()
    private val venueSubject = PublishSubject.create<VenueEntity>()
    private var submitted: Boolean = false
    /**
     * A new Timer is made on every text change and the previous one is cancelled, so at most one
     * keyword task is pending.
     */
    private var timer: Timer? = null

    /**
     * Runs on the Timer's own background thread, so searchQuerySubject and the doOnNext in
     * keywordChanges emit off the main thread.
     */
    private class KeywordSearchTask(
        private val view: SearchView,
        private val keyword: String
    ) : TimerTask() {
        override fun run() {
            view.submitted = false
            view.searchQuerySubject.onNext(keyword)
        }
    }

    init {
        resultsController.analytics = analytics
        suggestionsController.analytics = analytics
    }

    /**
     * Falls back to the fixed label when the location has no name; locationClicks later reads this
     * text back.
     */
    override fun showCurrentLocation(location: LocationUpdate.Location) =
        binding.cancelText.setText(location.name ?: "Current location")

    override fun showVenues(venues: List<VenueEntity>, hasMoreToLoad: Boolean) {
        resultsController.setPlacesResult(venues, hasMoreToLoad)
    }

    override fun showTrends(trends: List<TrendEntity>) =
        suggestionsController.setTrends(trends)

    override fun showVenuesByMenu(venues: List<VenueEntity>, hasMoreToLoad: Boolean) =
        resultsController.setPlacesByMenuResult(venues, hasMoreToLoad)

    override fun showKeywords(suggestions: List<String>) =
        resultsController.setKeywordSuggestions(suggestions)

    override fun showDefaultState() =
        binding.resultsList.setControllerAndBuildModels(suggestionsController)

    override fun showCuisines(cuisines: List<CuisineEntity>) =
        suggestionsController.setCuisines(cuisines)

    /**
     * onSuggestionSelected passes false here, and keywordChanges turns suggestions back on with
     * each debounced keyword.
     */
    override fun setKeyword(keyword: String, suggestionsEnabled: Boolean) {
        binding.searchRibSearch.setText(keyword)
        binding.searchRibSearch.clearFocus()
        resultsController.toggleSuggestions(suggestionsEnabled)
    }

    override fun keywordChanges(): Observable<String> =
        searchQuerySubject.hide().doOnNext { resultsController.toggleSuggestions(true) }

    override fun loadMoreVenuesByMenu(): Observable<Unit> =
        menuPageSubject.hide()

    override fun loadMoreVenues(): Observable<Unit> =
        venuePageSubject.hide()

    override fun venue(): Observable<VenueEntity> =
        venueSubject.hide()

    /**
     * Both the location text and the clear icon emit the label currently shown, e.g. the name set
     * by showCurrentLocation or its fallback.
     */
    override fun locationClicks(): Observable<String> =
        binding.cancelText.clicks()
            .mergeWith(binding.clearIcon.clicks())
            .map { binding.cancelText.text.toString() }

    /**
     * The keyboard is hidden before the click reaches subscribers, and map {} turns each click
     * into Unit.
     */
    override fun cancel(): Observable<Unit> =
        binding.titleText
            .clicks()
            .doOnNext { setKeyboardVisible(false) }
            .map {}

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Only a non-zero top inset is applied, as top padding, and the call also sets the other
        // three paddings to 0.
        if (insets.systemWindowInsetTop != 0) setPadding(0, insets.systemWindowInsetTop, 0, 0)
        return super.onApplyWindowInsets(insets)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.searchRibSearch.let { editText ->
            editText.requestFocus()
            // Posted so the keyboard request runs on a later UI-thread pass, after focus has been
            // requested.
            editText.post { editText.setKeyboardVisible(true) }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = SearchViewBinding.bind(this)
        analytics.logEvent("view_search", null)
        binding.searchRibSearch.addAfterTextChangedListener { text ->
            timer?.cancel()
            timer = Timer()
            binding.backIcon.isGone = text.isEmpty()
            // For example, typing "p" shows the results controller, while clearing the field back
            // to "" restores the suggestions; whitespace-only text shows results but schedules no
            // search.
            val epoxyController = if (text.isEmpty()) suggestionsController else resultsController
            binding.resultsList.setControllerAndBuildModels(epoxyController)
            // The keyword is emitted only after 800 ms without further input
            if (text.isNotBlank()) {
                resultsController.setKeyword(text)
                timer?.schedule(KeywordSearchTask(this, text), 800L)
            }
        }
        binding.backIcon.setOnClickListener {
            binding.searchRibSearch.setText("")
            binding.searchRibSearch.clearFocus()
            setKeyboardVisible(false)
        }
        // A two-column grid, used by whichever controller is currently set.
        binding.resultsList.layoutManager = GridLayoutManager(binding.resultsList.context, 2)
        setStatusBarColor2(R.color.bg_primaryDark)
    }

    private fun emitLoadMore() {
        venuePageSubject.onNext(Unit)
    }

    private fun onSuggestionSelected(keyword: String) {
        submitted = true
        setKeyword(keyword, false)
        setKeyboardVisible(false)
    }

    companion object
}
