/*
 * Binds an icon and a button view under any root view. The icon is looked up first, so a missing
 * icon is reported even when the button is missing too.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.R;

/**
 * Binding of landing_section.xml: the landing page's empty state, with its picture and its
 * browse-all button.
 */
public final class LandingSectionBinding implements ViewBinding {
  /**
   * Kept as a plain View, so bind never casts and accepts any root type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View button;

  private LandingSectionBinding(@NonNull View rootView, @NonNull ImageView icon, @NonNull View button) {
    this.rootView = rootView;
    this.icon = icon;
    this.button = button;
  }

  @NonNull
  public static LandingSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.landing_section_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.landing_section_button;
      // Typed as View, so any view class with this id is accepted as the button.
      View button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new LandingSectionBinding(rootView, icon, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
