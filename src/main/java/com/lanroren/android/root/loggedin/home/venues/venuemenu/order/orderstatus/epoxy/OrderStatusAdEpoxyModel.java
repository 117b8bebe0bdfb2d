/*
 * Describes an Epoxy list row showing an ad on the order status screen, built on
 * OrderStatusAdModel's ad, click listener, aspect ratio, filled flag and edge margin. Every fluent
 * setter calls onMutation before it writes, so Epoxy can report a change made after the model was
 * handed to a controller. addTo records the model's state, and handlePreBind and handlePostBind
 * check it against that record around each bind. equals and hashCode decide whether Epoxy's diff
 * treats two instances as the same content, so any field that changes how the row looks must take
 * part in both.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.epoxy;

import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.brivobex.data.ads.entity.AdEntity;

import callbacks.Consumer;

public class OrderStatusAdEpoxyModel extends OrderStatusAdModel implements GeneratedModel<app.core.EpoxyViewHolder> {

  /**
   * Optional hook called after each bind. Only whether it is set, not which listener it is, feeds
   * equals and hashCode.
   */
  private OnModelBoundListener onBindListener;

  public OrderStatusAdEpoxyModel() {
    super();
  }

  @Override
  public void unbind(@NonNull app.core.EpoxyViewHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void handlePostBind(@NonNull app.core.EpoxyViewHolder bindingHolder, int position) {
    if (onBindListener != null) {
      // The listener runs before the post-bind check, so a listener that changes the model's
      // fields is caught by the check that follows.
      onBindListener.onModelBound(this, bindingHolder, position);
    }
    // Verify that the @EpoxyAttribute values were not changed during binding. They
    // shouldn't be changed in onBind because onBind can be called multiple times.
    this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(@NonNull EpoxyViewHolder boundModel, @NonNull app.core.EpoxyViewHolder bindingHolder,
      int position) {
    // The model should not be changed between when it is originally added and when it is bound.
    this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @NonNull
  @Override
  protected app.core.EpoxyViewHolder createNewHolder(@NonNull ViewParent parent) {
    // The parent view is not used here; a fresh holder is returned on every call.
    return new app.core.EpoxyViewHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof OrderStatusAdEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    OrderStatusAdEpoxyModel that = (OrderStatusAdEpoxyModel) o;
    // Listeners are compared only by being null or non-null, so replacing one lambda with another
    // does not by itself make Epoxy treat the row as changed.
    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if (ad != null ? !ad.equals(that.ad) : that.ad != null) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    // Float.compare, unlike ==, treats NaN as equal to itself and treats -0.0f and +0.0f as
    // different values.
    if (Float.compare(that.getAspectRatio(), getAspectRatio()) != 0) {
      return false;
    }
    if (isFilled() != that.isFilled()) {
      return false;
    }
    if (getTotalEdgeMargin() != that.getTotalEdgeMargin()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    // 923521 is 31 to the fourth power
    result = 923521 * result;
    result = result + (ad != null ? ad.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    // +0.0f and -0.0f both hash to 0 here because they are == equal, while other values use their
    // bit pattern (1.5f gives 0x3FC00000). Equal models therefore still share a hash.
    result = 31 * result + (getAspectRatio() != +0.0f ? Float.floatToIntBits(getAspectRatio()) : 0);
    result = 31 * result + (isFilled() ? 1 : 0);
    result = 31 * result + (getTotalEdgeMargin());
    return result;
  }

  @Override
  public String toString() {
    // The listeners are left out of the text, and the parent's own description is appended after
    // the closing brace.
    return "OrderStatusAdEpoxyModel_{" +
        "ad=" + ad +
        ", aspectRatio=" + getAspectRatio() +
        ", filled=" + isFilled() +
        ", totalEdgeMargin=" + getTotalEdgeMargin() +
        "}" + super.toString();
  }

  public OrderStatusAdEpoxyModel setAd(AdEntity ad) {
    // onMutation has to run before the write, so a change made after addTo is reported rather than
    // silently applied to a model that Epoxy has already diffed.
    onMutation();
    this.ad = ad;
    return this;
  }

  public OrderStatusAdEpoxyModel setClickListener(Consumer<AdEntity> listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public OrderStatusAdEpoxyModel setAspectRatio(float aspectRatio) {
    onMutation();
    // The value is stored through the parent's update method, and equals and hashCode later read
    // it back through getAspectRatio.
    super.updateAspectRatio(aspectRatio);
    return this;
  }

  public OrderStatusAdEpoxyModel setFilled(boolean filled) {
    onMutation();
    super.updateFilled(filled);
    return this;
  }

  @Override
  public OrderStatusAdEpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  public OrderStatusAdEpoxyModel setIds(@NonNull
  java.lang.Number... ids) {
    // Epoxy folds all the numbers into a single long id, so the same sequence always gives the
    // same row identity.
    super.id(ids);
    return this;
  }

  @Override
  public void addTo(@NonNull EpoxyController controller) {
    // The base add runs first, and then the current state is recorded for the validate calls made
    // at bind time.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  protected int getDefaultLayout() {
    // The resource id of the row's layout.
    return 2131558535;
  }
}
