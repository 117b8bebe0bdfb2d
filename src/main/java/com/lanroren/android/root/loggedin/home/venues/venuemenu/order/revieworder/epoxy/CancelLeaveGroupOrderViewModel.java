package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy;

import com.airbnb.epoxy.O_2;
import com.airbnb.epoxy.p_2;

import functions.VoidAction;

import java.util.BitSet;

/**
 * Model for CancelLeaveGroupOrderView.
 */
public class CancelLeaveGroupOrderViewModel extends com.airbnb.epoxy.u_2
    implements com.airbnb.epoxy.z_2, CancelLeaveGroupOrderModelBuilder {
  private com.airbnb.epoxy.M_2 boundListener;

  /**
   * Defaults to 0 until setIcon is called. The value is passed to the view unchanged.
   */
  private int icon = 0;
  /**
   * Has no usable default. The j1 override throws if setTitle was never called.
   */
  private O_2 title = new O_2();
  private VoidAction clickListener = null;

  @Override
  public void K1(Object view) {
    unbindView((CancelLeaveGroupOrderView) view);
  }

  /**
   * Clears the click listener so that a recycled view keeps no callback from this model.
   */
  public void unbindView(CancelLeaveGroupOrderView view) {
    super.K1(view);
    view.setClickListener(null);
  }

  @Override
  public void l1(Object view) {
    bindView((CancelLeaveGroupOrderView) view);
  }

  public void bindView(CancelLeaveGroupOrderView view) {
    super.l1(view);
    view.setIcon(icon);
    view.setTitle(title.e(view.getContext()));
    view.setClickListener(clickListener);
  }

  @Override
  public void m1(Object view, com.airbnb.epoxy.u_2 previousModel) {
    rebindChanges((CancelLeaveGroupOrderView) view, previousModel);
  }

  /**
   * Only attributes that differ from the previous model are pushed again. A changed click listener
   * is pushed only when its nullness changes.
   */
  public void rebindChanges(CancelLeaveGroupOrderView view, com.airbnb.epoxy.u_2 previousModel) {
    if (!(previousModel instanceof CancelLeaveGroupOrderViewModel)) {
      bindView(view);
      return;
    }
    CancelLeaveGroupOrderViewModel that = (CancelLeaveGroupOrderViewModel) previousModel;
    super.l1(view);
    if (icon != that.icon) {
      view.setIcon(icon);
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      view.setTitle(title.e(view.getContext()));
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      view.setClickListener(clickListener);
    }
  }

  @Override
  public void S(Object view, int position) {
    bindWithPosition((CancelLeaveGroupOrderView) view, position);
  }

  public void bindWithPosition(final CancelLeaveGroupOrderView view, final int position) {
    if (boundListener != null) {
      boundListener.a(this, view, position);
    }
    L1("The model was changed during the bind call.", position);
  }

  @Override
  public void Z0(com.airbnb.epoxy.y_2 epoxyHolder, Object view, int position) {
    validateBoundAfterAdd(epoxyHolder, (CancelLeaveGroupOrderView) view, position);
  }

  public void validateBoundAfterAdd(com.airbnb.epoxy.y_2 epoxyHolder, final CancelLeaveGroupOrderView view, final int position) {
    L1("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Every position gets totalSpanCount, so the row spans all columns of a grid.
   */
  @Override
  public int s1(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public CancelLeaveGroupOrderViewModel w1(long id) {
    super.w1(id);
    return this;
  }

  @Override
  public CancelLeaveGroupOrderViewModel setIdString(CharSequence idString) {
    super.x1(idString);
    return this;
  }

  @Override
  public CancelLeaveGroupOrderViewModel setIcon(int icon) {
    D1();
    this.icon = icon;
    return this;
  }

  /**
   * Rejects null with IllegalArgumentException. It marks bit 1 of titleSet, which the j1 override
   * checks.
   */
  @Override
  public CancelLeaveGroupOrderViewModel setTitle(CharSequence title) {
    D1();
    titleSet.set(1);
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    this.title.d(title);
    return this;
  }

  @Override
  public CancelLeaveGroupOrderViewModel setClickListener(VoidAction clickListener) {
    D1();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  protected int p1() {
    return 2131558758;
  }

  @Override
  public String toString() {
    return "CancelLeaveGroupOrderViewModel_{"
        + "icon_Int=" + icon
        + ", title_StringAttributeData=" + title
        + "}"
        + super.toString();
  }

  /**
   * Throws IllegalStateException when bit 1 of titleSet is clear, that is, when setTitle was never
   * called.
   */
  @Override
  public void j1(p_2 holder) {
    super.j1(holder);
    k1(holder);
    if (!titleSet.get(1)) {
      throw new IllegalStateException("A value is required for title");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CancelLeaveGroupOrderViewModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CancelLeaveGroupOrderViewModel that = (CancelLeaveGroupOrderViewModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if (icon != that.icon) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  /**
   * icon enters the hash as its raw int value. The click listener adds 1 or 0 by nullness,
   * matching equals.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    // 923521 == 31 * 31 * 31 * 31
    result = 923521 * result + icon;
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  /**
   * Only bit 1 is used, for the title. The size 3 is an initial size hint, and BitSet grows as
   * needed.
   */
  private final BitSet titleSet = new BitSet(3);

}
