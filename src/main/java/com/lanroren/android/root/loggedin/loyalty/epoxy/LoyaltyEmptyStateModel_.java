/*
 * Supplies the Epoxy model of the loyalty empty state. It has no attributes, so its id and its
 * layout make up the whole of its state. The model is added through addTo, which records that
 * state for debug validation. The pre-bind and post-bind hooks then check that nothing changed
 * after adding or during binding.
 */
package com.lanroren.android.root.loggedin.loyalty.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.lanroren.android.R;

/**
 * The model class of the {@link LoyaltyCardsEmptyStateEpoxyModel} view, in the form Epoxy's
 * processor writes; it has no attributes, so its state is its id alone.
 */
public class LoyaltyEmptyStateModel_ extends EpoxyModel<LoyaltyCardsEmptyStateEpoxyModel>
    implements GeneratedModel<LoyaltyCardsEmptyStateEpoxyModel> {

  @Override
  protected int getDefaultLayout() {
    // The layout is fixed, so every instance inflates the same view.
    return R.layout.loyalty_cards_empty_state;
  }

  @Override
  public LoyaltyEmptyStateModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Returning the full span count makes the row fill a whole grid line; with 2 columns it returns
   * 2.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The base addTo runs first; the debug validation then records the model's state as it was
    // when added.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, LoyaltyCardsEmptyStateEpoxyModel object, int position) {
    // A change made to the model after addTo, but before it is bound, fails here with this
    // message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(LoyaltyCardsEmptyStateEpoxyModel object, int position) {
    // A change made while binding fails here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public boolean equals(Object o) {
    // With no fields of its own, equality comes down to the same class and the base comparison.
    return o == this || (o instanceof LoyaltyEmptyStateModel_ && super.equals(o));
  }

  @Override
  public int hashCode() {
    return super.hashCode();
  }

  @Override
  public String toString() {
    // The braces are empty because the model has no attributes to print.
    return "LoyaltyEmptyStateModel_{}" + super.toString();
  }
}
