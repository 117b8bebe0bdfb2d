/*
 * View binding for the balance row. bind finds the icon, label and amount views under the root by
 * id and keeps them with the root, so callers reach each one as a typed, non-null field. The
 * lookups run inside a labelled block: a missing view breaks out with id still holding the id that
 * failed, and that id becomes the resource name in the exception.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.R;

/**
 * Binding of balance.xml: the icon, label and available amount of the review order balance row.
 */
public final class BalanceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView availableText;

  private BalanceBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull TextView labelText, @NonNull TextView availableText) {
    this.rootView = rootView;
    this.icon = icon;
    this.labelText = labelText;
    this.availableText = availableText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceBinding bind(@NonNull View rootView) {
    int id;
    // The label lets each failed lookup jump to the one shared error path below.
    missingId: {
      id = R.id.balance_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.balance_label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }
      id = R.id.balance_available_text;
      TextView availableText = ViewBindings.findChildViewById(rootView, id);
      if (availableText == null) {
        break missingId;
      }
      return new BalanceBinding(rootView, icon, labelText, availableText);
    }
    // id holds the id that was being looked up, so the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
