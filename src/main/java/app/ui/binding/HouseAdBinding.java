/*
 * Binds a house-ad row, whose root is the house-ad row view class, to its two image views. bind
 * finds houseAdFirstImage and then houseAdSecondImage, and builds the binding only if both exist.
 * Otherwise it throws naming the missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.R;
import com.lanroren.android.root.loggedin.home.ads.epoxy.HouseAdEpoxyModel;

public final class HouseAdBinding implements ViewBinding {
    /**
     * Typed as the row class rather than View, so getRoot returns it without a cast.
     */
    @NonNull
    private final HouseAdEpoxyModel rootView;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    private HouseAdBinding(@NonNull HouseAdEpoxyModel rootView, @NonNull ImageView firstImage,
                           @NonNull ImageView secondImage) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    @Override
    @NonNull
    public HouseAdEpoxyModel getRoot() {
        return rootView;
    }

    @NonNull
    public static HouseAdBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.houseAdFirstImage;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            // Checked only after the first image is found. With both images absent, the message
            // names houseAdFirstImage alone.
            id = R.id.houseAdSecondImage;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            // The root cast comes last, so a wrong root type is detected only once both images are
            // present.
            return new HouseAdBinding((HouseAdEpoxyModel) rootView, firstImage, secondImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
