/*
 * Binds a root of type NoLocationEpoxyModel to its single message text. bind returns the binding
 * when that text exists and otherwise throws with its resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.R;
import com.lanroren.android.root.loggedin.home.epoxy.NoLocationEpoxyModel;

public final class NoLocationBinding implements ViewBinding {
  @NonNull
  private final NoLocationEpoxyModel rootView;

  @NonNull
  public final TextView messageText;

  private NoLocationBinding(@NonNull NoLocationEpoxyModel rootView,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public NoLocationEpoxyModel getRoot() {
    return rootView;
  }

  @NonNull
  public static NoLocationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root cast runs only after the lookup succeeds, so a root of another type that does
      // contain messageText fails with ClassCastException rather than the missing-view error.
      return new NoLocationBinding((NoLocationEpoxyModel) rootView, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
