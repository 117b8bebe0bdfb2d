/*
 * Shows a bottom-sheet location picker. User actions reach the interactor through
 * `PublishSubject`s, exposed as read-only `Observable`s. Recent locations and place predictions
 * are drawn by an Epoxy controller. On attach, the view animates the sheet in, half-expands it,
 * and links sheet states to search-field focus and the keyboard. Every close goes through
 * `handleBack`, which slides the sheet out and emits on `close()` only when that animation
 * finishes.
 */
package com.lanroren.android.root.loggedin.home.locationselector

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import androidx.coordinatorlayout.widget.CoordinatorLayout
import core.addAfterTextChangedListener
import core.getBottomSheetBehavior
import core.getDisplaySize
import core.setKeyboardVisible
import util.setSoftInputMode2
import core.setTransparentStatusBar
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import app.ui.binding.LocationSelectorBinding
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.home.locationselector.epoxy.LocationSelectorEpoxyController
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.brivobex.data.location.LocationUpdate
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlin.math.roundToInt

class LocationSelectorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : CoordinatorLayout(context, attrs, defStyle), LocationSelectorFragment.LocationSelectorPresenter {
  /**
   * `PublishSubject`s do not replay, so anything emitted before the interactor subscribes is lost.
   * `hide()` keeps callers from pushing events in.
   */
  private val predictions: PublishSubject<AutocompletePrediction> = PublishSubject.create()

  private val searchStream: PublishSubject<String> = PublishSubject.create()

  private val closeStream: PublishSubject<Unit> = PublishSubject.create()

  private val selections: PublishSubject<LocationUpdate.Location> = PublishSubject.create()

  private val backStream: PublishSubject<Unit> = PublishSubject.create()

  private val clearStream: PublishSubject<Unit> = PublishSubject.create()

  /**
   * The Epoxy callbacks forward taps on predictions and recent locations, and the clear and back
   * actions, into the matching subjects.
   */
  private val epoxyController: LocationSelectorEpoxyController =
      LocationSelectorEpoxyController({ predictions.onNext(it) }, { selections.onNext(it) },
          { emitClearEvent() }, { emitBackEvent() })

  /**
   * `binding` is assigned in `onFinishInflate`, and reading it earlier throws.
   */
  lateinit var binding: LocationSelectorBinding

  override fun onFinishInflate() {
    super.onFinishInflate()
    binding = LocationSelectorBinding.bind(this)
    // A click on the root view itself closes the selector just like back.
    setOnClickListener { onRootClick() }
    binding.recyclerView.setControllerAndBuildModels(epoxyController)
    binding.locationselectorRibSearch.addAfterTextChangedListener { onSearchTextChanged(it) }
  }

  private fun onRootClick() = handleBack()

  /**
   * Empty text clears the list locally and emits no query, so `searchQueries()` only ever carries
   * non-empty strings. For example, deleting the last character clears the results without a
   * request.
   */
  private fun onSearchTextChanged(text: String) {
    if (text.isEmpty()) {
      epoxyController.setSearchResults(emptyList())
      epoxyController.toggleHasQuery(false)
    } else {
      epoxyController.toggleHasQuery(true)
      searchStream.onNext(text)
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Layout previews skip the window and animation setup.
    if (isInEditMode) return
    setTransparentStatusBar()
    setSoftInputMode2(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    // Focus the search box and open keyboard.
    post { focusSearchField() }
    val sb = binding.locationselectorRibSheet.getBottomSheetBehavior()
    sb.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
      override fun onStateChanged(bottomSheet: View, newState: Int) {
        // When hidden, the selector closes. When expanded, the field loses focus and the keyboard
        // hides. When collapsed, the field gains focus and the keyboard shows. Half-expanded,
        // dragging and settling are ignored.
        when (newState) {
          BottomSheetBehavior.STATE_HIDDEN -> handleBack()
          BottomSheetBehavior.STATE_EXPANDED -> {
            binding.locationselectorRibSearch.clearFocus()
            this@LocationSelectorView.setKeyboardVisible(false)
          }
          BottomSheetBehavior.STATE_COLLAPSED -> {
            binding.locationselectorRibSearch.requestFocus()
            binding.locationselectorRibSearch.setKeyboardVisible(true)
          }
        }
      }

      override fun onSlide(
          bottomSheet: View,
          progress: Float) {
      }
    })
    // Posted tasks run in order after this callback: first focus, then input setup, then
    // half-expand. Because the focus listener is installed after the first focus, that first focus
    // does not collapse the sheet.
    post { setUpSearchInput(sb) }
    // Animate empty view.
    binding.emptyView.startAnimation(
        AnimationUtils.loadAnimation(context, R.anim.anim_fade_in_long).also { it.duration = 300 })
    binding.locationselectorRibSheet.startAnimation(
        AnimationUtils.loadAnimation(context, R.anim.slide_up_with_fade_in_long).also {
          it.duration = 300
          it.interpolator = FastOutSlowInInterpolator()
        })
    // This half-expand is the last of the posted state changes, so the sheet opens half-expanded.
    post { halfExpandSheet(sb) }
  }

