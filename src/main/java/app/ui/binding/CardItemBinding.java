/*
 * Binds a CardView-rooted card layout to typed references for its nine required children: two
 * ConstraintLayout containers, three images including a circular avatar, and four texts. bind
 * walks the children in a fixed order and either returns a fully populated instance or throws on
 * the first child it cannot find, so a returned binding never holds a null field. Callers keep the
 * instance and read its public final fields, while getRoot hands back the card for placing in a
 * hierarchy.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.R;
import com.lanroren.android.util.views.CircleImageView;

public final class CardItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ConstraintLayout leftContainer;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ConstraintLayout rightContainer;

  @NonNull
  public final TextView valueText;

  /**
   * Parameters follow the lookup order in bind rather than the field declaration order, so a new
   * child must be inserted at the same position in both this list and the call at the end of bind.
   */
  private CardItemBinding(@NonNull CardView rootView, @NonNull TextView emailText,
      @NonNull TextView labelText, @NonNull ImageView arrowIcon,
      @NonNull ConstraintLayout leftContainer, @NonNull ConstraintLayout rightContainer,
      @NonNull ImageView iconImage, @NonNull TextView nameText,
      @NonNull CircleImageView avatarImage, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.emailText = emailText;
    this.labelText = labelText;
    this.arrowIcon = arrowIcon;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.avatarImage = avatarImage;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Only the root's descendants are searched, by id. The root's own type is checked last, by the
   * cast in the return, so a wrong root that still has all nine children raises ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.emailText;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.arrowIcon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.leftContainer;
      ConstraintLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.rightContainer;
      ConstraintLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new CardItemBinding((CardView) rootView, emailText, labelText, arrowIcon,
          leftContainer, rightContainer, iconImage, nameText, avatarImage, valueText);
    }
    // Worked case: if emailText, labelText and arrowIcon exist but leftContainer does not, id
    // still holds R.id.leftContainer at the break and the message names that resource, in the
    // package:id/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
