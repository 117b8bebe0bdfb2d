/*
 * Binds a layout whose root must be a VenuesView to two required TextViews. bind looks up the
 * primary text and then the secondary text under the root. It either returns a binding holding
 * both or throws a NullPointerException naming the first ID not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanroren.android.R;
import com.lanroren.android.root.loggedin.home.venues.VenuesView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VenuesBinding implements ViewBinding {
  @NonNull
  private final VenuesView rootView;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  private VenuesBinding(@NonNull VenuesView rootView, @NonNull TextView primaryText,
      @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public VenuesView getRoot() {
    return rootView;
  }

  @NonNull
  public static VenuesBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.primary_text;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // The VenuesView cast follows both lookups, so a root of another type fails with
      // ClassCastException only when both texts exist.
      return new VenuesBinding((VenuesView) rootView, primaryText, secondaryText);
    }
    // Reaching this line means a break fired, so id is either R.id.primary_text or
    // R.id.secondary_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
