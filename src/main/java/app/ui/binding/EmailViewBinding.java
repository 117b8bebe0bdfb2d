/*
 * Binds an EmailView to its logo, two text views, an email input and an error text. bind looks
 * each one up beneath the root in that order and throws with the resource name of the first one
 * not found. Otherwise it casts the root and returns a binding whose five public fields and
 * getRoot are all non-null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.root.loggedout.ui.EmailView;

public final class EmailViewBinding implements ViewBinding {
  @NonNull
  private final EmailView rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText loggedoutRibEmailInput;

  @NonNull
  public final TextView errorText;

  private EmailViewBinding(@NonNull EmailView rootView, @NonNull ImageView logo,
      @NonNull TextView descriptionText, @NonNull TextView titleText,
      @NonNull EditText loggedoutRibEmailInput, @NonNull TextView errorText) {
    this.rootView = rootView;
    this.logo = logo;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
    this.loggedoutRibEmailInput = loggedoutRibEmailInput;
    this.errorText = errorText;
  }

  @NonNull
  public static EmailViewBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      // The logo is checked first, so a root missing every child reports only the logo's resource
      // name.
      id = 2131362655;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = 2131362656;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = 2131362657;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362658;
      // The input must be an EditText; a view of another class under this id fails here with
      // ClassCastException, not with the missing-view message.
      EditText loggedoutRibEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (loggedoutRibEmailInput == null) {
        break missingId;
      }

      id = 2131362659;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // descriptionText and titleText are both TextView, so their positions here must follow the
      // constructor's parameter list.
      return new EmailViewBinding((EmailView) rootView, logo, descriptionText, titleText,
          loggedoutRibEmailInput, errorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public EmailView getRoot() {
    return rootView;
  }
}
