/*
 * Epoxy model for the landing page's empty state row; apart from its id, its only settable state
 * is the browse all click action held by the superclass. Epoxy calls handlePreBind before binding
 * and handlePostBind after it, and both check that the model was not changed after it was added to
 * a controller. unbind goes through rebind to the superclass. equals and hashCode cover the
 * superclass state, whether a bound listener is set, and the click action.
 */
package com.lanroren.android.root.loggedin.home.landingpage;

import android.view.ViewParent;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;
import app.core.EpoxyViewHolder;
import kotlin.jvm.functions.Function0;

public class LandingPageEmptyStateEpoxyModel extends LandingPageButtonModel implements GeneratedModel, EmptyStateModelBuilder {

  /**
   * bind notifies this listener when it is set; equals and hashCode use only whether it is null,
   * not which listener it is.
   */
  private OnModelBoundListener onBoundListener;

  @Override
  public void unbind(EpoxyViewHolder holder) {
    // rebind forwards to the superclass unbind, so this override adds no unbinding steps of its
    // own.
    rebind((EpoxyViewHolder) holder);
  }

  @Override
  public void handlePostBind(Object holder, int position) {
    bind((EpoxyViewHolder) holder, position);
  }

  public void unbindEpoxyHolder(EpoxyHolder holder) {
    rebind((EpoxyViewHolder) holder);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, Object holder, int position) {
    bindWithPayloads(viewHolder, (EpoxyViewHolder) holder, position);
  }

  @Override
  public void addTo(EpoxyController modelGroup) {
    super.addTo(modelGroup);
    // addWithDebugValidation also registers the model with the controller so that Epoxy can report
    // changes made after it was added.
    addWithDebugValidation(modelGroup);
  }

  @Override
  public LandingPageEmptyStateEpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LandingPageEmptyStateEpoxyModel id(CharSequence id) {
    super.id(id);
    return this;
  }

  /**
   * The given value is stored as the click action, not a span size. onMutation is called before the field
   * changes.
   */
  @Override
  public LandingPageEmptyStateEpoxyModel onBrowseAllClicked(Function0 clickAction) {
    onMutation();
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

    // Only the presence of a bound listener is compared, so two models with different non-null
    // listeners can still be equal.
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
      return false;
    }
    // The click action is compared with equals; a null action matches only another null action.
    if ((getClickAction() != null) ? !getClickAction().equals(that.getClickAction()) : that.getClickAction() != null) {
      return false;
    }

    return true;
  }

  public void bind(EpoxyViewHolder holder, int position) {
    if (onBoundListener != null) {
      onBoundListener.onModelBound(this, holder, position);
    }
    // Runs after the listener, so if the listener changes the model during bind, Epoxy reports it
    // for this position.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void bindWithPayloads(com.airbnb.epoxy.EpoxyViewHolder viewHolder, EpoxyViewHolder holder, int position) {
    // Only validates state before binding; neither holder argument is used.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public void rebind(EpoxyViewHolder holder) {
    super.unbind(holder);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    // The running result is multiplied by 923521, which is 31 to the fourth power, before the
    // click action's hash is added. For example, a super.hashCode() of 1 with no listener and no
    // action gives 31, then 31 * 923521 = 28629151.
    result = 923521 * result + (getClickAction() != null ? getClickAction().hashCode() : 0);
    return result;
  }

  @Override
  protected int getDefaultLayout() {
    return 2131558568;
  }

  /*
   * Returns the viewHolder that will be used to bind.
   */
  @Override
  protected EpoxyViewHolder createNewHolder(ViewParent root) {
    return new EpoxyViewHolder();
  }

  @Override
  public String toString() {
    // Adds no fields of its own and appends the superclass text.
    return "LandingPageEmptyStateEpoxyModel_{}" + super.toString();
  }
}
