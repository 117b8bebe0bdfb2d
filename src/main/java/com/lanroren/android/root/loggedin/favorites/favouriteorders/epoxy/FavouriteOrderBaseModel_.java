/*
 * Builds favourite order rows for an Epoxy controller. Each chained setter calls onMutation before
 * changing the model, and the pre- and post-bind hooks check that the model's state matches what
 * it was when added, so changes at the wrong time are reported with their position. equals and
 * hashCode combine the parent model's result with the order and the reordering and fullWidth
 * flags. Rows inflate the card_item layout through an app.core EpoxyViewHolder.
 */
package com.lanroren.android.root.loggedin.favorites.favouriteorders.epoxy;

import android.view.ViewParent;

import app.core.EpoxyViewHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.brivobex.data.order.model.FavouriteOrderEntity;
import com.lanroren.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The model class of {@link FavouriteOrderBaseModel}, in the form Epoxy's processor writes: a
 * setter for each attribute, listeners compared by presence only.
 */
public class FavouriteOrderBaseModel_ extends FavouriteOrderBaseModel implements GeneratedModel<EpoxyViewHolder> {

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After super.addTo registers the model, addWithDebugValidation lets the controller later
    // detect that the model was changed after being added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder holder, final EpoxyViewHolder object,
      int position) {
    // This runs before binding, so a model mutated between being added and being bound is reported
    // with its adapter position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final EpoxyViewHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public FavouriteOrderBaseModel_ order(FavouriteOrderEntity order) {
    // onMutation runs before the field changes, so a model already added to a controller is
    // flagged as soon as the setter is called.
    onMutation();
    super.setOrder(order);
    return this;
  }

  public FavouriteOrderBaseModel_ reordering(boolean reordering) {
    onMutation();
    super.setReordering(reordering);
    return this;
  }

  public FavouriteOrderBaseModel_ listener(Function1<FavouriteOrderEntity, Unit> listener) {
    onMutation();
    super.setListener(listener);
    return this;
  }

  public FavouriteOrderBaseModel_ deleteListener(Function1<FavouriteOrderEntity, Unit> deleteListener) {
    onMutation();
    super.setDeleteListener(deleteListener);
    return this;
  }

  public FavouriteOrderBaseModel_ fullWidth(boolean fullWidth) {
    onMutation();
    super.setFullWidth(fullWidth);
    return this;
  }

  @Override
  public FavouriteOrderBaseModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FavouriteOrderBaseModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FavouriteOrderBaseModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.card_item;
  }

  @Override
  protected EpoxyViewHolder createNewHolder(ViewParent parent) {
    return new EpoxyViewHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FavouriteOrderBaseModel_) || !super.equals(o)) {
      return false;
    }
    FavouriteOrderBaseModel_ that = (FavouriteOrderBaseModel_) o;
    // getOrder() is dereferenced with no null check, so a model must have its order set before it
    // is compared or hashed, or this throws NullPointerException.
    return getOrder().equals(that.getOrder())
        && getReordering() == that.getReordering()
        && getFullWidth() == that.getFullWidth();
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each field is folded in with multiplier 31, with booleans counted as 1 or 0. For example,
    // super hash h, order hash o, reordering true and fullWidth false give ((31h + o)·31 + 1)·31 +
    // 0.
    result = 31 * result + getOrder().hashCode();
    result = 31 * result + (getReordering() ? 1 : 0);
    result = 31 * result + (getFullWidth() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // This prints the three compared fields, then appends the parent model's own string.
    return "FavouriteOrderBaseModel_{order=" + getOrder() + ", reordering=" + getReordering()
        + ", fullWidth=" + getFullWidth() + "}" + super.toString();
  }
}
