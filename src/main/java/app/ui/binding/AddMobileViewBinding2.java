/*
 * Binds the eleven child views of the add-mobile screen, ten TextViews and one EditText, into
 * final fields of a binding rooted at AddMobileView. bind checks the IDs in declaration order and
 * stops at the first missing one, throwing a NullPointerException whose message carries that
 * resource name. Only when every lookup succeeds does it cast the root and call the private
 * constructor. getLayoutAddmobileNo is a second accessor for the mobile number field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.R;
import com.lanroren.android.root.loggedin.mobileverification.AddMobileView;

public final class AddMobileViewBinding2 implements ViewBinding {
  private final AddMobileView rootView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final EditText mobileInput;

  public final TextView countryCodeText;

  public final TextView errorText;

  public final TextView hintText;

  public final TextView buttonText;

  public final TextView footerText;

  public final TextView linkText;

  public final TextView noteText;

  public final TextView captionText;

  private AddMobileViewBinding2(AddMobileView rootView, TextView titleText,
      TextView subtitleText, EditText mobileInput, TextView countryCodeText,
      TextView errorText, TextView hintText, TextView buttonText,
      TextView footerText, TextView linkText, TextView noteText,
      TextView captionText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.mobileInput = mobileInput;
    this.countryCodeText = countryCodeText;
    this.errorText = errorText;
    this.hintText = hintText;
    this.buttonText = buttonText;
    this.footerText = footerText;
    this.linkText = linkText;
    this.noteText = noteText;
    this.captionText = captionText;
  }

  public static AddMobileViewBinding2 bind(View view) {
    int id;
    // This labeled block is the shared failure exit: each null lookup breaks here with id still
    // set to the failing ID, so one error path covers all eleven lookups. For example, if only
    // captionText is missing, the ten earlier lookups succeed, id holds R.id.captionText and the
    // message names that resource.
    missingId: {
      // The title is looked up under addMobileTitleText, not titleText, so the layout must use
      // that ID for this field.
      id = R.id.addMobileTitleText;
      TextView titleText = ViewBindings.findChildViewById(view, id);
      if(titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(view, id);
      if(subtitleText == null) {
        break missingId;
      }

      id = R.id.mobileInput;
      // findChildViewById takes its target type from the variable, so a view with this ID that is
      // not an EditText fails with a ClassCastException rather than returning null.
      EditText mobileInput = ViewBindings.findChildViewById(view, id);
      if(mobileInput == null) {
        break missingId;
      }

      id = R.id.countryCodeText;
      TextView countryCodeText = ViewBindings.findChildViewById(view, id);
      if(countryCodeText == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(view, id);
      if(errorText == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(view, id);
      if(hintText == null) {
        break missingId;
      }

      id = R.id.buttonText;
      TextView buttonText = ViewBindings.findChildViewById(view, id);
      if(buttonText == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(view, id);
      if(footerText == null) {
        break missingId;
      }

      id = R.id.linkText;
      TextView linkText = ViewBindings.findChildViewById(view, id);
      if(linkText == null) {
        break missingId;
      }

      id = R.id.noteText;
      TextView noteText = ViewBindings.findChildViewById(view, id);
      if(noteText == null) {
        break missingId;
      }

      id = R.id.captionText;
      TextView captionText = ViewBindings.findChildViewById(view, id);
      if(captionText == null) {
        break missingId;
      }

      // The root cast assumes bind is given an AddMobileView; any other root type throws a
      // ClassCastException here, after all lookups have passed.
      return new AddMobileViewBinding2((AddMobileView) view, titleText, subtitleText, mobileInput,
          countryCodeText, errorText, hintText, buttonText, footerText, linkText, noteText,
          captionText);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public AddMobileView getRoot() {
    return rootView;
  }

  /** The mobile number field. */
  public EditText getLayoutAddmobileNo() {
    // Returns the same instance stored in mobileInput, so changes made through either accessor
    // affect the same view.
    return mobileInput;
  }
}
