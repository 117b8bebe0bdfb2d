/*
 * Epoxy model that pushes an int icon, a required title and a VoidAction click listener into a
 * CancelLeaveGroupOrderView. Callers chain the setters and then add the model to a controller.
 * addTo throws unless setTitle ran, which is tracked in titleSet. bindView writes every field,
 * rebindChanges writes only those that differ from the previously bound model, and unbindView
 * clears the click listener. equals and hashCode compare icon and title by value and listeners by
 * presence, and the bind hooks use that hash to detect changes made after adding.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy;

import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.EpoxyController;

import functions.VoidAction;

import java.util.BitSet;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

/**
 * Model for CancelLeaveGroupOrderView.
 */
public class CancelLeaveGroupOrderViewModel extends EpoxyModel
    implements GeneratedModel, CancelLeaveGroupOrderModelBuilder {
  private OnModelBoundListener boundListener;

  private int icon = 0;
  /**
   * Has no usable default. The addTo override throws if setTitle was never called.
   */
  private StringAttributeData title = new StringAttributeData();
  private VoidAction clickListener = null;

  @Override
  public void unbind(Object view) {
    unbindView((CancelLeaveGroupOrderView) view);
  }

  public void unbindView(CancelLeaveGroupOrderView view) {
    super.unbind(view);
    // Clearing the listener on unbind keeps a recycled view from running this model's action.
    view.setClickListener(null);
  }

  @Override
  public void bind(Object view) {
    bindView((CancelLeaveGroupOrderView) view);
  }

  public void bindView(CancelLeaveGroupOrderView view) {
    super.bind(view);
    view.setIcon(icon);
    view.setTitle(title.toString(view.getContext()));
    view.setClickListener(clickListener);
  }

  @Override
  public void bind(Object view, EpoxyModel previousModel) {
    rebindChanges((CancelLeaveGroupOrderView) view, previousModel);
  }

  public void rebindChanges(CancelLeaveGroupOrderView view, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to diff against, so every field is bound.
    if (!(previousModel instanceof CancelLeaveGroupOrderViewModel)) {
      bindView(view);
      return;
    }
    CancelLeaveGroupOrderViewModel that = (CancelLeaveGroupOrderViewModel) previousModel;
    super.bind(view);
    // From here each field is written only when it differs from the earlier model; listeners count
    // by presence, as in equals.
    if (icon != that.icon) {
      view.setIcon(icon);
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      view.setTitle(title.toString(view.getContext()));
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      view.setClickListener(clickListener);
    }
  }

  @Override
  public void handlePostBind(Object view, int position) {
    bindWithPosition((CancelLeaveGroupOrderView) view, position);
  }

  public void bindWithPosition(final CancelLeaveGroupOrderView view, final int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, Object view, int position) {
    validateBoundAfterAdd(epoxyHolder, (CancelLeaveGroupOrderView) view, position);
  }

  public void validateBoundAfterAdd(EpoxyViewHolder epoxyHolder, final CancelLeaveGroupOrderView view, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public CancelLeaveGroupOrderViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CancelLeaveGroupOrderViewModel setIdString(CharSequence idString) {
    super.id(idString);
    return this;
  }

  @Override
  public CancelLeaveGroupOrderViewModel setIcon(int icon) {
    // The icon is compared as a plain int in equals and rebindChanges, so any new value leads to
    // view.setIcon on the next rebind.
    onMutation();
    this.icon = icon;
    return this;
  }

  /**
   * Rejects null with IllegalArgumentException. It marks bit 1 of titleSet, which the addTo override
   * checks.
   */
  @Override
  public CancelLeaveGroupOrderViewModel setTitle(CharSequence title) {
    onMutation();
    titleSet.set(1);
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    this.title.setValue(title);
    return this;
  }

  @Override
  public CancelLeaveGroupOrderViewModel setClickListener(VoidAction clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  protected int getDefaultLayout() {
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

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    addWithDebugValidation(holder);
    // The check follows super.addTo, so when it throws, the model has already been handed to the
    // controller.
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
   * Only bit 1 is used: setTitle sets it, and addTo throws if it is clear.
   */
  private final BitSet titleSet = new BitSet(3);

}
