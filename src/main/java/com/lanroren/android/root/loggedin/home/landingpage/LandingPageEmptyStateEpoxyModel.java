package com.lanroren.android.root.loggedin.home.landingpage;

import android.view.ViewParent;

import com.airbnb.epoxy.M_2;
import com.airbnb.epoxy.p_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.y_2;
import com.airbnb.epoxy.z_2;

/**
 * Empty-state row of the landing page list. Apart from the superclass, its state is the click
 * action and whether a bound listener is set.
 */
public class LandingPageEmptyStateEpoxyModel extends LandingPageButtonModel implements z_2, EmptyStateModelBuilder {

  private M_2 onBoundListener;

  @Override
  public void K1(Object holder) {
    rebind((z2.e_2) holder);
  }

  @Override
  public void S(Object holder, int position) {
    bind((z2.e_2) holder, position);
  }

  @Override
  public void T1(s_2 holder) {
    rebind((z2.e_2) holder);
  }

  @Override
  public void Z0(y_2 viewHolder, Object holder, int position) {
    bindWithPayloads(viewHolder, (z2.e_2) holder, position);
  }

  @Override
  public void j1(p_2 modelGroup) {
    super.j1(modelGroup);
    k1(modelGroup);
  }

  @Override
  public LandingPageEmptyStateEpoxyModel w1(long id) {
    super.w1(id);
    return this;
  }

  @Override
  public LandingPageEmptyStateEpoxyModel id(CharSequence id) {
    super.x1(id);
    return this;
  }

  /**
   * The given value is stored as the click action, not a span size. D1 is called before the field
   * changes.
   */
  @Override
  public LandingPageEmptyStateEpoxyModel spanSizeOverride(E7.a_2 clickAction) {
    D1();
    super.setClickAction(clickAction);
    return this;
  }

  @Override
  public boolean equals(Object object) {
    if (object == this) {
      return true;
    }

    if (!(object instanceof LandingPageEmptyStateEpoxyModel)) {
      return false;
    }

    if (!super.equals(object)) {
      return false;
    }

    LandingPageEmptyStateEpoxyModel that = (LandingPageEmptyStateEpoxyModel) object;

    // Only whether a bound listener is present counts, not which one it is. hashCode mirrors this
    // with 1 or 0.
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
      return false;
    }
    if ((getClickAction() != null) ? !getClickAction().equals(that.getClickAction()) : that.getClickAction() != null) {
      return false;
    }

    return true;
  }

  public void bind(z2.e_2 holder, int position) {
    if (onBoundListener != null) {
      onBoundListener.a(this, holder, position);
    }
    L1("The model was changed during the bind call.", position);
  }

  public void bindWithPayloads(y_2 viewHolder, z2.e_2 holder, int position) {
    L1("The model was changed between being added to the controller and being bound.", position);
  }

  public void rebind(z2.e_2 holder) {
    super.T1(holder);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    // 923521 is 31 to the fourth power (31·31·31·31). The same fields feed equals and this hash,
    // so equal models hash alike; keep both in step when adding state.
    result = 923521 * result + (getClickAction() != null ? getClickAction().hashCode() : 0);
    return result;
  }

  @Override
  protected int p1() {
    return 2131558568;
  }

  /*
   * Returns the viewHolder that will be used to bind.
   */
  @Override
  protected z2.e_2 P1(ViewParent root) {
    return new z2.e_2();
  }

  @Override
  public String toString() {
    return "LandingPageEmptyStateEpoxyModel_{}" + super.toString();
  }
}
