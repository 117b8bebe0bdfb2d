/*
 * Shows the loyalty cards in an Epoxy recycler view through its controller and exposes card taps
 * as an observable. The view serves as the presenter's View2 and as a titled screen view.
 */
package com.lanroren.android.root.loggedin.loyalty.venueloyalty

import app.ui.binding.VenueLoyaltyBinding
import android.content.Context
import android.util.AttributeSet
import com.airbnb.epoxy.EpoxyRecyclerView
import com.lanroren.android.util.views.ScreenView
import com.brivobex.data.loyalty.entity.LoyaltyEntity
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class VenueLoyaltyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : EpoxyRecyclerView(context, attrs, defStyleAttr), VenueLoyaltyPresenter.View2, ScreenView {

    /**
     * A publish subject, so subscribers only get taps made after they subscribe.
     */
    private val selectionSubject: PublishSubject<LoyaltyEntity> = PublishSubject.create()
    private val controller: VenueLoyaltyEpoxyController = VenueLoyaltyEpoxyController(::onItemSelected)
    lateinit var binding: VenueLoyaltyBinding

    /**
     * Forwards the selected item to the subscribers of [loyalty].
     */
    private fun onItemSelected(item: LoyaltyEntity) {
        selectionSubject.onNext(item)
    }

    override fun showLoyalty(loyalty: List<LoyaltyEntity>) {
        controller.setLoyalty(loyalty)
    }

    override fun getTitle(): String {
        return "Loyalty cards"
    }

    override fun loyalty(): Observable<LoyaltyEntity> {
        // hide() stops callers from casting back to the subject and emitting.
        return selectionSubject.hide()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // binding is lateinit, so reading it before inflation finishes throws.
        binding = VenueLoyaltyBinding.bind(this)
        setController(controller)
    }
}
