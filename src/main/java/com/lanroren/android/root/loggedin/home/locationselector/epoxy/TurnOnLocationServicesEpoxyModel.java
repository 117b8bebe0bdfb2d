/*
 * Epoxy model with no data of its own that binds a TurnOnLocationServicesView and may hold an
 * OnModelBoundListener. The bind, unbind and hook overrides cast their Object argument to that
 * view and forward to the superclass. The pre- and post-bind hooks compare the model's hash with
 * the one recorded in addTo. equals and hashCode reflect only whether the listener is set.
 */
package com.lanroren.android.root.loggedin.home.locationselector.epoxy;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class TurnOnLocationServicesEpoxyModel
    extends EpoxyModel implements GeneratedModel,
    TurnOnLocationServicesViewModelBuilder {
  private OnModelBoundListener onModelBoundListener;

  @Override
  public TurnOnLocationServicesEpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TurnOnLocationServicesEpoxyModel setSequenceId(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TurnOnLocationServicesEpoxyModel setOnModelBoundListener(
      OnModelBoundListener listener) {
    // onMutation() runs before the listener field is written, as in the other setters.
    onMutation();
    onModelBoundListener = listener;
    return this;
  }

  @Override
  public void handlePostBind(Object object,int position) {
    // Throws ClassCastException if Epoxy binds anything other than a TurnOnLocationServicesView.
    bindViewWithListener((TurnOnLocationServicesView)object, position);
  }

  public void bindViewWithListener(TurnOnLocationServicesView object, int position) {
    OnModelBoundListener listener = onModelBoundListener;
    // The listener gets the model, view and position before the hash is re-checked, so a mutation
    // inside it can make that check throw.
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder previouslyBoundModel,Object object, int position) {
    // The cast happens before forwarding, so a wrong bound type fails here, ahead of bind.
    bindViewDetached(previouslyBoundModel, (TurnOnLocationServicesView)object, position);
  }

  public void bindViewDetached(
      EpoxyViewHolder previouslyBoundModel,
      TurnOnLocationServicesView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(Object object) {
    bindViewHolder((TurnOnLocationServicesView)object);
  }

  public void bindViewHolder(TurnOnLocationServicesView object) {
    // Forwards to super.unbind; the unbind override above only adds the cast.
    super.unbind(object);
  }

  @Override
  public void bind(Object object) {
    bindView((TurnOnLocationServicesView)object);
  }

  public void bindView(TurnOnLocationServicesView object) {
    super.bind(object);
  }

  @Override
  public void bind(Object object,
      EpoxyModel previousModel) {
    bindViewIfChanged((TurnOnLocationServicesView)object, previousModel);
  }

  public void bindViewIfChanged(TurnOnLocationServicesView object,
      EpoxyModel previousModel) {
    // Both branches end in super.bind(object); previousModel only decides the route.
    if (!(previousModel instanceof TurnOnLocationServicesEpoxyModel)) {
      bindView(object);
      return;
    }
    super.bind(object);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TurnOnLocationServicesEpoxyModel)) return false;
    if (!super.equals(o)) return false;
    TurnOnLocationServicesEpoxyModel that = (TurnOnLocationServicesEpoxyModel) o;
    // With no other fields, two instances differ here only when one has a listener and the other
    // does not.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    // Multiplying by 29791, which is 31 cubed, equals three more steps of 31 * result + 0.
    result = 29791 * result;
    return result;
  }

  @Override
  public String toString() {
    return "TurnOnLocationServicesViewModel_{"
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // layout resource id
    return 2131558600;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The model is added before addWithDebugValidation records the hash that both bind hooks check
    // against.
    addWithDebugValidation(controller);
  }

  @Override
  public int getSpanSize(int width, int height, int columnSpacingPx) {
    // Returns the first argument unchanged, so 4 gives 4; height and columnSpacingPx do not affect
    // the result.
    return width;
  }
}
