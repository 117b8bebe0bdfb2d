/*
 * Exposes the icon ImageView and the title and subtitle TextViews inside a
 * LoyaltyCardsEmptyStateEpoxyModel root as final fields. bind is the only factory: it fetches the
 * three children by consecutive ids in a fixed order and either returns a fully populated binding
 * or throws.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.root.loggedin.loyalty.epoxy.LoyaltyCardsEmptyStateEpoxyModel;

public final class LoyaltyCardsEmptyStateBinding implements ViewBinding {
  private final LoyaltyCardsEmptyStateEpoxyModel rootView;

  public final ImageView iconImage;

  public final TextView titleText;

  public final TextView subtitleText;

  private LoyaltyCardsEmptyStateBinding(LoyaltyCardsEmptyStateEpoxyModel rootView,
      ImageView iconImage, TextView titleText, TextView subtitleText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public LoyaltyCardsEmptyStateEpoxyModel getRoot() {
    return rootView;
  }

  /**
   * Example: if the icon is found but the title is not, id still holds 2131362691 at the break, so
   * the message names that resource and the subtitle is never searched.
   */
  public static LoyaltyCardsEmptyStateBinding bind(View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = 2131362690;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362691;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362692;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // This cast requires the view passed to bind to be a LoyaltyCardsEmptyStateEpoxyModel; the
      // lookups above never check the root's type.
      return new LoyaltyCardsEmptyStateBinding((LoyaltyCardsEmptyStateEpoxyModel) rootView,
          iconImage, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
