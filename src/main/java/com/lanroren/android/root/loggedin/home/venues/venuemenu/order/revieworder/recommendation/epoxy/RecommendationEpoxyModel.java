/*
 * Configures one recommended menu item row in an Epoxy list. menuItem and listener store the item
 * and its callback after calling onMutation, and both return the model for chaining. addTo records
 * the state at add time, and the pre-bind and post-bind hooks compare hashCode against that
 * record. createNewHolder returns a new app.core.EpoxyViewHolder on each call, and unbinding goes
 * through bindHolderView to the base class.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.recommendation.epoxy;

import callbacks.Consumer;
import android.view.ViewParent;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.brivobex.data.menu.entity.RefinedMenuItem;

public class RecommendationEpoxyModel extends RecommendationItemModel implements GeneratedModel {
  private OnModelBoundListener onBoundListener;

  @Override
  public RecommendationEpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  public RecommendationEpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }


  /**
   * The item is stored through the base's setMenuItem and read back with getMenuItem in equals,
   * hashCode and toString.
   */
  public RecommendationEpoxyModel menuItem(RefinedMenuItem menuItem) {
    onMutation();
    super.setMenuItem(menuItem);
    return this;
  }


  /**
   * Only whether a listener is set enters equals and hashCode. A different non-null listener
   * therefore passes the changed-since-added checks unnoticed.
   */
  public RecommendationEpoxyModel listener(Consumer listener) {
    onMutation();
    this.listener = listener;
    return this;
  }


  @Override
  public void unbind(app.core.EpoxyViewHolder holder) {
    // The holder is passed through bindHolderView to the base class's unbind.
    bindHolderView((app.core.EpoxyViewHolder) holder);
  }


  /**
   * The parent is ignored, and every call yields a new app.core.EpoxyViewHolder.
   */
  @Override
  protected app.core.EpoxyViewHolder createNewHolder(ViewParent parent) {
    return new app.core.EpoxyViewHolder();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the hashCode at add time for the two validateStateHasNotChangedSinceAdded calls.
    addWithDebugValidation(controller);
  }

  @Override
  protected int getDefaultLayout() {
    return 2131558544;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder nextModel, Object object, int position) {
    validateBeforeBind(nextModel, (app.core.EpoxyViewHolder) object, position);
  }

  public void validateBeforeBind(EpoxyViewHolder nextModel,
                                 app.core.EpoxyViewHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(Object object, int position) {
    onBoundHolder((app.core.EpoxyViewHolder) object, position);
  }

  public void onBoundHolder( app.core.EpoxyViewHolder object, int position) {
    if (onBoundListener != null) {
      onBoundListener.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a listener that changes the menu item makes this check
    // throw.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public String toString() {
    return "RecommendationEpoxyModel_{"
        + "item=" + getMenuItem()
        + "}"
        + super.toString();
  }

  public void bindHolderView(app.core.EpoxyViewHolder holder) {
    super.unbind(holder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RecommendationEpoxyModel)) return false;
    if (!super.equals(o)) return false;
    RecommendationEpoxyModel that = (RecommendationEpoxyModel) o;
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
      return false;
    }
    // Compares items with RefinedMenuItem.equals. A null item equals only another null item.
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
    // The item's hashCode is included, so replacing the item with one that is not equal changes
    // the hash the bind checks compare.
    result = 923521 * result+ (getMenuItem() != null ? getMenuItem().hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }
}
