/*
 * Epoxy model for an ad cell in the payments list, built on AbstractAdPaymentEpoxyModel, which
 * holds the ad, its listener and the layout flags. Each setter calls onMutation and then writes a
 * field or forwards to a superclass update method, so all state must be set before the model is
 * added to a controller. Binding is inherited and works through a plain app.core.EpoxyViewHolder.
 * equals and hashCode cover the ad by value, the flags, the aspect ratio and the edge margin
 * total, but they check each listener only for null.
 */
package com.lanroren.android.root.loggedin.payments.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callbacks.Consumer;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.brivobex.data.ads.entity.AdEntity;

public class PaymentAdModel extends AbstractAdPaymentEpoxyModel implements GeneratedModel<app.core.EpoxyViewHolder>, PaymentAdModelBuilder {
  @Nullable
  private OnModelBoundListener boundListener;

  @Override
  public void unbind(app.core.EpoxyViewHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void handlePostBind(app.core.EpoxyViewHolder object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // The bound listener runs first so that a mutation it makes still fails this hash check.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, app.core.EpoxyViewHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean isFullWidth() {
    return super.isFullWidth();
  }

  @NonNull
  @Override
  public PaymentAdModel id(long id) {
    super.id(id);
    return this;
  }

  @NonNull
  @Override
  public PaymentAdModel setAdSingle(boolean adSingle) {
    onMutation();
    super.updateFullWidth(adSingle);
    return this;
  }

  @NonNull
  @Override
  public PaymentAdModel setEdgeMargin(Number... edgeMargin) {
    super.id(edgeMargin);
    return this;
  }

  @Override
  protected app.core.EpoxyViewHolder createNewHolder(ViewParent parent) {
    // The parent view is not used; each call returns a new holder.
    return new app.core.EpoxyViewHolder();
  }

  @NonNull
  @Override
  public PaymentAdModel setAdListener(Consumer adListener) {
    onMutation();
    // Kept in the inherited listener field, which equals and hashCode check only for null, so
    // replacing one set listener with another does not change equality.
    this.listener = adListener;
    return this;
  }

  @NonNull
  @Override
  public PaymentAdModel setFilled(boolean filled) {
    onMutation();
    super.updateFilled(filled);
    return this;
  }

  @NonNull
  @Override
  public PaymentAdModel setAd(AdEntity ad) {
    onMutation();
    this.ad = ad;
    return this;
  }

  @NonNull
  @Override
  public PaymentAdModel setAspectRatio(float aspectRatio) {
    onMutation();
    super.updateAspectRatio(aspectRatio);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PaymentAdModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PaymentAdModel that = (PaymentAdModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if (isFullWidth() != that.isFullWidth()) {
      return false;
    }
    // Ads compare through AdEntity.equals, and two null ads count as equal.
    if (ad != null ? !ad.equals(that.ad) : that.ad != null) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    // Float.compare is used rather than ==, so NaN equals NaN and 0.0f differs from -0.0f.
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
    result = 31 * result + (boundListener != null ? 1 : 0);
    // 923521 == 31^4
    result = 923521 * result + (isFullWidth() ? 1 : 0);
    result = 31 * result + (ad != null ? ad.hashCode() : 0);
    result = 31 * result + (listener == null ? 0 : 1);
    // -0.0f compares equal to +0.0f here, so both zeros add 0. Any other value, NaN included, adds
    // its floatToIntBits pattern.
    result = 31 * result + (getAspectRatio() != +0.0f ? Float.floatToIntBits(getAspectRatio()) : 0);
    result = 31 * result + (isFilled() ? 1 : 0);
    // Both branches yield the margin itself: a total of 12 adds 12 and a total of 0 adds 0.
    result = 31 * result + (getTotalEdgeMargin() != 0 ? getTotalEdgeMargin() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PaymentAdEpoxyModel_{"
        + "isAdSingle=" + isFullWidth()
        + ", ad=" + ad
        + ", aspectRatio=" + getAspectRatio()
        + ", filled=" + isFilled()
        + ", totalEdgeMargin=" + getTotalEdgeMargin()
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout resource id inflated for the ad cell when no layout is set explicitly.
    return 2131558537;
  }
}
