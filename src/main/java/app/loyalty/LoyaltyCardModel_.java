/*
 * Wraps LoyaltyCardModel as an Epoxy model for a loyalty card. Setters fill the loyalty entity and
 * two flags, and onBind stores a listener that runs after each bind. Every setter, the listener
 * one included, calls onMutation first, and addTo records the hash code that both bind hooks
 * check. equals and hashCode count the listener only as present or absent.
 */
package app.loyalty;

import android.view.ViewParent;

import app.core.EpoxyViewHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.brivobex.R;
import com.brivobex.data.loyalty.entity.LoyaltyEntity;

/**
 * The model class of {@link LoyaltyCardModel}, in the form Epoxy's processor writes: a setter for
 * each attribute, and the bound listener that controllers add with onBind.
 */
public class LoyaltyCardModel_ extends LoyaltyCardModel implements GeneratedModel<EpoxyViewHolder> {
  /**
   * Set only through onBind; null means no callback after binding.
   */
  private OnModelBoundListener<LoyaltyCardModel_, EpoxyViewHolder> onModelBoundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder holder, final EpoxyViewHolder object,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final EpoxyViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the post-bind check, so a listener that changes the model is
      // reported as a change during the bind call.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public LoyaltyCardModel_ onBind(OnModelBoundListener<LoyaltyCardModel_, EpoxyViewHolder> listener) {
    onMutation();
    // Setting a listener counts as a mutation, so it must happen before the model is added.
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public LoyaltyCardModel_ loyalty(LoyaltyEntity loyalty) {
    onMutation();
    super.setLoyalty(loyalty);
    return this;
  }

  public LoyaltyCardModel_ rewardUnlocked(boolean rewardUnlocked) {
    onMutation();
    super.setRewardUnlocked(rewardUnlocked);
    return this;
  }

  public LoyaltyCardModel_ animateColors(boolean animateColors) {
    onMutation();
    super.setAnimateColors(animateColors);
    return this;
  }

  @Override
  public LoyaltyCardModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LoyaltyCardModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LoyaltyCardModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.view_loyalty;
  }

  @Override
  protected EpoxyViewHolder createNewHolder(ViewParent parent) {
    return new EpoxyViewHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LoyaltyCardModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LoyaltyCardModel_ that = (LoyaltyCardModel_) o;
    // Only presence is compared, so a new listener object on each build does not make the model
    // differ from the previous one.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // getLoyalty() is dereferenced directly, so loyalty must be set before the model is compared
    // or hashed.
    if (!getLoyalty().equals(that.getLoyalty())) {
      return false;
    }
    return getRewardUnlocked() == that.getRewardUnlocked() && getAnimateColors() == that.getAnimateColors();
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Matches equals: the listener adds 1 when present and 0 when absent, never its own hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + getLoyalty().hashCode();
    result = 31 * result + (getRewardUnlocked() ? 1 : 0);
    result = 31 * result + (getAnimateColors() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LoyaltyCardModel_{loyalty=" + getLoyalty() + ", rewardUnlocked=" + getRewardUnlocked()
        + ", animateColors=" + getAnimateColors() + "}" + super.toString();
  }
}
