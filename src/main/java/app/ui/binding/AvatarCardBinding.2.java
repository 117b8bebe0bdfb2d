package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.R;
import com.lanroren.android.util.views.CircleImageView;

/**
 * Binding for the avatar card layout. Its root is a CardView and its three children are all
 * required.
 */
public final class AvatarCardBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView detailText;

  private AvatarCardBinding(@NonNull CardView root, @NonNull CircleImageView avatarImage,
      @NonNull TextView nameText, @NonNull TextView detailText) {
    this.root = root;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  /**
   * Fails on the first missing child, checked in the order image, name, detail. A root that is not
   * a CardView fails the cast only after all three are found.
   */
  @NonNull
  public static AvatarCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar_card_image;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      return new AvatarCardBinding((CardView) rootView, avatarImage, nameText, detailText);
    }
    // The id variable still holds the ID whose lookup returned null, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
