/*
 * Binds five views of a ConstraintLayout root, either from a view already inflated or by inflating
 * the form layout. bind looks them up in a fixed order and stops at the first one that is missing,
 * reporting its resource name. A layout lacking several views therefore reports only the earliest.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanroren.android.R;

/**
 * Binding of form.xml: the email and password sign-in panel of the logged-out screen.
 */
public final class FormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText password;

  @NonNull
  public final Button submit;

  private FormBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon, @NonNull TextView label, @NonNull EditText email, @NonNull EditText password, @NonNull Button submit) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
    this.email = email;
    this.password = password;
    this.submit = submit;
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so bind gets the form's root; the parent, when given, only shapes
    // the layout params.
    View root = inflater.inflate(R.layout.form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon field holds the form_back view.
      id = R.id.form_back;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      // Field names do not follow the ids here: label is the form_forgot_password view.
      id = R.id.form_forgot_password;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      id = R.id.form_email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }
      id = R.id.form_password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }
      // Reached only when the four earlier views were all found.
      id = R.id.form_submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout, and the cast runs after all five lookups.
      return new FormBinding((ConstraintLayout) rootView, icon, label, email, password, submit);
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
