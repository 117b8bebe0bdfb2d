/*
 * An attribute-free Epoxy model that inflates a fixed layout and fills a full grid row. The
 * controller calls addTo, which records the model's state so later validation can tell whether it
 * was edited. handlePreBind checks that state before binding. handlePostBind fires the optional
 * bound listener and then checks it again. Two of these models differ only in their id, the base
 * state and whether a bound listener is set.
 */
package com.lanroren.android.root.loggedin.favorites.favouriteorders.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

public class FavouriteOrderEmptyStateModel extends EpoxyModel<FavouriteOrderEmptyStateEpoxyModel> implements GeneratedModel<FavouriteOrderEmptyStateEpoxyModel>, FavouriteOrderEmptyStateModelBuilder {
  /**
   * Callback run after each bind with this model, the bound object and the adapter position;
   * equals and hashCode see only whether it is set, not which callback it is.
   */
  private OnModelBoundListener<FavouriteOrderEmptyStateModel, FavouriteOrderEmptyStateEpoxyModel> boundListener_Epoxy_GeneratedModel;

  @Override
  public void unbind(FavouriteOrderEmptyStateEpoxyModel dataBindingModel) {
    bindSuper(dataBindingModel);
  }

  public void bindSuperModel(FavouriteOrderEmptyStateEpoxyModel dataBindingModel) {
    super.bind(dataBindingModel);
  }

  /**
   * Both branches end in super.bind(dataBindingModel), so the type of previousModel does not
   * change what gets bound.
   */
  public void bindChecked(FavouriteOrderEmptyStateEpoxyModel dataBindingModel, EpoxyModel<?> previousModel) {
    if (!(previousModel instanceof FavouriteOrderEmptyStateModel)) {
      bindSuperModel(dataBindingModel);
      return;
    }
    super.bind(dataBindingModel);
  }

  /**
   * The callback runs before the validation, so a callback that edits this model makes
   * validateStateHasNotChangedSinceAdded report a change during the bind call.
   */
  public void bindWithListener(FavouriteOrderEmptyStateEpoxyModel dataBindingModel, int position) {
    OnModelBoundListener<FavouriteOrderEmptyStateModel, FavouriteOrderEmptyStateEpoxyModel> callback = boundListener_Epoxy_GeneratedModel;
    if (callback != null) {
      callback.onModelBound(this, dataBindingModel, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Runs through handlePreBind, so any edit made between addTo and binding is caught before the
   * view is touched.
   */
  public void onModelChangedBeforeBind(EpoxyViewHolder container,
      FavouriteOrderEmptyStateEpoxyModel dataBindingModel, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public FavouriteOrderEmptyStateModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FavouriteOrderEmptyStateModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public void handlePostBind(FavouriteOrderEmptyStateEpoxyModel object, int position) {
    bindWithListener(object, position);
  }

  public void bindSuper(FavouriteOrderEmptyStateEpoxyModel dataBindingModel) {
    super.unbind(dataBindingModel);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder container, FavouriteOrderEmptyStateEpoxyModel object, int position) {
    onModelChangedBeforeBind(container, object, position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FavouriteOrderEmptyStateModel)) return false;
    // Base equality covers the id and the other superclass state; this class adds only the
    // listener's presence.
    if (!super.equals(o)) return false;
    FavouriteOrderEmptyStateModel that = (FavouriteOrderEmptyStateModel) o;
    if ((this.boundListener_Epoxy_GeneratedModel== null) != (that.boundListener_Epoxy_GeneratedModel == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener_Epoxy_GeneratedModel != null ? 1 : 0);
    // These three constant zero terms shift the value but are the same for every instance, so only
    // super.hashCode and the listener term tell two models apart.
    result = 31 * result + (0);
    result = 31 * result + (0);
    result = 31 * result + (0);
    return result;
  }

  @Override
  public void addTo(EpoxyController holder) {
    // super.addTo adds the model first, then addWithDebugValidation records its state for the
    // later validateStateHasNotChangedSinceAdded checks.
    super.addTo(holder);
    addWithDebugValidation(holder);
  }

  @Override
  public void bind(FavouriteOrderEmptyStateEpoxyModel dataBindingModel) {
    bindSuperModel(dataBindingModel);
  }

  @Override
  public void bind(FavouriteOrderEmptyStateEpoxyModel dataBindingModel, EpoxyModel<?> previousModel) {
    bindChecked(dataBindingModel, previousModel);
  }

  @Override
  protected int getDefaultLayout() {
    // Layout resource inflated for this model.
    return 2131558565;
  }

  @Override
  public int getSpanSize(int width, int height, int position) {
    return width;
  }

  @Override
  public String toString() {
    return "FavouriteOrderEmptyStateEpoxyModelModel_{}" + super.toString();
  }
}
