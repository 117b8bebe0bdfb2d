/*
 * The order summary bar of the venue menu. It shows the item count, the total and a struck-through
 * undiscounted total, and emits taps on the whole bar as review-order clicks. The interactor
 * drives it through OrderViewContract: it shows items and totals, toggles loading and opens
 * confirmation dialogs. binding is created in onFinishInflate, so every method that touches it
 * must run after inflation.
 */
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
import com.brivobex.data.menu.entity.RefinedMenuItem
import com.jakewharton.rxbinding3.view.clicks

class OrderView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr),
    OrderInteractor.OrderViewContract {

    private val dialogs = ComponentFactory.createActionDialog(context)
    private val confirmDialog = MessageDialog(context)

    override fun reviewOrderClicks(): Observable<Unit> {
        // Clicks on the whole layout, not on a child view.
        return this.clicks().map { Unit }
    }

    override fun setFormFieldsEnabled(isLoading: Boolean) {
        // While loading, the bar is disabled, so it delivers no clicks, and a progress bar
        // replaces the name.
        isEnabled = !isLoading
        binding.nameText.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun showMenuItems(order: List<RefinedMenuItem>, isGroup: Boolean) {
        // Group orders stay visible even with no items. Individual orders hide the bar when empty.
        if (order.isEmpty() && !isGroup) {
            clearOrder()
            return
        }
        visibility = View.VISIBLE

        val companionRes = if (isGroup) R.string.equeueit_order_group_order else R.string._order

        binding.nameText.text = getFormattedString(companionRes)
        // The count is the number of RefinedMenuItem entries: three entries show "3".
        binding.statusText.text = if (isGroup) "" else order.size.toString()
        binding.statusText.visibility = if (isGroup) View.GONE else View.VISIBLE
        binding.priceText.visibility = if (isGroup) View.GONE else View.VISIBLE

        // showTotal writes "$null" when there is no undiscounted total
        binding.timeText.visibility =
            if (isGroup || binding.timeText.text == "\$null") View.GONE else View.VISIBLE
    }

    override fun showTotals(total: BigDecimal, totalWithoutDiscounts: BigDecimal?) {
        // The dollar sign is prepended to BigDecimal's toString: 12.50 shows "$12.50". A null
        // undiscounted total becomes "$null".
        binding.priceText.text = "\$$total"
        binding.timeText.visibility = if (totalWithoutDiscounts == null) View.GONE else View.VISIBLE
        binding.timeText.text = "\$$totalWithoutDiscounts"
    }

    override fun showOrderPaid(onEditPayment: () -> Unit) {
        val title = "Your payment wasn't completed"
        val message = "Looks like you didn't finish paying. Review your order and try again or choose another payment method."
        val right = "Edit payment"
        val left = "View order"

        // The primary button runs onEditPayment. The secondary button only closes the dialog.
        confirmDialog.showDialog(
            title = title,
            message = message,
            primary = right,
            secondary = left,
            keepOpenOnPrimary = false,
            primaryAction = onEditPayment,
            secondaryAction = {}
        )
    }

    override fun clearOrder() {
        visibility = View.GONE
    }

    override fun showPendingOrderDialog(onViewStatus: () -> Unit, onPlaceOrder: () -> Unit) {
        // The primary button places a new order and the secondary opens the pending order's
        // status.
        confirmDialog.showDialog(
            title = "You already have a pending order",
            message = "Are you sure you want to send another order?\n Tap View status to see the progress of your pending order at this restaurant or tap Place order to send a new order.",
            primaryAction = onPlaceOrder,
            secondaryAction = onViewStatus,
            primary = "Place order",
            secondary = "View status",
            keepOpenOnPrimary = false
        )
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = OrderViewBinding.bind(this)
        // Adds strike-through so the undiscounted total reads as a crossed-out former price.
        binding.timeText.paintFlags = binding.timeText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    override fun showPaymentMethodRequired(onConfirm: () -> Unit) {
        dialogs.showConfirmDialog(
            title = "Payment Settings",
            message = "Please configure your payment settings",
            confirmLabel = "Configure",
            cancelLabel = "Dismiss",
            onPrimary = { if (it) onConfirm.invoke() }
        )
    }

    /**
     * Reading this before onFinishInflate throws UninitializedPropertyAccessException.
     */
    lateinit var binding: OrderViewBinding

}
