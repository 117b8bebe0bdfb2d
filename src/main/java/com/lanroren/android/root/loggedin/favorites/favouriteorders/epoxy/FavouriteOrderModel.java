/*
 * An Epoxy model for one favourite-order row. Callers set an order entity, two consumers and two
 * flags through chainable setters. The model makes a fresh FavouriteOrderHolder, and binding and
 * unbinding run through the base class. equals and hashCode compare the order by value but the
 * consumers only by whether they are set. So the controller's diff sees a change when the order or
 * a flag changes, but not when one lambda replaces another. The hash is recorded at addTo and
 * checked again around each bind.
 */
package com.lanroren.android.root.loggedin.favorites.favouriteorders.epoxy;

import callbacks.Consumer;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.brivobex.data.order.model.FavouriteOrderEntity;

import shared.FavouriteOrderHolder;

/**
 * Epoxy model for one favourite order, bound to a FavouriteOrderHolder. Every setter calls onMutation()
 * before it writes any state, and returns this for chaining.
 */
public class FavouriteOrderModel extends FavouriteOrderBaseModel implements GeneratedModel<FavouriteOrderHolder>, FavouriteOrderModelBuilder {
  /**
   * Optional callback run after each bind, before the state check; equality sees only whether it
   * is set.
   */
  private OnModelBoundListener<FavouriteOrderModel, FavouriteOrderHolder> boundListener_Epoxy_GeneratedModel;

  @Override
  public void bind(FavouriteOrderHolder dataBindingModel) {
    super.bind(dataBindingModel);
  }

  /**
   * bind ends in super.bind and unbind ends in super.unbind, so each entry point reaches its base method.
   */
  @Override
  public void unbind(FavouriteOrderHolder holder) {
    bindSuper(holder);
  }

  public void bindWithListener(FavouriteOrderHolder dataBindingModel,
      int position) {
    // The callback is read once into a local and run before validation, so editing the model
    // inside it fails the "changed during the bind call" check.
    OnModelBoundListener<FavouriteOrderModel, FavouriteOrderHolder> callback = boundListener_Epoxy_GeneratedModel;
    if (callback != null) {
      callback.onModelBound(this, dataBindingModel, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void onModelChangedBeforeBind(EpoxyViewHolder container,
      FavouriteOrderHolder dataBindingModel, int position) {
    // Called from handlePreBind, so a setter used after addTo but before binding is reported here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public FavouriteOrderModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FavouriteOrderModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public void handlePostBind(FavouriteOrderHolder object, int position) {
    bindWithListener(object, position);
  }

  public void bindSuper(FavouriteOrderHolder dataBindingModel) {
    super.unbind(dataBindingModel);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder container, FavouriteOrderHolder object, int position) {
    onModelChangedBeforeBind(container, object, position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FavouriteOrderModel)) return false;
    if (!super.equals(o)) return false;
    FavouriteOrderModel that = (FavouriteOrderModel) o;
    if ((this.boundListener_Epoxy_GeneratedModel== null) != (that.boundListener_Epoxy_GeneratedModel == null)) {
      return false;
    }
    // The order is compared with equals, and null matches only null; two rows with equal entities
    // count as the same content.
    if (order != null ? !order.equals(that.order) : that.order != null) {
      return false;
    }
    // Consumers are compared by null-ness only. For example, a model holding lambda A and one
    // holding lambda B are equal if all else matches, so swapping the consumer alone produces no
    // diff.
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    if ((deleteListener == null) != (that.deleteListener == null)) {
      return false;
    }
    // The flags are read through the base getters that currentlyOrdering and filled write.
    if (getReordering()!=that.getReordering()) {
      return false;
    }
    if (getFullWidth()!=that.getFullWidth()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (0);
    result = 31 * result + (0);
    result = 31 * result + (0);
    // The terms follow equals field by field, so equal models hash alike. Changing the order or a
    // flag after addTo alters the hash and fails the bind-time validation.
    result = 31 * result + (order != null ? order.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    result = 31 * result + (deleteListener != null ? 1 : 0);
    result = 31 * result + (getReordering() ? 1 : 0);
    result = 31 * result + (getFullWidth() ? 1 : 0);
    return result;
  }

  @Override
  protected FavouriteOrderHolder createNewHolder(ViewParent parent) {
    // Returns a new holder on every call; the parent is not used.
    return new FavouriteOrderHolder();
  }

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    addWithDebugValidation(holder);
  }

  @Override
  public FavouriteOrderModel currentlyOrdering(boolean currentlyOrdering) {
    onMutation();
    // currentlyOrdering maps onto the base reordering flag.
    super.setReordering(currentlyOrdering);
    return this;
  }

  @Override
  public FavouriteOrderModel onRetryListener(
      Consumer<FavouriteOrderEntity> onRetryListener) {
    onMutation();
    // The consumer given as onRetryListener is stored in deleteListener.
    this.deleteListener = onRetryListener;
    return this;
  }

  @Override
  public FavouriteOrderModel filled(boolean filled) {
    onMutation();
    // filled maps onto the base full-width flag.
    super.setFullWidth(filled);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Layout resource inflated for this row.
    return 2131558516;
  }

  @Override
  public FavouriteOrderModel onClickListener(
      Consumer<FavouriteOrderEntity> onClickListener) {
    onMutation();
    this.listener = onClickListener;
    return this;
  }

  @Override
  public FavouriteOrderModel order(FavouriteOrderEntity order) {
    onMutation();
    this.order = order;
    return this;
  }

  @Override
  public String toString() {
    // The consumers are left out of the string; only the order and the two flags appear.
    return "FavouriteOrderEpoxyModel_{"
        + "order=" + order
        + ", currentlyOrdering=" + getReordering()
        + ", filled=" + getFullWidth()
        + "}"
        + super.toString();
  }
}
