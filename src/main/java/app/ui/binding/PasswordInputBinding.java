/*
 * Binds a root that must be a PasswordInputView to six required children: an EditText, an icon and
 * four TextViews. The static bind method looks each child up by id in a fixed order and breaks out
 * at the first one that is absent, then throws with its resource name. When all are found, the
 * private constructor stores them in final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanroren.android.R;
import com.lanroren.android.root.loggedout.ui.PasswordInputView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PasswordInputBinding implements ViewBinding {
  @NonNull private final PasswordInputView rootView;

  /**
   * Found in bind under the passwordInput id, which must identify an EditText.
   */
  @NonNull public final EditText passwordInput;

  @NonNull public final ImageView iconImage;

  @NonNull public final TextView errorText;

  @NonNull public final TextView hintText;

  @NonNull public final TextView subtitleText;

  @NonNull public final TextView titleText;

  private PasswordInputBinding(
      @NonNull PasswordInputView rootView,
      @NonNull EditText passwordInput,
      @NonNull ImageView iconImage,
      @NonNull TextView errorText,
      @NonNull TextView hintText,
      @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.passwordInput = passwordInput;
    this.iconImage = iconImage;
    this.errorText = errorText;
    this.hintText = hintText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public PasswordInputView getRoot() {
    return rootView;
  }

  /**
   * Lookups start with the icon, not with passwordInput, the constructor's first child parameter.
   * When several views are missing, the earliest step below decides which id is reported.
   */
  @NonNull
  public static PasswordInputBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported by name.
    int id;
    missingId:
    {
      // A non-null result of the wrong class throws ClassCastException at the cast, before the
      // null check runs.
      id = R.id.passwordIconImage;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      // Reached only after the icon and both hint and error texts have been found.
      EditText passwordInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.passwordSubtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.passwordTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to PasswordInputView only after all six children are found.
      return new PasswordInputBinding((PasswordInputView) rootView, passwordInput, iconImage,
          errorText, hintText, subtitleText, titleText);
    }
    // id still holds the id of the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
