package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.recommendation.epoxy;

import E7.Consumer;

import android.view.ViewParent;

import app.core.ItemViewHolder;

import com.airbnb.epoxy.M_2;
import com.airbnb.epoxy.p_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.y_2;
import com.airbnb.epoxy.z_2;
import com.brivobex.data.menu.entity.RefinedMenuItem;

/**
 * Row for one recommended menu item. Equality covers the item and whether each listener is set.
 */
public class RecommendationEpoxyModel extends RecommendationItemModel implements z_2 {
  private M_2 onBoundListener;

  @Override
  public RecommendationEpoxyModel w1(long id) {
    super.w1(id);
    return this;
  }

  public RecommendationEpoxyModel id(CharSequence key) {
    super.x1(key);
    return this;
  }


  public RecommendationEpoxyModel menuItem(RefinedMenuItem menuItem) {
    D1();
    super.setMenuItem(menuItem);
    return this;
  }


  /**
   * The consumer is stored directly on the inherited listener field.
   */
  public RecommendationEpoxyModel listener(Consumer listener) {
    D1();
    this.listener = listener;
    return this;
  }


  @Override
  public void T1(s_2 holder) {
    bindHolderView((ItemViewHolder) holder);
  }

  @Override
  public void K1(Object object) {
    bindHolderView((ItemViewHolder) object);
  }

  /**
   * The parent is ignored, and every call yields a new ItemViewHolder.
   */
  @Override
  protected ItemViewHolder P1(ViewParent parent) {
    return new ItemViewHolder();
  }

  @Override
  public void j1(p_2 controller) {
    super.j1(controller);
    k1(controller);
  }

  @Override
  protected int p1() {
    return 2131558544;
  }

  @Override
  public void Z0(y_2 nextModel, Object object, int position) {
    validateBeforeBind(nextModel, (ItemViewHolder) object, position);
  }

  public void validateBeforeBind(y_2 nextModel,
                                 ItemViewHolder object, int position) {
    L1("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void S(Object object, int position) {
    onBoundHolder((ItemViewHolder) object, position);
  }

  public void onBoundHolder( ItemViewHolder object, int position) {
    if (onBoundListener != null) {
      onBoundListener.a(this, object, position);
    }
    L1("The model was changed during the bind call.", position);
  }

  @Override
  public String toString() {
    return "RecommendationEpoxyModel_{"
        + "item=" + getMenuItem()
        + "}"
        + super.toString();
  }

  public void bindHolderView(ItemViewHolder holder) {
    super.T1(holder);
  }

  /**
   * Listeners count only as set or unset, so replacing one callback with another does not make two
   * models differ.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RecommendationEpoxyModel)) return false;
    if (!super.equals(o)) return false;
    RecommendationEpoxyModel that = (RecommendationEpoxyModel) o;
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
      return false;
    }
    if (getMenuItem() != null ? !getMenuItem().equals(that.getMenuItem()) : that.getMenuItem() != null) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    // 923521 is 31 to the fourth power. With a zero super hash and no bound listener, this step
    // leaves just the item's hash.
    result = 923521 * result+ (getMenuItem() != null ? getMenuItem().hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }
}
