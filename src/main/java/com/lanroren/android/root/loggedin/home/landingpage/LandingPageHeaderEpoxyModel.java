package com.lanroren.android.root.loggedin.home.landingpage;

import android.view.ViewParent;

import com.airbnb.epoxy.M_2;
import com.airbnb.epoxy.p_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.y_2;
import com.airbnb.epoxy.z_2;

/**
 * Header row of the landing page list, holding an image URL, title, duration and heading. Every
 * setter calls D1 before changing a field, so new setters should do the same.
 */
public class LandingPageHeaderEpoxyModel extends LandingPageCardModel implements z_2, HeaderModelBuilder {
  private M_2 onBoundListener;

  @Override
  public void K1(Object holder) {
    rebind((z2.e_2) holder);
  }

  @Override
  public void S(Object holder, int position) {
    bind((z2.e_2) holder, position);
  }

  @Override
  public void T1(s_2 holder) {
    rebind((z2.e_2) holder);
  }

  @Override
  public void Z0(y_2 viewHolder, Object holder, int position) {
    bindWithPayloads(viewHolder, (z2.e_2) holder, position);
  }

  @Override
  public void j1(p_2 modelGroup) {
    super.j1(modelGroup);
    k1(modelGroup);
  }

  @Override
  public LandingPageHeaderEpoxyModel w1(long id) {
    super.w1(id);
    return this;
  }

  @Override
  public LandingPageHeaderEpoxyModel id(CharSequence id) {
    super.x1(id);
    return this;
  }

  /**
   * Stored through setImageUrl in the superclass, not in a field of this class. equals, hashCode
   * and toString all read it back through getImageUrl.
   */
  @Override
  public LandingPageHeaderEpoxyModel bannerUrl(String imageUrl) {
    D1();
    super.setImageUrl(imageUrl);
    return this;
  }

  @Override
  public LandingPageHeaderEpoxyModel title(String title) {
    D1();
    this.title = title;
    return this;
  }

  @Override
  public LandingPageHeaderEpoxyModel duration(String duration) {
    D1();
    this.duration = duration;
    return this;
  }


  @Override
  public LandingPageHeaderEpoxyModel heading(String heading) {
    D1();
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
    // Only whether a bound listener is present counts. Null and non-null values of the other
    // fields never compare equal, and two nulls do.
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
      return false;
    }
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

  public void bind(z2.e_2 holder, int position) {
    if (onBoundListener != null) {
      onBoundListener.a(this, holder, position);
    }
    L1("The model was changed during the bind call.", position);
  }

  public void bindWithPayloads(y_2 viewHolder, z2.e_2 holder, int position) {
    L1("The model was changed between being added to the controller and being bound.", position);
  }

  public void rebind(z2.e_2 holder) {
    super.T1(holder);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    // 923521 is 31 to the fourth power (31·31·31·31). The later fields use 31, so swapping the
    // order of lines changes the hash. It must still cover exactly the fields that equals
    // compares.
    result = 923521 * result + ((getImageUrl() != null) ? getImageUrl().hashCode() : 0);
    result = 31 * result + ((title != null) ? title.hashCode() : 0);
    result = 31 * result + ((duration != null) ? duration.hashCode() : 0);
    result = 31 * result + ((heading != null) ? heading.hashCode() : 0);
    return result;
  }

  @Override
  protected int p1() {
    return 2131558556;
  }

  @Override
  protected z2.e_2 P1(ViewParent root) {
    return new z2.e_2();
  }

  @Override
  public String toString() {
    // The image URL is printed under the builder name bannerUrl, not imageUrl.
    return "LandingPageHeaderEpoxyModel_{" +
          "bannerUrl=" + getImageUrl()+
        ", title=" + title +
        ", duration=" + duration +
        ", heading=" + heading +
        "}" + super.toString();
  }

}
