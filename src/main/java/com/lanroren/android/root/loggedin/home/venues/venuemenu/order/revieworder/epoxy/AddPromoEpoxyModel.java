/*
 * Epoxy model for the add-promotion view, built on BaseAddPromoEpoxyModel, which holds the code
 * and the promoAction field. Setters call onMutation and then either write promoAction directly or
 * hand the code to updateCode. createNewHolder supplies the app.core EpoxyViewHolder that the
 * hooks and unbind cast to. Binding itself is inherited, while this class adds the bound-listener
 * callback and the checks that the hash has not changed since the model was added.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;

import app.core.EpoxyViewHolder;
import functions.VoidAction;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

/**
 * Epoxy model to display view to add a promotion.
 */
public class AddPromoEpoxyModel extends BaseAddPromoEpoxyModel
    implements GeneratedModel, AddPromoModelBuilder {
  private OnModelBoundListener boundListener;


  @Override
  public void handlePostBind(Object holder, int position) {
    bindWithPosition((EpoxyViewHolder) holder, position);
  }

  @Override
  public void unbind(app.core.EpoxyViewHolder holder) {
    unbindView((EpoxyViewHolder) holder);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyHolder, Object holder, int position) {
    validateBoundAfterAdd(epoxyHolder, (EpoxyViewHolder) holder, position);
  }

  @Override
  public AddPromoEpoxyModel setPromoAction(VoidAction promoAction) {
    onMutation();
    this.promoAction = promoAction;
    return this;
  }

  @Override
  protected EpoxyViewHolder createNewHolder(ViewParent parent) {
    return new EpoxyViewHolder();
  }

  /**
   * Tells the optional bound listener first, then checks the hash again, so a change made during
   * bind fails.
   */
  public void bindWithPosition(final EpoxyViewHolder holder, final int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void validateBoundAfterAdd(com.airbnb.epoxy.EpoxyViewHolder epoxyHolder, final EpoxyViewHolder holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public AddPromoEpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AddPromoEpoxyModel setCode(String code) {
    onMutation();
    // The code goes through updateCode rather than a field write; equals, hashCode and toString
    // read it back with getCode.
    super.updateCode(code);
    return this;
  }

  @Override
  public AddPromoEpoxyModel setIdString(CharSequence idString) {
    super.id(idString);
    return this;
  }

  public void unbindView(EpoxyViewHolder holder) {
    super.unbind(holder);
  }

  @Override
  protected int getDefaultLayout() {
    return 2131558760;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AddPromoEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AddPromoEpoxyModel that = (AddPromoEpoxyModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    // The action counts only by presence, so models that differ just in which action they hold are
    // equal and diffing sees no change.
    if ((promoAction == null) != (that.promoAction == null)) {
      return false;
    }
    if (getCode() != null ? !getCode().equals(that.getCode()) : that.getCode() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: super hash 2, no boundListener, an action set and a null code gives 62, then 923521
    // * 62 + 1 = 57258303, then 31 * 57258303 = 1775007393.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    // 923521 == 31 * 31 * 31 * 31
    result = 923521 * result + (promoAction != null ? 1 : 0);
    result = 31 * result + (getCode() != null ? getCode().hashCode() : 0);
    return result;
  }

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    addWithDebugValidation(holder);
  }

  @Override
  public String toString() {
    return "AddPromoEpoxyModel_{"
        + "code=" + getCode()
        + "}"
        + super.toString();
  }
}
