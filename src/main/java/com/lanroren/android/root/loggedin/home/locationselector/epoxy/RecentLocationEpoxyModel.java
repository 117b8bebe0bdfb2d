/*
 * Epoxy list model that carries one LocationUpdate.Location and a Function1 listener, bound
 * through app.core.EpoxyViewHolder. Each chained setter calls onMutation before it writes. addTo
 * records the model's hash, and the pre- and post-bind hooks compare against it, so a change made
 * after adding fails during binding. equals and hashCode compare location by value but the two
 * listeners only by whether they are null.
 */
package com.lanroren.android.root.loggedin.home.locationselector.epoxy;

import android.view.ViewParent;

import app.core.EpoxyViewHolder;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.brivobex.data.location.LocationUpdate;
import kotlin.jvm.functions.Function1;

public class RecentLocationEpoxyModel
    extends BaseRecentLocationEpoxyModel implements GeneratedModel,
    LocationUpdateModelBuilder {
  private OnModelBoundListener onModelBoundListener;

  @Override
  public RecentLocationEpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RecentLocationEpoxyModel withId(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RecentLocationEpoxyModel location(LocationUpdate.Location location) {
    // onMutation() runs before the field is written; new setters should keep that order.
    onMutation();
    this.location = location;
    return this;
  }

  @Override
  public RecentLocationEpoxyModel listener(Function1 listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public void handlePostBind(Object object, int position) {
    bindModelWithListener((EpoxyViewHolder)object, position);
  }

  public void bindModelWithListener(EpoxyViewHolder object, int position) {
    // The listener runs before validation, so a listener that mutates the model can make the check
    // below throw.
    OnModelBoundListener listener = onModelBoundListener;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder previouslyBoundModel,Object object, int position) {
    bindModelDetached(previouslyBoundModel, (EpoxyViewHolder)object, position);
  }

  public void bindModelDetached(
      com.airbnb.epoxy.EpoxyViewHolder previouslyBoundModel,
      EpoxyViewHolder object, int position) {
    // Runs before bind and only re-checks the hash recorded in addTo, so a setter called after
    // adding is reported here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(EpoxyViewHolder object) {
    unbindHolder((EpoxyViewHolder)object);
  }

  public void unbindHolder(EpoxyViewHolder object) {
    // Calls super.unbind, not this.unbind; calling the override below would recurse forever.
    super.unbind(object);
  }

  /**
   * Accepts the wider EpoxyHolder type and casts it, so any holder other than
   * app.core.EpoxyViewHolder throws ClassCastException.
   */
  public void unbindEpoxyHolder(EpoxyHolder object) {
    unbindHolder((EpoxyViewHolder)object);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof RecentLocationEpoxyModel)) return false;
    if (!super.equals(o)) return false;
    RecentLocationEpoxyModel that = (RecentLocationEpoxyModel) o;
    // Listeners count only by presence: two models with different non-null listeners, the same
    // location and equal super state are equal.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if (location != null ? !location.equals(that.location) : that.location != null) return false;
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    // 29791 is 31 cubed, the same as three more steps of 31 * result + 0.
    result = 29791 * result;
    result = 31 * result + (location != null ? location.hashCode() : 0);
    // Swapping one non-null listener for another keeps the hash, so the bind-time checks do not
    // see that change.
    result = 31 * result + (listener == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    return "RecentSearchEpoxyModel_{"
        + "location=" + location
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // layout resource id
    return 2131558543;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo puts the model in the controller first; addWithDebugValidation then records the
    // hash the bind hooks compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  protected EpoxyViewHolder createNewHolder(ViewParent parent) {
    return new EpoxyViewHolder();
  }
}
