/*
 * Binds a ChangePasswordView to fourteen named children: a layout, input, label and image view for
 * each of three password fields, plus an error-text view and a toolbar. bind searches for each
 * child beneath the root in a fixed order and throws on the first absent one with its resource
 * name; otherwise it builds the binding with every field non-null. The lookup order within each
 * field's group is not the same: confirm looks up its input before its label, while current and
 * new look up the label first. The accessor methods at the end return existing fields under other
 * names, so a field and its accessor always refer to the same view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.root.loggedin.profile.changepassword.ChangePasswordView;
import com.lanroren.android.util.views.CustomBrivoBexToolbar;

public final class ChangePasswordViewBinding implements ViewBinding {
  @NonNull
  private final ChangePasswordView rootView;

  @NonNull
  public final View confirmPasswordLayout;

  @NonNull
  public final EditText confirmPasswordInput;

  @NonNull
  public final TextView confirmPasswordLabel;

  @NonNull
  public final ImageView confirmPasswordToggle;

  @NonNull
  public final View currentPasswordLayout;

  @NonNull
  public final TextView currentPasswordLabel;

  @NonNull
  public final EditText currentPasswordInput;

  @NonNull
  public final ImageView currentPasswordToggle;

  @NonNull
  public final View newPasswordLayout;

  @NonNull
  public final TextView newPasswordLabel;

  @NonNull
  public final EditText newPasswordInput;

  @NonNull
  public final ImageView newPasswordToggle;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final CustomBrivoBexToolbar toolbar;

  private ChangePasswordViewBinding(@NonNull ChangePasswordView rootView,
      @NonNull View confirmPasswordLayout, @NonNull EditText confirmPasswordInput,
      @NonNull TextView confirmPasswordLabel, @NonNull ImageView confirmPasswordToggle,
      @NonNull View currentPasswordLayout, @NonNull TextView currentPasswordLabel,
      @NonNull EditText currentPasswordInput, @NonNull ImageView currentPasswordToggle,
      @NonNull View newPasswordLayout, @NonNull TextView newPasswordLabel,
      @NonNull EditText newPasswordInput, @NonNull ImageView newPasswordToggle,
      @NonNull TextView errorText, @NonNull CustomBrivoBexToolbar toolbar) {
    this.rootView = rootView;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.confirmPasswordInput = confirmPasswordInput;
    this.confirmPasswordLabel = confirmPasswordLabel;
    this.confirmPasswordToggle = confirmPasswordToggle;
    this.currentPasswordLayout = currentPasswordLayout;
    this.currentPasswordLabel = currentPasswordLabel;
    this.currentPasswordInput = currentPasswordInput;
    this.currentPasswordToggle = currentPasswordToggle;
    this.newPasswordLayout = newPasswordLayout;
    this.newPasswordLabel = newPasswordLabel;
    this.newPasswordInput = newPasswordInput;
    this.newPasswordToggle = newPasswordToggle;
    this.errorText = errorText;
    this.toolbar = toolbar;
  }

  /**
   * Precondition: rootView is a ChangePasswordView with all fourteen ids below it. The groups are
   * looked up in the order confirm, current, new, which is also the constructor's argument order.
   */
  @NonNull
  public static ChangePasswordViewBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      // id tracks the child being looked up. If confirmPasswordLayout is present but
      // confirmPasswordInput is absent, the break leaves id at the input's value and the message
      // names that input.
      id = 2131361974;
      View confirmPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordLayout == null) {
        break missingId;
      }

      id = 2131361975;
      EditText confirmPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      id = 2131361976;
      TextView confirmPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordLabel == null) {
        break missingId;
      }

      id = 2131361977;
      ImageView confirmPasswordToggle = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordToggle == null) {
        break missingId;
      }

      id = 2131361978;
      View currentPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordLayout == null) {
        break missingId;
      }

      id = 2131361979;
      TextView currentPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordLabel == null) {
        break missingId;
      }

      id = 2131361980;
      EditText currentPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordInput == null) {
        break missingId;
      }

      id = 2131361981;
      ImageView currentPasswordToggle = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordToggle == null) {
        break missingId;
      }

      id = 2131361982;
      View newPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordLayout == null) {
        break missingId;
      }

      id = 2131361983;
      TextView newPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordLabel == null) {
        break missingId;
      }

      id = 2131361984;
      EditText newPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInput == null) {
        break missingId;
      }

      id = 2131361985;
      ImageView newPasswordToggle = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordToggle == null) {
        break missingId;
      }

      id = 2131361986;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // The toolbar is a CustomBrivoBexToolbar; a plain toolbar under this id fails at the
      // assignment.
      id = 2131361987;
      CustomBrivoBexToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Many arguments share a type, such as the three View layouts and the three EditText inputs,
      // so the compiler would accept two of them swapped. Each must stay at its position in the
      // constructor's parameter list.
      return new ChangePasswordViewBinding((ChangePasswordView) rootView, confirmPasswordLayout,
          confirmPasswordInput, confirmPasswordLabel, confirmPasswordToggle, currentPasswordLayout,
          currentPasswordLabel, currentPasswordInput, currentPasswordToggle, newPasswordLayout,
          newPasswordLabel, newPasswordInput, newPasswordToggle, errorText, toolbar);
    }
    // getResourceName converts the id left by the break into a readable name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Narrows the ViewBinding return type to ChangePasswordView, so callers get the custom view
   * without a cast.
   */
  @Override
  @NonNull
  public ChangePasswordView getRoot() {
    return rootView;
  }

  /** The mark beside the current password (a wrong password shows an error mark). */
  @NonNull
  public ImageView getCurrentPasswordIcon() {
    // Returns the public currentPasswordToggle field, so both ways of reaching it give the same
    // ImageView.
    return currentPasswordToggle;
  }

  /** The mark that tells whether the new password and its confirmation match. */
  @NonNull
  public ImageView getNewPasswordIcon() {
    // Returns newPasswordToggle itself, not a separate view.
    return newPasswordToggle;
  }

  /**
   * Returns confirmPasswordToggle. Like the other accessors, it does no lookup and cannot return
   * null once bind has succeeded.
   */
  @NonNull
  public ImageView getConfirmPasswordIcon() {
    return confirmPasswordToggle;
  }

  /** The view under errorText's id is the form's submit button. */
  @NonNull
  public TextView getSubmitButton() {
    // Returns the errorText field itself, so code using getSubmitButton and code using errorText
    // act on one view.
    return errorText;
  }
}
