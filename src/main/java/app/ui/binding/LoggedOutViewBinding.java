/*
 * Binds a LoggedOutView to eleven children: four plain views (overlay, background and two
 * dividers), six text views and a constraint Group. bind checks the ids beneath the root in a
 * fixed order and throws with the resource name of the first missing child. Otherwise it casts the
 * root and passes all eleven children to the private constructor. Once built, the binding's fields
 * never change and none of them is null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.root.loggedout.LoggedOutView;

public final class LoggedOutViewBinding implements ViewBinding {
  @NonNull
  private final LoggedOutView rootView;

  @NonNull
  public final View overlayView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView signUpText;

  @NonNull
  public final TextView titleText;

  /**
   * A ConstraintLayout Group is a helper that refers to other views by id; setting its visibility
   * applies to the views it references.
   */
  @NonNull
  public final Group buttonGroup;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  private LoggedOutViewBinding(@NonNull LoggedOutView rootView, @NonNull View overlayView,
      @NonNull View backgroundView, @NonNull TextView subtitleText, @NonNull TextView signUpText,
      @NonNull TextView titleText, @NonNull Group buttonGroup, @NonNull TextView footerText,
      @NonNull TextView emailLabel, @NonNull TextView phoneLabel, @NonNull View topDivider,
      @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.overlayView = overlayView;
    this.backgroundView = backgroundView;
    this.subtitleText = subtitleText;
    this.signUpText = signUpText;
    this.titleText = titleText;
    this.buttonGroup = buttonGroup;
    this.footerText = footerText;
    this.emailLabel = emailLabel;
    this.phoneLabel = phoneLabel;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  /**
   * Precondition: rootView is a LoggedOutView holding all eleven ids. Four children are typed only
   * as View, so only the text views and the Group can fail with ClassCastException during lookup.
   */
  @NonNull
  public static LoggedOutViewBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      id = 2131362652;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = 2131362653;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = 2131362654;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362666;
      TextView signUpText = ViewBindings.findChildViewById(rootView, id);
      if (signUpText == null) {
        break missingId;
      }

      id = 2131362672;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362679;
      Group buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = 2131362680;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131362681;
      TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = 2131362682;
      TextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = 2131362708;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = 2131362709;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The six TextView arguments share a type, as do the four View arguments, so the compiler
      // cannot catch two of them being swapped. Each must stay at its position in the constructor.
      return new LoggedOutViewBinding((LoggedOutView) rootView, overlayView, backgroundView, subtitleText, signUpText, titleText, buttonGroup, footerText, emailLabel, phoneLabel, topDivider, bottomDivider);
    }
    // id still holds the last value tried, which is the missing child's id; getResourceName maps
    // it to the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LoggedOutView getRoot() {
    return rootView;
  }
}
