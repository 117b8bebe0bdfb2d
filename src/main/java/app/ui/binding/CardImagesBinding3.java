/*
 * Wraps an inflated card view and holds typed references to its two image children, found once by
 * id so callers need not repeat the lookups. The constructor is private, so static bind is the
 * only way to build an instance; it either returns a complete binding or throws before any object
 * is made.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The view binding class for a {@link CardView} with two images.
 */
public final class CardImagesBinding3 implements ViewBinding {

  @NonNull
  private final CardView root;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  private CardImagesBinding3(@NonNull CardView rootView, @NonNull ImageView imageFirst,
      @NonNull ImageView imageSecond) {
    this.root = rootView;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static CardImagesBinding3 bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      // Ids are checked in this order, so when both images are missing only this first id is
      // reported. If only the second image is missing, id holds 2131362461 at the break and that
      // id's name goes into the message.
      id = 2131362460;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = 2131362461;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      return new CardImagesBinding3((CardView) rootView, imageFirst, imageSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