  private fun halfExpandSheet(sb: BottomSheetBehavior<*>) {
    sb.state = BottomSheetBehavior.STATE_HALF_EXPANDED
  }

  // Peek height is 80% of the display height; focusing the search input collapses
  // the sheet to it, while "back" or "done" on the input expands it.
  private fun setUpSearchInput(sb: BottomSheetBehavior<*>) {
    // On a display 2000 pixels tall, the peek height becomes 1600.
    sb.peekHeight = (getDisplaySize().y * 0.8).roundToInt()
    binding.locationselectorRibSearch.apply {
      onEditTextBack = { expandSheet(sb) }
      setOnFocusChangeListener { _, focused ->
        if (focused) sb.state = BottomSheetBehavior.STATE_COLLAPSED
      }
      // The listener consumes only the Done action. Any other IME action falls through to default
      // handling.
      setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          expandSheet(sb)
          true
        } else {
          false
        }
      }
    }
  }

  private fun expandSheet(sb: BottomSheetBehavior<*>) {
    sb.state = BottomSheetBehavior.STATE_EXPANDED
  }

  private fun emitClearEvent() = clearStream.onNext(Unit)

  private fun emitBackEvent() = backStream.onNext(Unit)

  private fun emitCloseEvent() = closeStream.onNext(Unit)

  private fun focusSearchField() {
    binding.locationselectorRibSearch.requestFocus()
    binding.locationselectorRibSearch.setKeyboardVisible(true)
  }

  /**
   * Both animations last 300 ms, but only the sheet animation carries the listener, so
   * `onAnimationDone` runs when the sheet slide-out ends.
   */
  private fun animateOut(onAnimationDone: () -> Unit) {
    val duration = 300.toLong()
    binding.emptyView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_fade_out).also {
      it.duration = duration
    })
    binding.locationselectorRibSheet.startAnimation(
        AnimationUtils.loadAnimation(context, R.anim.slide_down_with_fade_out).also {
          it.duration = duration
          it.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) = Unit

            override fun onAnimationEnd(animation: Animation) = onAnimationDone()

            override fun onAnimationRepeat(animation: Animation) = Unit
          })
          it.interpolator = FastOutSlowInInterpolator()
        })
  }

  /**
   * Emits each time the Epoxy back callback fires.
   */
  override fun locationSettingsClicks(): Observable<Unit> = backStream.hide()

  /**
   * Emits each time the Epoxy clear callback fires.
   */
  override fun currentLocationClicks(): Observable<Unit> = clearStream.hide()

  /**
   * Always returns true, so back is consumed. Subscribers to `close()` hear about it only after
   * the 300 ms slide-out.
   */
  override fun handleBack(): Boolean {
    binding.locationselectorRibSearch.setKeyboardVisible(false)
    animateOut { emitCloseEvent() }
    return true
  }

  override fun close(): Observable<Unit> = closeStream.hide()

  override fun showRecentlySearched(recents: List<LocationUpdate.Location>) {
    epoxyController.setRecentlySearched(recents)
  }

  override fun recentLocationSelections(): Observable<LocationUpdate.Location> = selections.hide()

  /**
   * Passes the inverse: `true` becomes `toggleIsLocationEnabled(false)`.
   */
  override fun setRecentLocationHidden(shouldShow: Boolean) {
    epoxyController.toggleIsLocationEnabled(!shouldShow)
  }

  override fun predictionSelections(): Observable<AutocompletePrediction> = predictions.hide()

  override fun searchQueries(): Observable<String> = searchStream.hide()

  override fun showResults(results: List<AutocompletePrediction>) {
    // Drops results that arrive after the field was emptied, such as a late response for "par".
    // This keeps the list that `onSearchTextChanged` cleared from being filled again.
    if (binding.locationselectorRibSearch.text.isEmpty()) return
    epoxyController.setSearchResults(results)
  }

  companion object
}
