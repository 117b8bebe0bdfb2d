package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy;

import E7.Consumer;

import android.view.ViewParent;

import com.airbnb.epoxy.p_2;
import com.brivobex.data.ads.entity.AdEntity;

import app.core.ItemViewHolder;

/**
 * Ad row in the checkout list. Equality and hash cover the ad, aspect ratio, filled flag, edge
 * margin, and whether each listener is set.
 */
public class CheckoutAdsEpoxyModel extends AdModel implements com.airbnb.epoxy.z_2, CheckoutAdsEpoxyModelBuilder {
  private com.airbnb.epoxy.M_2 onBoundListener;

  /**
   * The argument is stored as the aspect ratio, which toString, equals and hashCode read back
   * through getAspectRatio.
   */
  @Override
  public CheckoutAdsEpoxyModel setAlpha(float aspectRatio) {
    D1();
    super.setAspectRatio(aspectRatio);
    return this;
  }

  /**
   * The flag is stored as the filled state that isFilled returns.
   */
  @Override
  public CheckoutAdsEpoxyModel setVisible(boolean visible) {
    D1();
    super.setFilled(visible);
    return this;
  }

  @Override
  public CheckoutAdsEpoxyModel setNumbers(Number... numbers) {
    super.y1(numbers);
    return this;
  }

  @Override
  public CheckoutAdsEpoxyModel setAdCallback(Consumer l) {
    D1();
    this.listener = l;
    return this;
  }

  @Override
  public CheckoutAdsEpoxyModel setAd(AdEntity ad) {
    D1();
    this.ad = ad;
    return this;
  }

  @Override
  public void T1(com.airbnb.epoxy.s_2 holder) {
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
  public CheckoutAdsEpoxyModel w1(long id) {
    super.w1(id);
    return this;
  }


  @Override
  public void j1(p_2 controller) {
    super.j1(controller);
    k1(controller);
  }

  @Override
  protected int  p1() {
    return 2131558545;
  }

  @Override
  public void Z0(com.airbnb.epoxy.y_2 nextModel, Object object, int position) {
    validateBeforeBind(nextModel, (ItemViewHolder) object, position);
  }

  public void validateBeforeBind(com.airbnb.epoxy.y_2 nextModel,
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
    return "CheckoutAdsEpoxyModel_{"
        + "ad=" + ad
        + ", aspectRatio=" + getAspectRatio()
        + ", filled=" + isFilled()
        + ", totalEdgeMargin=" + getTotalEdgeMargin()
        + "}"
        + super.toString();
  }

  public void bindHolderView(ItemViewHolder holder) {
    super.T1(holder);
  }

  /**
   * Listeners count only as set or unset, so swapping one callback for another leaves two models
   * equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CheckoutAdsEpoxyModel)) return false;
    if (!super.equals(o)) return false;
    CheckoutAdsEpoxyModel that = (CheckoutAdsEpoxyModel) o;
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
      return false;
    }
    if (ad != null ? !ad.equals(that.ad) : that.ad != null) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    // Float.compare tells -0.0f from +0.0f, which == would treat as the same.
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
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    // 923521 is 31 to the fourth power, so the ad term is weighted as if three more fields came
    // before it.
    result = 923521 * result+ (ad != null ? ad.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    // Both -0.0f and +0.0f pass this == test as zero and hash to 0. Equals still tells them apart,
    // which is allowed.
    result = 31 * result + (getAspectRatio() != +0.0f ? Float.floatToIntBits(getAspectRatio()) : 0);
    result = 31 * result + (isFilled() ? 1 : 0);
    result = 31 * result + getTotalEdgeMargin();
    return result;
  }
}
