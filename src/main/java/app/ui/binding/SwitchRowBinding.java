/*
 * Holds a ConstraintLayout row with an icon ImageView, title and subtitle TextViews and a
 * SwitchCompat toggle. bind resolves the four children through consecutive ids in field order and
 * returns the binding once all exist; otherwise it throws, naming the first absent id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SwitchRowBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView iconImage;

  public final TextView titleText;

  /**
   * SwitchCompat is the AppCompat switch, so the layout must use that class or a subclass at this
   * id; a framework Switch would fail the assignment cast.
   */
  public final SwitchCompat toggleSwitch;

  public final TextView subtitleText;

  private SwitchRowBinding(ConstraintLayout rootView, ImageView iconImage, TextView titleText,
      SwitchCompat toggleSwitch, TextView subtitleText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.toggleSwitch = toggleSwitch;
    this.subtitleText = subtitleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SwitchRowBinding bind(View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = 2131362541;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362542;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362543;
      SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = 2131362544;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The subtitle comes last in both the lookups and the constructor even though it is a
      // TextView like the title, so the argument order here must match the constructor's
      // parameters.
      return new SwitchRowBinding((ConstraintLayout) rootView, iconImage, titleText, toggleSwitch,
          subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
