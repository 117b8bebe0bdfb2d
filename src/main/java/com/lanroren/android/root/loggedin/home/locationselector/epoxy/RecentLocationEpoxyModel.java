package com.lanroren.android.root.loggedin.home.locationselector.epoxy;

import android.view.ViewParent;

import app.core.EpoxyViewHolder;

import com.airbnb.epoxy.M_2;
import com.airbnb.epoxy.p_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.y_2;
import com.airbnb.epoxy.z_2;
import com.brivobex.data.location.LocationUpdate;

/**
 * Epoxy model for one recent location row. The bound-listener and select listener count toward
 * equality only by whether they are null.
 */
public class RecentLocationEpoxyModel
    extends BaseRecentLocationEpoxyModel implements z_2,
    LocationUpdateModelBuilder {
  private M_2 onModelBoundListener;

  @Override
  public RecentLocationEpoxyModel w1(long id) {
    super.w1(id);
    return this;
  }

  @Override
  public RecentLocationEpoxyModel withId(CharSequence key) {
    super.x1(key);
    return this;
  }

  @Override
  public RecentLocationEpoxyModel withLocation(LocationUpdate.Location location) {
    // D1() runs before the field is written; new setters should keep that order.
    D1();
    this.location = location;
    return this;
  }

  @Override
  public RecentLocationEpoxyModel withSelectListener(E7.l_2 listener) {
    D1();
    this.listener = listener;
    return this;
  }

  @Override
  public void S(Object object, int position) {
    // object must be an EpoxyViewHolder, or the cast throws ClassCastException.
    bindModelWithListener((EpoxyViewHolder)object, position);
  }

  public void bindModelWithListener(EpoxyViewHolder object, int position) {
    // Copied to a local so the null check and the call use the same reference.
    M_2 listener = onModelBoundListener;
    if (listener != null) {
      listener.a(this, object, position);
    }

    // Runs after the bound listener, with the same position.
    L1("The model was changed during the bind call.", position);
  }

  @Override
  public void Z0(y_2 previouslyBoundModel,Object object, int position) {
    bindModelDetached(previouslyBoundModel, (EpoxyViewHolder)object, position);
  }

  public void bindModelDetached(
      y_2 previouslyBoundModel,
      EpoxyViewHolder object, int position) {
    L1("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void K1(Object object) {
    unbindHolder((EpoxyViewHolder)object);
  }

  public void unbindHolder(EpoxyViewHolder object) {
    // Calls super.T1, not this.T1; calling the override below would recurse forever.
    super.T1(object);
  }

  @Override
  public void T1(s_2 object) {
    unbindHolder((EpoxyViewHolder)object);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof RecentLocationEpoxyModel)) return false;
    if (!super.equals(o)) return false;
    RecentLocationEpoxyModel that = (RecentLocationEpoxyModel) o;
    // Listeners are compared by nullness only, so two models with different non-null listeners are
    // equal.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    // Two null locations are equal; otherwise Location.equals decides.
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
    // 29791 is 31*31*31: three more rounds of 31*result with nothing added.
    result = 29791 * result;
    result = 31 * result + (location != null ? location.hashCode() : 0);
    // Adds 1 or 0, matching equals, which checks listener nullness only.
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
  protected int p1() {
    // layout resource id
    return 2131558543;
  }

  @Override
  public void j1(p_2 controller) {
    super.j1(controller);
    k1(controller);
  }

  @Override
  protected EpoxyViewHolder P1(ViewParent parent) {
    // parent is ignored; every call returns a new holder.
    return new EpoxyViewHolder();
  }
}
