/*
 * Root view of the loyalty screen and the interactor's presenter. It hosts a view pager fed by a
 * LoyaltyAdapter and shows or hides the icon that opens sorting. It exposes streams for close and
 * icon clicks, and pads its top by the window's top inset.
 */
package com.lanroren.android.root.loggedin.loyalty

import io.reactivex.Observable
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import app.ui.binding.LoyaltyViewBinding
import com.lanroren.android.root.loggedin.loyalty.venueloyalty.VenueLoyaltyView
import com.lanroren.android.util.views.InsetAwareConstraintLayout
import pager.LoyaltyAdapter
import io.reactivex.subjects.PublishSubject
import com.jakewharton.rxbinding3.view.clicks

class LoyaltyView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : InsetAwareConstraintLayout(context, attrs, defStyle), LoyaltyInteractor.LoyaltyPresenter {

    private val loyaltyAdapter = LoyaltyAdapter()
    // Assigned in onFinishInflate; touching it earlier throws
    // UninitializedPropertyAccessException.
    lateinit var binding: LoyaltyViewBinding

    private val closeSubject = PublishSubject.create<Unit>()

    override fun close(): Observable<Unit> {
        // hide() lets callers subscribe without being able to push values into the subject.
        return closeSubject.hide()
    }

    override fun setEmptyState(isEmpty: Boolean) {
        // The icon is shown only for a non-empty list, so sort clicks can arrive only when there
        // is data.
        binding.iconImage.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    override fun observeEmptyStateClicks(): Observable<Unit> {
        // Clicks on the icon, mapped to Unit
        return binding.iconImage.clicks().map { Unit }
    }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        insets.apply {
            // Example: a 72 px top inset sets padding to (0, 72, 0, 0); a zero inset leaves the
            // current padding untouched.
            if (systemWindowInsetTop != 0) {
                setPadding(0, systemWindowInsetTop, 0, 0)
            }
        }
        return super.onApplyWindowInsets(insets)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = LoyaltyViewBinding.bind(this)
        binding.loyaltyRibViewPager.adapter = loyaltyAdapter
    }

    internal fun setVenueLoyaltyView(venueLoyaltyView: VenueLoyaltyView) {
        loyaltyAdapter.add(venueLoyaltyView)
    }
}
