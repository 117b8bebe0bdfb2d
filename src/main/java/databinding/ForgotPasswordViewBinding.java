/*
 * Gives direct references to the four child views of the forgot-password layout so that callers do
 * not look them up again. bind searches under the given root for each id in a fixed order, stops
 * at the first one it cannot find and reports that id. Only when all four exist does it build the
 * binding, with the root cast to ForgotPasswordView, which getRoot then returns.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanroren.android.R;
import com.lanroren.android.root.loggedout.ui.ForgotPasswordView;

/**
 * Binding of ui_password_forgot.xml: the forgot-password view of the email sign-in.
 */
public final class ForgotPasswordViewBinding implements ViewBinding {
  @NonNull
  private final ForgotPasswordView rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final EditText layoutForgotpasswordEmail;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Button submitButton;

  private ForgotPasswordViewBinding(@NonNull ForgotPasswordView rootView, @NonNull ImageView backButton, @NonNull EditText layoutForgotpasswordEmail, @NonNull TextView errorText, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.layoutForgotpasswordEmail = layoutForgotpasswordEmail;
    this.errorText = errorText;
    this.submitButton = submitButton;
  }

  @NonNull
  public static ForgotPasswordViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below. Because id is
    // set just before each lookup, it always holds the one that failed, e.g. forgot_submit when
    // only the button is absent.
    missingId: {
      id = R.id.forgot_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.forgot_email;
      EditText layoutForgotpasswordEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutForgotpasswordEmail == null) {
        break missingId;
      }
      id = R.id.forgot_error;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }
      id = R.id.forgot_submit;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      return new ForgotPasswordViewBinding((ForgotPasswordView) rootView, backButton, layoutForgotpasswordEmail, errorText, submitButton);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ForgotPasswordView getRoot() {
    return rootView;
  }
}
