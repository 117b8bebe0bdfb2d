/*
 * Describes an Epoxy row holding a single RoktWidgetModel.RoktModel value, bound through the
 * parent's RoktWidgetHolder instead of app.core.EpoxyViewHolder. The setter calls onMutation
 * before writing, and the bind hooks check the state recorded at addTo. Whether Epoxy rebinds
 * depends on RoktModel's own equals and hashCode.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

public class RoktEpoxyModel extends RoktWidgetModel
    implements GeneratedModel<RoktWidgetModel.RoktWidgetHolder>, RoktEpoxyModelBuilder {

  /**
   * Optional post-bind hook. Only its nullness counts in equals and hashCode.
   */
  private OnModelBoundListener onBindListener;

  @Override
  public void unbind(@NonNull RoktWidgetModel.RoktWidgetHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void handlePostBind(@NonNull
  RoktWidgetModel.RoktWidgetHolder bindingHolder, int position) {
    if (onBindListener != null) {
      onBindListener.onModelBound(this, bindingHolder, position);
    }
    // Verify that the @EpoxyAttribute values were not changed during binding. They
    // shouldn't be changed in onBind because onBind can be called multiple times.
    this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(@NonNull
  EpoxyViewHolder boundModel, @NonNull
  RoktWidgetModel.RoktWidgetHolder bindingHolder, int position) {
    // The model should not be changed between when it is originally added and when it is bound.
    this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public RoktEpoxyModel setRoktModel(@NonNull
  RoktWidgetModel.RoktModel rokt) {
    onMutation();
    // This writes the parent's field directly, which equals, hashCode and toString then read.
    super.roktModel = rokt;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof RoktEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RoktEpoxyModel that = (RoktEpoxyModel) o;
    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    // The row only counts as changed when RoktModel.equals reports a difference.
    if (roktModel != null ? !roktModel.equals(that.roktModel) : that.roktModel != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    // 923521 is 31 to the fourth power
    result = 923521 * result + (roktModel != null ? roktModel.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RoktEpoxyModel_{" +
        "roktModel=" + roktModel +
        "}" + super.toString();
  }

  @Override
  public RoktEpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RoktEpoxyModel setId(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public void addTo(@NonNull EpoxyController controller) {
    super.addTo(controller);
    // The base add runs first, and then the state the bind checks compare against is recorded.
    addWithDebugValidation(controller);
  }

  @Override
  protected int getDefaultLayout() {
    // The resource id of the row's layout.
    return 2131558588;
  }
}
