/*
 * Hosts the favourites pager and its tab layout and serves as the interactor's presenter. Each
 * page change, whether from a swipe, a tab tap or a show method, becomes an event on one of two
 * subjects, which are exposed as read-only observables. The show methods move the pager to page 0
 * for orders or page 1 for venues. binding is assigned in onFinishInflate, so the show methods
 * must not run before inflation has finished.
 */
package com.lanroren.android.root.loggedin.favorites

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import app.ui.binding.FavoritesBinding
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class FavoritesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), FavoritesInteractor.Presenter {

    lateinit var binding: FavoritesBinding

    private val favouriteOrdersSubject = PublishSubject.create<Unit>()
    private val favouriteVenuesSubject = PublishSubject.create<Unit>()

    /**
     * hide() stops callers from casting back to the subject and emitting on it.
     */
    override val favouriteOrdersSelections: Observable<Unit>
        get() = favouriteOrdersSubject.hide()

    override val favouriteVenuesSelections: Observable<Unit>
        get() = favouriteVenuesSubject.hide()

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Pads the top by the status bar inset. A zero inset leaves any existing padding
        // untouched.
        if (insets.systemWindowInsetTop != 0) {
            setPadding(0, insets.systemWindowInsetTop, 0, 0)
        }
        return super.onApplyWindowInsets(insets)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = FavoritesBinding.bind(this)
        binding.tabLayout.setupWithViewPager(binding.favouritesRibViewPager)
        binding.favouritesRibViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Every position other than 0 counts as venues, for example 1 or any later page.
            override fun onPageSelected(position: Int) {
                (if (position == 0) favouriteOrdersSubject else favouriteVenuesSubject)
                    .onNext(Unit)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    override fun showFavouriteOrders() {
        // Moving the pager to page 0 triggers onPageSelected, which emits on the orders subject.
        binding.favouritesRibViewPager.currentItem = 0
    }

    override fun showFavouriteVenues() {
        binding.favouritesRibViewPager.currentItem = 1
    }
}
