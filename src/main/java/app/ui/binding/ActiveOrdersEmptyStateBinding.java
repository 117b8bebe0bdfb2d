/*
 * Binds the three child views of the active-orders empty-state layout to typed fields, so callers
 * do not repeat view lookups. The static bind method looks up each required ID in turn and throws
 * with that ID's resource name at the first one it cannot find. If all three are found, it casts
 * the root to ActiveOrdersEmptyStateEpoxyModel and builds the immutable binding that getRoot and
 * the public fields expose.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.R;
import com.lanroren.android.root.loggedin.transactionhistory.epoxy.ActiveOrdersEmptyStateEpoxyModel;

public final class ActiveOrdersEmptyStateBinding implements ViewBinding {
  private final ActiveOrdersEmptyStateEpoxyModel rootView;

  public final ImageView emptyImage;

  public final TextView titleText;

  public final TextView messageText;

  private ActiveOrdersEmptyStateBinding(ActiveOrdersEmptyStateEpoxyModel rootView,
      ImageView emptyImage, TextView titleText, TextView messageText) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  public static ActiveOrdersEmptyStateBinding bind(View view) {
    int id;
    // id is overwritten before each lookup, so a lookup that returns null and breaks out of this
    // block leaves id holding the ID that failed.
    missingId: {
      id = R.id.emptyImage;
      ImageView emptyImage = ViewBindings.findChildViewById(view, id);
      if(emptyImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(view, id);
      if(titleText == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(view, id);
      if(messageText == null) {
        break missingId;
      }

      // The root cast needs bind to receive the ActiveOrdersEmptyStateEpoxyModel itself; any other
      // root type throws a ClassCastException here, after every child lookup has passed.
      return new ActiveOrdersEmptyStateBinding((ActiveOrdersEmptyStateEpoxyModel) view, emptyImage,
          titleText, messageText);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ActiveOrdersEmptyStateEpoxyModel getRoot() {
    return rootView;
  }
}
