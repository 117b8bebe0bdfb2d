/*
 * Gives typed access to the loyalty screen's guideline, title, icon, tab strip and view pager, all
 * found below the root in one pass when bind runs. Each lookup must succeed, in order, before the
 * root is cast and the binding built. The first absent id ends the pass and is reported by name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lanroren.android.root.loggedin.loyalty.LoyaltyView;
import com.google.android.material.tabs.TabLayout;

/**
 * The view binding class for {@link LoyaltyView}
 */
public final class LoyaltyViewBinding implements ViewBinding {

  @NonNull
  private final LoyaltyView root;

  /**
   * A ConstraintLayout Guideline is an invisible positioning helper. It is still a view with an
   * id, so a layout without it fails bind like any other missing child.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The field name differs from the constructor parameter and the local that fill it; callers must
   * use this field name.
   */
  @NonNull
  public final ViewPager loyaltyRibViewPager;

  private LoyaltyViewBinding(@NonNull LoyaltyView rootView, @NonNull Guideline guideline,
      @NonNull TextView titleText, @NonNull ImageView iconImage, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.root = rootView;
    this.guideline = guideline;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.tabLayout = tabLayout;
    this.loyaltyRibViewPager = viewPager;
  }

  @Override
  @NonNull
  public LoyaltyView getRoot() {
    return root;
  }

  @NonNull
  public static LoyaltyViewBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      id = 2131362238;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = 2131362686;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362687;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // TabLayout comes from the Material components library. Nothing in this class connects it to
      // the view pager below.
      id = 2131362688;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131362689;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All five children exist by this point, so the only failure left is the cast of rootView.
      return new LoyaltyViewBinding((LoyaltyView) rootView, guideline, titleText, iconImage,
          tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
