/*
 * Binds the eight child views of an OnboardingView root: the back image, error text, name,
 * password and referral fields, the referral toggle and the submit button. bind looks them up in a
 * fixed order. The first missing view ends the search with a NullPointerException naming its
 * resource, so later views are not checked. The constructor is private, and with no inflate here,
 * bind is the only way to build an instance.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanroren.android.R;
import com.lanroren.android.root.loggedout.onboarding.OnboardingView;

/**
 * Binding of onboarding_profile.xml: the account form shown after an email is found to be new.
 */
public final class OnboardingBinding implements ViewBinding {
  @NonNull
  private final OnboardingView rootView;

  @NonNull
  public final ImageView onboardingRibBack;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final EditText firstNameField;

  @NonNull
  public final EditText lastNameField;

  @NonNull
  public final EditText passwordField;

  @NonNull
  public final TextView referralToggle;

  @NonNull
  public final EditText referralCodeField;

  @NonNull
  public final Button submitButton;

  private OnboardingBinding(@NonNull OnboardingView rootView, @NonNull ImageView onboardingRibBack, @NonNull TextView errorText, @NonNull EditText firstNameField, @NonNull EditText lastNameField, @NonNull EditText passwordField, @NonNull TextView referralToggle, @NonNull EditText referralCodeField, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.onboardingRibBack = onboardingRibBack;
    this.errorText = errorText;
    this.firstNameField = firstNameField;
    this.lastNameField = lastNameField;
    this.passwordField = passwordField;
    this.referralToggle = referralToggle;
    this.referralCodeField = referralCodeField;
    this.submitButton = submitButton;
  }

  @NonNull
  public static OnboardingBinding bind(@NonNull View rootView) {
    // Holds whichever id was looked up last, which is the missing one when a lookup fails.
    int id;
    missingId: {
      // The same onboarding_back id is the only view FallbackOnboardingBinding needs.
      id = R.id.onboarding_back;
      ImageView onboardingRibBack = ViewBindings.findChildViewById(rootView, id);
      if (onboardingRibBack == null) {
        break missingId;
      }
      // errorText is a TextView, so a view of another class under this id makes the assignment
      // from the generic lookup fail with ClassCastException.
      id = R.id.onboarding_error;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }
      id = R.id.onboarding_first_name;
      EditText firstNameField = ViewBindings.findChildViewById(rootView, id);
      if (firstNameField == null) {
        break missingId;
      }
      id = R.id.onboarding_last_name;
      EditText lastNameField = ViewBindings.findChildViewById(rootView, id);
      if (lastNameField == null) {
        break missingId;
      }
      id = R.id.onboarding_password;
      EditText passwordField = ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }
      // Both referral views are required like the rest; none of the eight is optional.
      id = R.id.onboarding_referral_toggle;
      TextView referralToggle = ViewBindings.findChildViewById(rootView, id);
      if (referralToggle == null) {
        break missingId;
      }
      id = R.id.onboarding_referral_code;
      EditText referralCodeField = ViewBindings.findChildViewById(rootView, id);
      if (referralCodeField == null) {
        break missingId;
      }
      id = R.id.onboarding_submit;
      // Reached only when the seven earlier lookups all succeeded.
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      // The cast to OnboardingView comes last, after every view was found.
      return new OnboardingBinding((OnboardingView) rootView, onboardingRibBack, errorText, firstNameField, lastNameField, passwordField, referralToggle, referralCodeField, submitButton);
    }
    // For example, a layout without onboarding_password and without the referral views reports
    // only the password id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public OnboardingView getRoot() {
    return rootView;
  }
}
