/*
 * Binds the twelve required children of a CardView root to public final fields. bind looks the ids
 * up in the same order as the constructor's parameters and stops at the first one missing,
 * throwing with that id's resource name. Several field names differ from the ids they hold, so the
 * id passed to findChildViewById, not the field name, tells which view a field refers to.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lanroren.android.R;
import com.lanroren.android.root.loggedin.loyalty.ui.LoyaltyProgressBar;
import com.lanroren.android.util.views.CircleImageView;

public final class LoyaltyCardBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  /**
   * Holds the ImageView found under logo_image.
   */
  @NonNull
  public final ImageView coffeeShopLogo;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * Holds the TextView found under title_text.
   */
  @NonNull
  public final TextView coffeeShopTitle;

  @NonNull
  public final TextView subtitle;

  /**
   * Holds the view found under divider; it is typed as a plain View, so widget-specific methods
   * need a cast.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final CircleImageView avatarImage;

  /**
   * Holds the ImageView found under badge_image.
   */
  @NonNull
  public final ImageView venueLogo;

  @NonNull
  public final LoyaltyProgressBar progressBar;

  /**
   * Holds the TextView found under points_text.
   */
  @NonNull
  public final TextView totalCoffeeCount;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Holds the TextView found under level_text.
   */
  @NonNull
  public final TextView venueDistance;

  /**
   * Holds the TextView found under next_level_text.
   */
  @NonNull
  public final TextView totalCard;

  /**
   * Arguments are matched by position only, and several share a type (three ImageViews, five
   * TextViews), so two swapped arguments in bind would compile yet wire a field to the wrong view.
   */
  private LoyaltyCardBinding(@NonNull CardView root, @NonNull ImageView logoImage,
      @NonNull ImageView backgroundImage, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull View divider,
      @NonNull CircleImageView avatarImage, @NonNull ImageView badgeImage,
      @NonNull LoyaltyProgressBar progressBar, @NonNull TextView pointsText,
      @NonNull LottieAnimationView animationView, @NonNull TextView levelText,
      @NonNull TextView nextLevelText) {
    this.root = root;
    this.coffeeShopLogo = logoImage;
    this.backgroundImage = backgroundImage;
    this.coffeeShopTitle = titleText;
    this.subtitle = subtitleText;
    this.line2 = divider;
    this.avatarImage = avatarImage;
    this.venueLogo = badgeImage;
    this.progressBar = progressBar;
    this.totalCoffeeCount = pointsText;
    this.animationView = animationView;
    this.venueDistance = levelText;
    this.totalCard = nextLevelText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static LoyaltyCardBinding bind(@NonNull View rootView) {
    // Unused on success; it matters only after a break, where it names the first missing child.
    int id;
    missingId: {
      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      // The result is assigned to CircleImageView through the generic lookup; a view of another
      // class under avatar_image throws ClassCastException here instead of producing null.
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.badge_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LoyaltyProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.points_text;
      TextView pointsText = ViewBindings.findChildViewById(rootView, id);
      if (pointsText == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.level_text;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.next_level_text;
      TextView nextLevelText = ViewBindings.findChildViewById(rootView, id);
      if (nextLevelText == null) {
        break missingId;
      }

      // rootView is cast to CardView only here, after all twelve lookups have succeeded.
      return new LoyaltyCardBinding((CardView) rootView, logoImage, backgroundImage, titleText,
          subtitleText, divider, avatarImage, badgeImage, progressBar, pointsText, animationView,
          levelText, nextLevelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
