/*
 * Gives the message dialog its title, body and two buttons, rooted in a LinearLayout. inflate
 * creates the layout and then calls bind, which checks the four ids in field order and throws
 * naming the first missing one. Otherwise bind casts the root to LinearLayout, and getRoot returns
 * that root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.R;

/**
 * Binding of message_dialog.xml: title, body and the two buttons of MessageDialog.
 */
public final class MessageDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView hyDialogBody;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  private MessageDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull TextView hyDialogBody, @NonNull Button primaryButton, @NonNull Button secondaryButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.hyDialogBody = hyDialogBody;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  /**
   * attachToParent decides whether the new root is added to parent; parent also supplies the
   * layout params used during inflation.
   */
  @NonNull
  public static MessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false, so inflate returns the layout's own root rather than the
    // parent, which bind and its LinearLayout cast need. Attaching is then done by hand.
    View root = inflater.inflate(R.layout.message_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageDialogBinding bind(@NonNull View rootView) {
    int id;
    // A missing id breaks here with id left on it, so only the views up to the missing one are
    // searched.
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.hy_dialog_body;
      TextView hyDialogBody = ViewBindings.findChildViewById(rootView, id);
      if (hyDialogBody == null) {
        break missingId;
      }
      id = R.id.primary_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }
      id = R.id.secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }
      // The root of message_dialog must be a LinearLayout for this cast to succeed.
      return new MessageDialogBinding((LinearLayout) rootView, titleText, hyDialogBody,
          primaryButton, secondaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
