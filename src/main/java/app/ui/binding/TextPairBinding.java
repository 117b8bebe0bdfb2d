/*
 * Binds two text views, with ids first and second, under a root of any View type. Callers inflate
 * the layout themselves. bind returns both only when both are found and otherwise throws with the
 * missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.R;

/**
 * Binding of text_pair.xml: a primary and a secondary line of text.
 */
public final class TextPairBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView first;

  @NonNull
  public final TextView second;

  private TextPairBinding(@NonNull View rootView, @NonNull TextView first, @NonNull TextView second) {
    this.rootView = rootView;
    this.first = first;
    this.second = second;
  }

  @NonNull
  public static TextPairBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in order, so when both are absent only first is reported.
      id = R.id.first;
      TextView first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.second;
      TextView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      // No cast: the root is stored as a plain View, so any root type is accepted.
      return new TextPairBinding(rootView, first, second);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
