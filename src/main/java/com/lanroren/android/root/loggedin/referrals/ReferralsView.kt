/*
 * A layout view that acts as the presenter: it turns toolbar back taps and pager page selections
 * into Observables and lets the interactor switch pages and set titles. The binding and pager
 * listener are set up in onFinishInflate, so presenter methods work only after inflation. The
 * page-title setters also need the adapter that the router installs.
 */
package com.lanroren.android.root.loggedin.referrals

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import ui.ReferralsPagerAdapter
import io.reactivex.Observable
import core.getFormattedString
import app.ui.binding.ReferralsBinding
import com.lanroren.android.R
import com.lanroren.android.util.views.BrivoBexToolbar
import io.reactivex.subjects.PublishSubject

class ReferralsView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), ReferralsInteractor.ReferralsPresenter {
  lateinit var binding: ReferralsBinding
  /**
   * PublishSubject delivers only to current subscribers, so events emitted before the interactor
   * subscribes are dropped.
   */
  private val navigateBackSubject = PublishSubject.create<Unit>()
  private val firstTabSubject = PublishSubject.create<Unit>()
  private val secondTabSubject = PublishSubject.create<Unit>()

  /**
   * Padding changes only when the top inset is nonzero: top 24 and bottom 48 give padding (0, 24,
   * 0, 48), while a zero top leaves the existing padding untouched.
   */
  override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
    if (insets.systemWindowInsetTop != 0) {
      setPadding(
        0,
        insets.systemWindowInsetTop,
        0,
        insets.systemWindowInsetBottom
      )
    }
    return super.onApplyWindowInsets(insets)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    binding = ReferralsBinding.bind(this)
    with(binding.toolbar) {
      setPrimaryVisible(false)
      setBackVisible(false)
      setNavigationType(BrivoBexToolbar.NavigationType.Back)
      setNavigationAction { navigateBackSubject.onNext(Unit) }
    }

    // Ties the tab strip to the pager so the tabs follow its pages and selection.
    binding.tabs.setupWithViewPager(binding.referralsRibViewPager)
    binding.referralsRibViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
      override fun onPageScrollStateChanged(state: Int) {}
      override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

      // Position 0 emits on the first-tab stream; any other position emits on the second-tab
      // stream.
      override fun onPageSelected(position: Int) {
        if (position == 0) {
          firstTabSubject.onNext(Unit)
        } else {
          secondTabSubject.onNext(Unit)
        }
      }
    })
  }

  // -- PRESENTER PUBLIC API --

  override fun close(): Observable<Unit> = navigateBackSubject.hide()
  /**
   * hide() returns a plain Observable, so subscribers cannot push events into the subject.
   */
  override fun firstTabClicks(): Observable<Unit> = firstTabSubject.hide()
  override fun secondTabClicks(): Observable<Unit> = secondTabSubject.hide()

  override fun selectFirstPage() {
    binding.referralsRibViewPager.currentItem = 0
  }

  override fun selectSecondPage() {
    // Index 1 is the second page, the store view as ordered by the router.
    binding.referralsRibViewPager.currentItem = 1
  }

  /**
   * The cast throws if the pager has no adapter yet or it is not a ReferralsPagerAdapter.
   */
  override fun setFriendReferralTitle(title: String) {
    (binding.referralsRibViewPager.adapter as ReferralsPagerAdapter).setFriendTitle(title)
  }

  override fun setStoreReferralTitle(title: String) {
    (binding.referralsRibViewPager.adapter as ReferralsPagerAdapter).setStoreTitle(title)
  }

  override fun setReferralTitle(title: String) {
    // An empty title falls back to the refer_title_ string resource; any other value is shown as
    // given.
    binding.toolbar.setToolbarTitle(if (title.isEmpty()) getFormattedString(R.string.refer_title_) else title)
  }
}
