/*
 * Epoxy model for the landing page header row, set up through chained setters. The banner image
 * URL is stored in the superclass, and the title, duration and heading in inherited fields. Epoxy
 * calls handlePreBind before binding and handlePostBind after it, and both check that the model
 * has not changed since it was added to a controller; unbind goes through rebind to the
 * superclass. equals, hashCode and toString all cover the same four values, so a change to any of
 * them makes Epoxy treat the row as different.
 */
package com.lanroren.android.root.loggedin.home.landingpage;

import android.view.ViewParent;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;
import app.core.EpoxyViewHolder;

/**
 * Header row of the landing page list, holding an image URL, title, duration and heading. Every
 * setter calls onMutation before changing a field, so new setters should do the same.
 */
public class LandingPageHeaderEpoxyModel extends LandingPageCardModel implements GeneratedModel, HeaderModelBuilder {
  /**
   * Only whether it is set takes part in equals and hashCode; when set, bind calls it with this
   * model, the holder and the position.
   */
  private OnModelBoundListener onBoundListener;

  @Override
  public void unbind(EpoxyViewHolder holder) {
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
    // Same order as the empty state model: the superclass add first, then Epoxy's debug
    // validation.
    addWithDebugValidation(modelGroup);
  }

  @Override
  public LandingPageHeaderEpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LandingPageHeaderEpoxyModel id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public LandingPageHeaderEpoxyModel bannerUrl(String imageUrl) {
    onMutation();
    // The banner URL is held by the superclass and read back through getImageUrl in equals,
    // hashCode and toString.
    super.setImageUrl(imageUrl);
    return this;
  }

  @Override
  public LandingPageHeaderEpoxyModel title(String title) {
    onMutation();
    // title, duration and heading are fields of the superclass and are assigned directly, with
    // onMutation called first, as for the banner URL.
    this.title = title;
    return this;
  }

  @Override
  public LandingPageHeaderEpoxyModel duration(String duration) {
    onMutation();
    this.duration = duration;
    return this;
  }


  @Override
  public LandingPageHeaderEpoxyModel heading(String heading) {
    onMutation();
    this.heading = heading;
    return this;
  }


  @Override
  public boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (!(object instanceof LandingPageHeaderEpoxyModel)) {
      return false;
    }
    if (!super.equals(object)) {
      return false;
    }
    LandingPageHeaderEpoxyModel that = (LandingPageHeaderEpoxyModel) object;
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
      return false;
    }
    // Each string value is compared null-safely: two nulls match, and a null never matches a
    // non-null value.
    if ((getImageUrl() != null) ? !getImageUrl().equals(that.getImageUrl()) : that.getImageUrl() != null)
      return false;
    if ((title != null) ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if ((duration != null) ? !duration.equals(that.duration) : that.duration != null) {
      return false;
    }
    if ((heading != null) ? !heading.equals(that.heading) : that.heading != null)
      return false;
    return true;
  }

  public void bind(EpoxyViewHolder holder, int position) {
    if (onBoundListener != null) {
      onBoundListener.onModelBound(this, holder, position);
    }
    // Validation runs after the listener, so a listener that changes a setter value during bind
    // makes Epoxy report the change for this position.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void bindWithPayloads(com.airbnb.epoxy.EpoxyViewHolder viewHolder, EpoxyViewHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public void rebind(EpoxyViewHolder holder) {
    super.unbind(holder);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    // Listener presence and banner URL are mixed in with 31 and 923521 (31 to the fourth power),
    // then title, duration and heading each with 31. For example, with super.hashCode() of 0, no
    // listener and all values null, every step adds 0 and the result stays 0.
    result = 923521 * result + ((getImageUrl() != null) ? getImageUrl().hashCode() : 0);
    result = 31 * result + ((title != null) ? title.hashCode() : 0);
    result = 31 * result + ((duration != null) ? duration.hashCode() : 0);
    result = 31 * result + ((heading != null) ? heading.hashCode() : 0);
    return result;
  }

  @Override
  protected int getDefaultLayout() {
    return 2131558556;
  }

  @Override
  protected EpoxyViewHolder createNewHolder(ViewParent root) {
    return new EpoxyViewHolder();
  }

  @Override
  public String toString() {
    // Prints the four header values followed by the superclass text; a value that is null appears
    // as, for example, title=null.
    return "LandingPageHeaderEpoxyModel_{" +
          "bannerUrl=" + getImageUrl()+
        ", title=" + title +
        ", duration=" + duration +
        ", heading=" + heading +
        "}" + super.toString();
  }

}
