/*
 * Binds a LoggedInView to an overlay, a BottomNavigationView and a NonSwipeableViewPager. bind
 * looks them up beneath the root in that order and throws with the resource name of the first one
 * missing. Otherwise it returns a binding whose getRoot yields the root as a LoggedInView.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.root.loggedin.LoggedInView;
import com.lanroren.android.util.views.NonSwipeableViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class LoggedInViewBinding implements ViewBinding {
  @NonNull
  private final LoggedInView rootView;

  @NonNull
  public final View overlay;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final NonSwipeableViewPager viewPager;

  private LoggedInViewBinding(@NonNull LoggedInView rootView, @NonNull View overlay,
      @NonNull BottomNavigationView bottomNavigation, @NonNull NonSwipeableViewPager viewPager) {
    this.rootView = rootView;
    this.overlay = overlay;
    this.bottomNavigation = bottomNavigation;
    this.viewPager = viewPager;
  }

  @NonNull
  public static LoggedInViewBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      // overlay is typed only as View, so any view class under this id passes the lookup. The next
      // two ids must hold views of their declared types, or the assignment throws
      // ClassCastException.
      id = 2131362386;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = 2131362645;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = 2131362646;
      NonSwipeableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The LoggedInView cast happens only here, after every child was found, so a wrong root type
      // is never reported through the missing-view message.
      return new LoggedInViewBinding((LoggedInView) rootView, overlay, bottomNavigation, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LoggedInView getRoot() {
    return rootView;
  }
}
