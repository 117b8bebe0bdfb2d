/*
 * Bottom-sheet view that presents the sort settings as radio buttons and acts as the interactor's
 * Presenter. Selections and close requests leave the view only through two PublishSubjects, and
 * each is emitted only after the sheet's out-animation ends, so the interactor sees them once the
 * sheet has animated away. onFinishInflate creates the binding and wires the buttons. showSetting
 * then checks the initial button, and bindRadio's listener records it in selectedSetting.
 * Attaching plays the in-animation and makes a hidden bottom sheet trigger a dismiss.
 */
package com.lanroren.android.root.loggedin.loyalty.sortsettingselector

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RadioButton
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.ui.binding.SortSettingSelectorViewBinding
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.loyalty.SortSetting
import com.google.android.material.bottomsheet.BottomSheetBehavior
import core.getBottomSheetBehavior
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class SortSettingSelectorView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : CoordinatorLayout(context, attrs, defStyle), SortSettingSelectorInteractor.Presenter {

  private val selectionSubject = PublishSubject.create<SortSetting>()
  private val closeSubject = PublishSubject.create<Unit>()

  /**
   * Set once, by the first checked event, and not changed afterwards. Null means no button has
   * been checked yet.
   */
  private var selectedSetting: SortSetting? = null

  lateinit var binding: SortSettingSelectorViewBinding

  override fun settingSelections(): Observable<SortSetting> {
    // hide() hands out a plain Observable, so callers cannot push values into the subject.
    return selectionSubject.hide()
  }

  override fun showSetting(setting: SortSetting) {
    updateRadioChecked(setting, true)
  }

  override fun tryDismiss(): Boolean {
    // Always returns true after starting the close animation; closeSubject fires when that
    // animation ends.
    animateClose()
    return true
  }

  override fun close(): Observable<Unit> {
    return closeSubject.hide()
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    val bottomSheetBehavior = binding.sortsettingselectorRibSheet.getBottomSheetBehavior()
    bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
      override fun onSlide(bottomSheet: View, slideOffset: Float) {
      }

      override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Dragging or flinging the sheet to hidden goes through the same animated close as a back
        // press or a tap on the divider.
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
          tryDismiss()
        }
      }
    })
    val dividerInAnimation = AnimationUtils.loadAnimation(context, R.anim.sort_setting_divider_in)
    dividerInAnimation.duration = 300
    binding.headerDivider.startAnimation(dividerInAnimation)

    val containerInAnimation = AnimationUtils.loadAnimation(context, R.anim.sort_setting_sheet_in)
    containerInAnimation.duration = 300
    containerInAnimation.interpolator = FastOutSlowInInterpolator()
    binding.sortsettingselectorRibSheet.startAnimation(containerInAnimation)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    // Every other member reads the lateinit binding, so it must be bound here, before the radio
    // buttons are wired and before the view is attached.
    binding = SortSettingSelectorViewBinding.bind(this)

    bindRadio(binding.sortsettingselectorRibProgress, SortSetting.PointsSort)
    bindRadio(binding.sortsettingselectorRibDistance, SortSetting.NameSort)
    bindRadio(binding.sortsettingselectorRibName, SortSetting.DateSort)

    binding.headerDivider.setOnClickListener {
      animateClose()
    }
  }

  private fun animateClose() {
    animateOut { closeSubject.onNext(Unit) }
  }

  // Animates the sheet out and runs onAnimationDone once it has finished.
  private fun animateOut(onAnimationDone: () -> Unit) {
    val dividerOutAnimation = AnimationUtils.loadAnimation(context, R.anim.sort_setting_divider_out)
    dividerOutAnimation.duration = 300
    binding.headerDivider.startAnimation(dividerOutAnimation)

    val containerOutAnimation = AnimationUtils.loadAnimation(context, R.anim.sort_setting_sheet_out)
    containerOutAnimation.duration = 300
    containerOutAnimation.setAnimationListener(object : Animation.AnimationListener {
      override fun onAnimationEnd(animation: Animation?) {
        onAnimationDone.invoke()
      }

      override fun onAnimationRepeat(animation: Animation?) {
      }

      override fun onAnimationStart(animation: Animation?) {
      }
    })
    containerOutAnimation.interpolator = FastOutSlowInInterpolator()
    binding.sortsettingselectorRibSheet.startAnimation(containerOutAnimation)
  }

  // The first checked event only records the initial setting; a later one switches it and closes the sheet.
  private fun bindRadio(radioButton: RadioButton, setting: SortSetting) {
    radioButton.setOnCheckedChangeListener { _, isChecked ->
      Timber.d("LOYALTY_SORTING_SHEET_SELECTED: $setting - $isChecked")
      if (isChecked) {
        if (selectedSetting == null) {
          selectedSetting = setting
        } else {
          uncheckPrevious()
          // Example: showSetting(PointsSort) checks the Progress button and records PointsSort.
          // Tapping the Distance button then unchecks Progress, whose unchecked event is ignored,
          // and emits NameSort once the out-animation ends. selectedSetting stays PointsSort.
          animateOut { selectionSubject.onNext(setting) }
        }
      }
    }
  }

  private fun uncheckPrevious() {
    selectedSetting?.let {
      updateRadioChecked(it, false)
    }
  }

  private fun updateRadioChecked(setting: SortSetting, isChecked: Boolean) {
    // Each setting must map to the same button as in the bindRadio calls in onFinishInflate;
    // otherwise showSetting and uncheckPrevious would check or uncheck the wrong button.
    when (setting) {
      SortSetting.DateSort -> binding.sortsettingselectorRibName.isChecked = isChecked
      SortSetting.PointsSort -> binding.sortsettingselectorRibProgress.isChecked = isChecked
      SortSetting.NameSort -> binding.sortsettingselectorRibDistance.isChecked = isChecked
    }
  }

  companion object
}
