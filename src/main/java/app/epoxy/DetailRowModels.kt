/*
 * Defines three hand-written Epoxy models for receipt rows and two PaymentSourceDecor helpers.
 * Each model keeps strings set through chained setters that call onMutation, binds them to its
 * view's setters, and includes every field in equals and hashCode, so Epoxy's diffing rebinds a
 * row when any of its text changes. The helpers only forward to the decor's create and icon.
 */
package app.epoxy

import app.payments.decor.PaymentSourceDecor
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.brivobex.data.payments.model.PaymentSourceEntity
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.transactionhistory.transactiondetail.epoxy.HistoryDiscountView
import com.lanroren.android.root.loggedin.transactionhistory.transactiondetail.epoxy.HistoryFeeView
import com.lanroren.android.root.loggedin.transactionhistory.transactiondetail.epoxy.TotalView

/*
 * The rows of a transaction's receipt: the discount, a line item (fee, extra or subtotal) and the
 * total, each a model over its view (layouts history_discount_view, history_fee_view,
 * history_total_view), in the form Epoxy's processor writes for a view's setters.
 */

/** A discount line: its name and the (negative) amount. */
class DiscountEpoxyModel : EpoxyModel<HistoryDiscountView>() {
    /**
     * Empty strings until set, so a row bound before its setters run shows blank text.
     */
    private var name: String = ""
    private var amount: String = ""

    /**
     * apply returns the model itself, so calls chain; under debug validation, onMutation throws if
     * the model is already in a controller.
     */
    fun name(name: String) = apply { onMutation(); this.name = name }
    fun amount(amount: String) = apply { onMutation(); this.amount = amount }

    /**
     * Overridden only to narrow the return type, so id chains with the setters.
     */
    override fun id(key: CharSequence?): DiscountEpoxyModel = apply { super.id(key) }
    override fun getDefaultLayout() = R.layout.history_discount_view

    override fun bind(view: HistoryDiscountView) {
        view.setName(name)
        view.setTotal(amount)
    }

    override fun equals(other: Any?) =
        other is DiscountEpoxyModel && super.equals(other) && name == other.name && amount == other.amount

    /**
     * Folds super, name and amount with the multiplier 31, matching the fields that equals
     * compares.
     */
    override fun hashCode() = (super.hashCode() * 31 + name.hashCode()) * 31 + amount.hashCode()
}

/** A line of the receipt (a fee, an extra line item or the subtotal): its name and its price. */
class LineItemEpoxyModel : EpoxyModel<HistoryFeeView>() {
    /**
     * itemId is compared in equals but never bound, so it only tells apart rows with the same name
     * and price.
     */
    private var itemId: Int? = null
    private var name: String = ""
    private var price: String = ""

    /** The transaction line the row shows (0 for the lines that are not ordered products). */
    fun itemId(itemId: Int?) = apply { onMutation(); this.itemId = itemId }
    fun name(name: String) = apply { onMutation(); this.name = name }
    fun price(price: String) = apply { onMutation(); this.price = price }

    override fun id(key: CharSequence?): LineItemEpoxyModel = apply { super.id(key) }
    override fun getDefaultLayout() = R.layout.history_fee_view

    override fun bind(view: HistoryFeeView) {
        view.setName(name)
        view.setTotal(price)
    }

    override fun equals(other: Any?) = other is LineItemEpoxyModel && super.equals(other) &&
        itemId == other.itemId && name == other.name && price == other.price

    /**
     * A null itemId hashes like 0, while equals still tells null and 0 apart.
     */
    override fun hashCode() = ((super.hashCode() * 31 + (itemId ?: 0)) * 31 + name.hashCode()) * 31 + price.hashCode()
}

/** The transaction's total. */
class TotalEpoxyModel : EpoxyModel<TotalView>() {
    private var amount: String = ""

    fun amount(amount: String) = apply { onMutation(); this.amount = amount }

    override fun id(key: CharSequence?): TotalEpoxyModel = apply { super.id(key) }
    override fun getDefaultLayout() = R.layout.history_total_view

    override fun bind(view: TotalView) {
        view.setTotal(amount)
    }

    override fun equals(other: Any?) = other is TotalEpoxyModel && super.equals(other) && amount == other.amount

    override fun hashCode() = super.hashCode() * 31 + amount.hashCode()
}

/** The payment row's decor, chosen from the source's type, or from its description when it has none. */
fun PaymentSourceDecor.Companion.forSource(type: PaymentSourceEntity.Type?, description: String?) =
    create(type, description)

/** The icon of a payment source. */
val PaymentSourceDecor.iconRes: Int
    get() = icon
