/*
 * Binds a layout whose root must be a FavoritesView to a TabLayout, a ViewPager and a Guideline.
 * bind looks these up in order under the given root. The first one not found ends the search, and
 * its resource name goes into the NullPointerException thrown at the end. Once built, the binding
 * keeps the root and children in final fields, and getRoot returns the root typed as
 * FavoritesView.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager.widget.ViewPager;

import com.lanroren.android.R;
import com.lanroren.android.root.loggedin.favorites.FavoritesView;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FavoritesBinding implements ViewBinding {
  @NonNull
  private final FavoritesView rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final Guideline guideline;

  private FavoritesBinding(@NonNull FavoritesView rootView, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager, @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public FavoritesView getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritesBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.favorites_guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      return new FavoritesBinding((FavoritesView) rootView, tabLayout, viewPager, guideline);
    }
    // This line is reached only through a break, so id is the tab, pager or guideline ID that was
    // missing. For example, if only the pager is absent, the tab lookup succeeds, id holds
    // R.id.view_pager, and the guideline is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
