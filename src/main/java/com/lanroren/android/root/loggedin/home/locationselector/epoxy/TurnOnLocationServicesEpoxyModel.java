package com.lanroren.android.root.loggedin.home.locationselector.epoxy;

import com.airbnb.epoxy.M_2;
import com.airbnb.epoxy.p_2;
import com.airbnb.epoxy.u_2;
import com.airbnb.epoxy.y_2;
import com.airbnb.epoxy.z_2;

/**
 * Epoxy model for a view with no data fields. Equality depends only on super and on whether a
 * bound listener is set.
 */
public class TurnOnLocationServicesEpoxyModel
    extends u_2 implements z_2,
    TurnOnLocationServicesViewModelBuilder {
  private M_2 onModelBoundListener;

  @Override
  public TurnOnLocationServicesEpoxyModel w1(long id) {
    super.w1(id);
    return this;
  }

  @Override
  public TurnOnLocationServicesEpoxyModel setSequenceId(CharSequence key) {
    super.x1(key);
    return this;
  }

  @Override
  public TurnOnLocationServicesEpoxyModel setOnModelBoundListener(
      M_2 listener) {
    // D1() runs before the listener field is written, as in the other setters.
    D1();
    onModelBoundListener = listener;
    return this;
  }

  @Override
  public void S(Object object,int position) {
    // object must be a TurnOnLocationServicesView, or the cast throws.
    bindViewWithListener((TurnOnLocationServicesView)object, position);
  }

  public void bindViewWithListener(TurnOnLocationServicesView object, int position) {
    // Read once into a local so the check and the call see one reference.
    M_2 listener = onModelBoundListener;
    if (listener != null) {
      listener.a(this, object, position);
    }

    // Runs after the bound listener, with the same position.
    L1("The model was changed during the bind call.", position);
  }

  @Override
  public void Z0(y_2 previouslyBoundModel,Object object, int position) {
    bindViewDetached(previouslyBoundModel, (TurnOnLocationServicesView)object, position);
  }

  public void bindViewDetached(
      y_2 previouslyBoundModel,
      TurnOnLocationServicesView object, int position) {
    L1("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void K1(Object object) {
    bindViewHolder((TurnOnLocationServicesView)object);
  }

  public void bindViewHolder(TurnOnLocationServicesView object) {
    // Forwards to super.K1; the K1 override above only adds the cast.
    super.K1(object);
  }

  @Override
  public void l1(Object object) {
    bindView((TurnOnLocationServicesView)object);
  }

  public void bindView(TurnOnLocationServicesView object) {
    super.l1(object);
  }

  @Override
  public void m1(Object object,
      u_2 previousModel) {
    bindViewIfChanged((TurnOnLocationServicesView)object, previousModel);
  }

  public void bindViewIfChanged(TurnOnLocationServicesView object,
      u_2 previousModel) {
    // Both branches end in super.l1(object); previousModel only decides the route.
    if (!(previousModel instanceof TurnOnLocationServicesEpoxyModel)) {
      bindView(object);
      return;
    }
    super.l1(object);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TurnOnLocationServicesEpoxyModel)) return false;
    if (!super.equals(o)) return false;
    TurnOnLocationServicesEpoxyModel that = (TurnOnLocationServicesEpoxyModel) o;
    // Only nullness of the listener counts, so any two non-null listeners compare equal.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    // 29791 is 31 cubed, the same step the location model takes after its listener term.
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
  protected int p1() {
    // layout resource id
    return 2131558600;
  }

  @Override
  public void j1(p_2 controller) {
    super.j1(controller);
    k1(controller);
  }

  @Override
  public int s1(int width, int height, int columnSpacingPx) {
    // Always returns width; height and columnSpacingPx are not used.
    return width;
  }
}
