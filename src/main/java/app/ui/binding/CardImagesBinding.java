/*
 * Wraps an inflated card layout whose root is a CardView and finds its two image views by id once,
 * so callers use final fields instead of searching again. bind is the only way to build one: it
 * checks each id in a fixed order and either returns the binding or throws, naming the first id it
 * could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.R;

public final class CardImagesBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    private CardImagesBinding(@NonNull CardView rootView, @NonNull ImageView firstImage,
                              @NonNull ImageView secondImage) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardImagesBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.cardFirstImage;
            // findChildViewById searches the children of rootView, so the root itself is never
            // matched and the image must sit below it.
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.cardSecondImage;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            // The cast comes only after both lookups succeed, so a root that is not a CardView
            // throws ClassCastException instead of the missing-view error.
            return new CardImagesBinding((CardView) rootView, firstImage, secondImage);
        }
        // Reached only through a break, with id still holding the id tried last. For example, if
        // cardSecondImage is absent, the message ends with its full resource name, such as
        // <package>:id/cardSecondImage.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
