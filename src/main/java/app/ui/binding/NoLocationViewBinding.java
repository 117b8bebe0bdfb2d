/*
 * Holds a NoLocationView root with its title, subtitle and action TextViews. bind resolves the
 * children in that order and returns the binding once all three exist; otherwise it throws with
 * the resource name of the missing one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.root.loggedin.home.locationselector.epoxy.NoLocationView;

public final class NoLocationViewBinding implements ViewBinding {
  private final NoLocationView rootView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView actionText;

  private NoLocationViewBinding(NoLocationView rootView, TextView titleText, TextView subtitleText,
      TextView actionText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
  }

  @Override
  public NoLocationView getRoot() {
    return rootView;
  }

  public static NoLocationViewBinding bind(View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = 2131363286;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This id matches the subtitle id in LocationEmptyStateBinding, as does the action id below.
      // The two lookups stay independent because each one searches only under its own root.
      id = 2131363472;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363474;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // Because of this cast, bind accepts only a NoLocationView root; any other View type throws
      // ClassCastException here.
      return new NoLocationViewBinding((NoLocationView) rootView, titleText, subtitleText,
          actionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
