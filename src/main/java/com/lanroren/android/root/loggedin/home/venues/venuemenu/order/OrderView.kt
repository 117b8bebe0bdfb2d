package com.lanroren.android.root.loggedin.home.venues.venuemenu.order

import io.reactivex.Observable
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.ComponentFactory
import core.getFormattedString
import app.ui.binding.OrderViewBinding
import com.lanroren.android.R
import com.lanroren.android.util.views.MessageDialog
import java.math.BigDecimal
import com.jakewharton.rxbinding3.view.clicks

class OrderView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr),
    OrderInteractor.OrderViewContract {

    private val dialogs = ComponentFactory.create(context)
    private val confirmDialog = MessageDialog(context)

    override fun clickEvents(): Observable<Any> {
        return this.clicks().map { Unit }
    }

    override fun setLoading(isLoading: Boolean) {
        isEnabled = !isLoading
        binding.nameText.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun showOrderSummary(order: List<Any>, isGroup: Boolean) {
        if (order.isEmpty() && !isGroup) {
            hide()
            return
        }
        visibility = View.VISIBLE

        // A group order shows a label with no count or total, and stays visible even when the list
        // is empty.
        val companionRes = if (isGroup) R.string.equeueit_order_group_order else R.string._order

        binding.nameText.text = getFormattedString(companionRes)
        binding.countText.text = if (isGroup) "" else order.size.toString()
        binding.countText.visibility = if (isGroup) View.GONE else View.VISIBLE
        binding.totalText.visibility = if (isGroup) View.GONE else View.VISIBLE

        // showTotal writes "$null" when there is no undiscounted total
        binding.originalTotalText.visibility =
            if (isGroup || binding.originalTotalText.text == "\$null") View.GONE else View.VISIBLE
    }

    override fun showTotal(total: BigDecimal, totalWithoutDiscounts: BigDecimal?) {
        binding.totalText.text = "\$$total"
        binding.originalTotalText.visibility = if (totalWithoutDiscounts == null) View.GONE else View.VISIBLE
        // The text is set even when the total is null, giving "$null", which the summary check
        // depends on.
        binding.originalTotalText.text = "\$$totalWithoutDiscounts"
    }

    override fun showEditPaymentPrompt(onEditPayment: () -> Unit) {
        val title = "Your payment wasn't completed"
        val message = "Looks like you didn't finish paying. Review your order and try again or choose another payment method."
        val right = "Edit payment"
        val left = "View order"

        confirmDialog.showDialog(
            title = title,
            message = message,
            right = right,
            left = left,
            isAlert = false,
            onRight = onEditPayment,
            onLeft = {}
        )
    }

    override fun hide() {
        visibility = View.GONE
    }

    override fun showPendingOrderPrompt(onViewStatus: () -> Unit, onPlaceOrder: () -> Unit) {
        confirmDialog.showDialog(
            title = "You already have a pending order",
            message = "Are you sure you want to send another order?\n Tap View status to see the progress of your pending order at this restaurant or tap Place order to send a new order.",
            onRight = onPlaceOrder,
            onLeft = onViewStatus,
            right = "Place order",
            left = "View status",
            isAlert = false
        )
    }

    /**
     * The binding is created here, so no view method may run before inflation finishes.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = OrderViewBinding.bind(this)
        // Strike-through marks the undiscounted total as the price before discounts.
        binding.originalTotalText.paintFlags = binding.originalTotalText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    override fun showPaymentSettingsPrompt(onConfirm: () -> Unit) {
        dialogs.show(
            title = "Payment Settings",
            message = "Please configure your payment settings",
            rightText = "Configure",
            leftText = "Dismiss",
            result = { if (it) onConfirm.invoke() }
        )
    }

    lateinit var binding: OrderViewBinding

}
