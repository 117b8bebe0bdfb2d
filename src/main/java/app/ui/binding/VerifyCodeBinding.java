/*
 * Binds a VerifyCodeView's code EditText, eight TextViews named digitOne to digitEight, and an
 * error TextView to final fields. bind looks up the ten children in order, code input first and
 * error text last, and throws naming the first missing id, so a layout with fewer digit views
 * cannot be bound. The code input is also returned by getLayoutVerifycodeDummy.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.R;
import com.lanroren.android.root.loggedin.mobileverification.model.VerifyCodeView;

public final class VerifyCodeBinding implements ViewBinding {
  @NonNull
  private final VerifyCodeView root;

  /**
   * The same object that getLayoutVerifycodeDummy returns; either name reaches it.
   */
  @NonNull
  public final EditText codeInput;

  @NonNull
  public final TextView digitOneText;

  @NonNull
  public final TextView digitTwoText;

  @NonNull
  public final TextView digitThreeText;

  @NonNull
  public final TextView digitFourText;

  @NonNull
  public final TextView digitFiveText;

  @NonNull
  public final TextView digitSixText;

  @NonNull
  public final TextView digitSevenText;

  @NonNull
  public final TextView digitEightText;

  @NonNull
  public final TextView errorText;

  /**
   * Eight of the ten child parameters are TextViews in digit order; passing them out of order
   * compiles but ties each field to the wrong box.
   */
  private VerifyCodeBinding(@NonNull VerifyCodeView root, @NonNull EditText codeInput,
      @NonNull TextView digitOneText, @NonNull TextView digitTwoText,
      @NonNull TextView digitThreeText, @NonNull TextView digitFourText,
      @NonNull TextView digitFiveText, @NonNull TextView digitSixText,
      @NonNull TextView digitSevenText, @NonNull TextView digitEightText,
      @NonNull TextView errorText) {
    this.root = root;
    this.codeInput = codeInput;
    this.digitOneText = digitOneText;
    this.digitTwoText = digitTwoText;
    this.digitThreeText = digitThreeText;
    this.digitFourText = digitFourText;
    this.digitFiveText = digitFiveText;
    this.digitSixText = digitSixText;
    this.digitSevenText = digitSevenText;
    this.digitEightText = digitEightText;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public VerifyCodeView getRoot() {
    return root;
  }

  @NonNull
  public static VerifyCodeBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the id that came back null.
    int id;
    missingId: {
      id = R.id.code_input;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.digit_one_text;
      TextView digitOneText = ViewBindings.findChildViewById(rootView, id);
      if (digitOneText == null) {
        break missingId;
      }

      id = R.id.digit_two_text;
      TextView digitTwoText = ViewBindings.findChildViewById(rootView, id);
      if (digitTwoText == null) {
        break missingId;
      }

      id = R.id.digit_three_text;
      TextView digitThreeText = ViewBindings.findChildViewById(rootView, id);
      if (digitThreeText == null) {
        break missingId;
      }

      id = R.id.digit_four_text;
      TextView digitFourText = ViewBindings.findChildViewById(rootView, id);
      if (digitFourText == null) {
        break missingId;
      }

      id = R.id.digit_five_text;
      TextView digitFiveText = ViewBindings.findChildViewById(rootView, id);
      if (digitFiveText == null) {
        break missingId;
      }

      id = R.id.digit_six_text;
      TextView digitSixText = ViewBindings.findChildViewById(rootView, id);
      if (digitSixText == null) {
        break missingId;
      }

      // A layout with only six digit views fails here, after seven successful lookups (the input
      // plus six digits), and the message names digit_seven_text.
      id = R.id.digit_seven_text;
      TextView digitSevenText = ViewBindings.findChildViewById(rootView, id);
      if (digitSevenText == null) {
        break missingId;
      }

      id = R.id.digit_eight_text;
      TextView digitEightText = ViewBindings.findChildViewById(rootView, id);
      if (digitEightText == null) {
        break missingId;
      }

      // The error text is looked up last, so its absence is reported only once the input and all
      // eight digits have been found.
      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // rootView is cast to VerifyCodeView only after all ten views are found; a root of another
      // class throws ClassCastException.
      return new VerifyCodeBinding((VerifyCodeView) rootView, codeInput, digitOneText, digitTwoText,
          digitThreeText, digitFourText, digitFiveText, digitSixText, digitSevenText,
          digitEightText, errorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The hidden field that takes the typed code; the digit boxes show it. */
  @NonNull
  public EditText getLayoutVerifycodeDummy() {
    // Returns the stored field rather than doing a new lookup, so it gives the view found when
    // bind ran.
    return codeInput;
  }
}
