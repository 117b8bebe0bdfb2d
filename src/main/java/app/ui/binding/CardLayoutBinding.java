/*
 * Binds a CardView root and its one required child, contentLayout. The root is stored twice, once
 * as the private root and once as the public cardView field, and both hold the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.lanroren.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for a card whose root is also exposed as {@code cardView}.
 */
public final class CardLayoutBinding implements ViewBinding {
  @NonNull private final CardView rootView;

  @NonNull public final CardView cardView;

  @NonNull public final LinearLayout contentLayout;

  private CardLayoutBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLayoutBinding bind(@NonNull View rootView) {
    // The cast comes first, so a root that is not a CardView throws ClassCastException before any
    // child lookup.
    CardView cardView = (CardView) rootView;

    // With only one lookup there is no labelled block. A missing view throws right here with its
    // resource name.
    int id = R.id.contentLayout;
    LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (contentLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }

    // The root is cast again here and passed beside cardView, so getRoot() and cardView return the
    // same instance.
    return new CardLayoutBinding((CardView) rootView, cardView, contentLayout);
  }
}
