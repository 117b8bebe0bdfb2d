/*
 * Turns a list of payment sources into rows with activated sources first, followed by one add
 * button. The add button is wide when any sources exist and compact otherwise. setPaymentSources
 * stores the list, chooses the highlighted source and calls setData. Selecting a row or toggling
 * edit mode rebuilds from currentData.
 */
package com.lanroren.android.root.loggedin.payments.epoxy

import com.airbnb.epoxy.TypedEpoxyController
import com.brivobex.data.payments.model.PaymentSourceEntity

class PaymentSourceController(
  private val addPaymentSourceListener: () -> Unit,
  private val deletePaymentSourceListener: (PaymentSourceEntity) -> Unit,
  private val onPaymentSourceSelected: (PaymentSourceEntity) -> Unit
) : TypedEpoxyController<@JvmSuppressWildcards List<PaymentSourceEntity>>() {

  /**
   * Kept so that reset can run the whole selection again.
   */
  private var paymentSources: List<PaymentSourceEntity>? = null
  var activated: PaymentSourceEntity? = null
  var hasPaymentSources = false
  var inEditMode = false

  override fun buildModels(data: List<PaymentSourceEntity>) {
    data.sortedWith(ActivatedFirstComparator())
      .forEach { paymentSource ->
        add(
          PaymentSourceModel()
            .setId(paymentSource.id)
            .setPaymentSource(paymentSource)
            .setCardSelected(inEditMode)
            .setEditListener { deletePaymentSourceListener.invoke(paymentSource) }
            .setCardHighlighted(paymentSource == activated)
            .setSelectListener {
              // activated is updated before the rebuild so the tapped row is highlighted in the
              // new models.
              activated = paymentSource
              setData(currentData)
              onPaymentSourceSelected.invoke(paymentSource)
            }
        )
      }
    // This flag is computed only in setPaymentSources, so it reflects the last list passed there.
    if (hasPaymentSources) {
      add(
        WideAddPaymentModel()
          .setId("addPayment")
          .setClickListener { addPaymentSourceListener.invoke() }
      )
    } else {
      add(
        AddPaymentModel()
          .setId("addPayment")
          .setClickListener { addPaymentSourceListener.invoke() }
      )
    }
  }

  fun setPaymentSources(paymentSources: @JvmSuppressWildcards List<PaymentSourceEntity>) {
    this.paymentSources = paymentSources
    this.hasPaymentSources = paymentSources.isNotEmpty()

    // With two or more activated sources, an activated Google Pay source takes precedence.
    val hasClickToPay = paymentSources.count { it.activated } >= 2 &&
        paymentSources.any { it.activated && it.type == "GOOGLE_PAY" }
    this.activated = if (hasClickToPay) {
      paymentSources.firstOrNull { it.type == "GOOGLE_PAY" }
    } else {
      paymentSources.firstOrNull { it.activated }
    }
    // setData schedules buildModels with this list.
    setData(paymentSources)
  }

  /**
   * This does nothing until setPaymentSources has been called once; it drops any selection made by
   * tapping.
   */
  fun reset() {
    paymentSources?.let { setPaymentSources(it) }
  }

  /**
   * Called with no argument it flips the mode; it returns the new state.
   */
  fun toggleEditMode(isEnabled: Boolean = !inEditMode): Boolean {
    inEditMode = isEnabled
    setData(currentData)
    return inEditMode
  }

  /**
   * false sorts before true, so activated sources come first, and the stable sort keeps the input
   * order within each group.
   */
  class ActivatedFirstComparator : Comparator<PaymentSourceEntity> {
    override fun compare(o1: PaymentSourceEntity, o2: PaymentSourceEntity) =
      compareValues(!o1.activated, !o2.activated)
  }
}
