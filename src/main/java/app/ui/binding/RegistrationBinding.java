/*
 * Binds the sign-up form's eight children under a ConstraintLayout root. There are six text inputs
 * (email, password, first and last name, mobile number, referral code), an image used as the
 * mobile info control, and the submit button. inflate creates registration and hands off to bind,
 * which resolves the ids one after another. Callers either get every field non-null or an
 * exception with the resource name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanroren.android.R;

/**
 * Binding of registration.xml: the email sign-up form.
 */
public final class RegistrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText emailField;

  @NonNull
  public final EditText passwordField;

  @NonNull
  public final EditText firstNameField;

  @NonNull
  public final EditText lastNameField;

  @NonNull
  public final EditText mobileNoField;

  @NonNull
  public final EditText referralCodeField;

  @NonNull
  public final ImageView mobileInfoButton;

  @NonNull
  public final Button registerButton;

  private RegistrationBinding(@NonNull ConstraintLayout rootView, @NonNull EditText emailField, @NonNull EditText passwordField, @NonNull EditText firstNameField, @NonNull EditText lastNameField, @NonNull EditText mobileNoField, @NonNull EditText referralCodeField, @NonNull ImageView mobileInfoButton, @NonNull Button registerButton) {
    this.rootView = rootView;
    this.emailField = emailField;
    this.passwordField = passwordField;
    this.firstNameField = firstNameField;
    this.lastNameField = lastNameField;
    this.mobileNoField = mobileNoField;
    this.referralCodeField = referralCodeField;
    this.mobileInfoButton = mobileInfoButton;
    this.registerButton = registerButton;
  }

  @NonNull
  public static RegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false still lets parent supply layout params but keeps the returned view as the
    // form's own root, so bind searches the right tree. With attachToParent true, a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is the single exit for all eight lookups: a failed check breaks out with
    // id still set to the view just searched, so the message names that one. Reordering the
    // lookups changes which id is reported when several are absent.
    missingId: {
      id = R.id.registration_email;
      EditText emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }
      id = R.id.registration_password;
      EditText passwordField = ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }
      id = R.id.registration_first_name;
      EditText firstNameField = ViewBindings.findChildViewById(rootView, id);
      if (firstNameField == null) {
        break missingId;
      }
      id = R.id.registration_last_name;
      EditText lastNameField = ViewBindings.findChildViewById(rootView, id);
      if (lastNameField == null) {
        break missingId;
      }
      id = R.id.registration_mobile;
      EditText mobileNoField = ViewBindings.findChildViewById(rootView, id);
      if (mobileNoField == null) {
        break missingId;
      }
      id = R.id.registration_referral_code;
      EditText referralCodeField = ViewBindings.findChildViewById(rootView, id);
      if (referralCodeField == null) {
        break missingId;
      }
      id = R.id.registration_mobile_info;
      ImageView mobileInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (mobileInfoButton == null) {
        break missingId;
      }
      id = R.id.registration_submit;
      // The assignment to a Button variable casts the result, so a view with this id of another
      // class throws ClassCastException here instead of giving null.
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }
      // Reached only when all eight are found; the ConstraintLayout cast is the last check.
      return new RegistrationBinding((ConstraintLayout) rootView, emailField, passwordField, firstNameField, lastNameField, mobileNoField, referralCodeField, mobileInfoButton, registerButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
