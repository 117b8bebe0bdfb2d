/*
 * Hosts the payment-source change screen. onFinishInflate binds the layout and routes toolbar back
 * and done taps, plus taps on two inner views, to a Listener. A PaymentSourceController drives the
 * Epoxy list. The available balance shows only when it parses above zero. setController needs
 * binding, so it must come after inflation. Each model build whose diff inserts rows scrolls the
 * list to the top, and that build listener is removed on detach.
 */
package com.lanroren.android.root.loggedin.payments.ui

import amount.AmountParser
import app.ui.binding.ChangePaymentsBinding
import core.getFormattedString
import extensions.inflateView
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.recyclerview.widget.ListUpdateCallback
import com.airbnb.epoxy.DiffResult
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.payments.epoxy.PaymentSourceController
import com.lanroren.android.util.views.InsetAwareConstraintLayout
import com.brivobex.data.user.entity.Balance
import java.math.BigDecimal

class ChangePaymentsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : InsetAwareConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * The layout's root must be a ChangePaymentsView, or the cast throws.
         */
        fun inflate(parent: ViewGroup): ChangePaymentsView =
            parent.inflateView(R.layout.change_payments_view, parent) as ChangePaymentsView
    }

    interface Listener {
        fun onBack()
        fun onFirstAction()
        fun onSecondAction()
        fun onPrimaryAction()
    }

    /**
     * Click handlers read this only when a tap happens, so a tap before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: Listener
    lateinit var binding: ChangePaymentsBinding
    private var controller: PaymentSourceController? = null
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ChangePaymentsBinding.bind(this)
        binding.toolbar.apply {
            setToolbarTitle(getFormattedString(R.string.change_payments_toolbar_title))
            setPrimaryVisible(true)
            setPrimaryText(getFormattedString(R.string.common_done))
            setNavigationAction { listener.onBack() }
            setPrimaryAction { listener.onPrimaryAction() }
        }
        binding.iconImage.setOnClickListener { listener.onFirstAction() }
        binding.dividerView.setOnClickListener { listener.onSecondAction() }
    }
    /**
     * The list gets the controller, and this view subscribes to the controller's model builds so
     * that diffs with inserted rows reset the scroll position.
     */
    fun setController(controller: PaymentSourceController) {
        this.controller = controller
        binding.paymentsList.setController(controller)
        controller.addModelBuildListener(::scrollToTopOnDiff)
    }

    fun showBalance(balance: Balance) {
        binding.summaryText.text = balance.available
        // The comparison uses compareTo, so scale is ignored: an amount parsing to zero or less
        // hides the whole summary group.
        binding.summaryGroup.visibility = if (AmountParser.parse(balance.available) > BigDecimal.ZERO) VISIBLE else GONE
    }
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Left, right and bottom padding become zero. A zero top inset leaves the earlier padding
        // untouched.
        if (insets.systemWindowInsetTop != 0) {
            setPadding(0, insets.systemWindowInsetTop, 0, 0)
        }
        return super.onApplyWindowInsets(insets)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The null check skips removal when setController never ran.
        controller?.removeModelBuildListener(::scrollToTopOnDiff)
    }

    private fun scrollToTopOnDiff(diffResult: DiffResult) {
        // Only onInserted reacts, scrolling the list back to the top; onRemoved, onMoved and
        // onChanged are ignored.
        diffResult.dispatchTo(object : ListUpdateCallback {
            override fun onInserted(positionStart: Int, itemCount: Int) {
                binding.paymentsList.scrollToPosition(0)
            }
            override fun onRemoved(positionStart: Int, itemCount: Int) {}
            override fun onMoved(fromPosition: Int, toPosition: Int) {}
            override fun onChanged(positionStart: Int, itemCount: Int, payload: Any?) {}
        })
    }
}
