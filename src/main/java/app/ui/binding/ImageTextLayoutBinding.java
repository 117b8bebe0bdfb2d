/*
 * Binds the image_text_layout layout, a ConstraintLayout that holds two images and a label.
 * inflate builds the view tree and passes its root to bind; bind can also be called on a tree
 * inflated elsewhere. bind looks up the first image, the second image and the label in that order.
 * If any is missing, it throws naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.R;

public final class ImageTextLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final TextView label;

    private ImageTextLayoutBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ImageView firstImage, @NonNull ImageView secondImage,
                                   @NonNull TextView label) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.label = label;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextLayoutBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.imageTextFirstImage;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.imageTextSecondImage;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            // The label is looked up last, so it is reported only when both images were found.
            id = R.id.imageTextLabel;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            return new ImageTextLayoutBinding((ConstraintLayout) rootView, firstImage, secondImage,
                    label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * This binding can create its own view tree from R.layout.image_text_layout instead of needing
     * an existing one.
     */
    @NonNull
    public static ImageTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false still uses parent for the root's layout params, but returns the
        // layout's own root, which is what bind needs. With true, the call would return parent
        // instead.
        View root = inflater.inflate(R.layout.image_text_layout, parent, false);
        // A null parent with attachToParent set to true throws NullPointerException at addView.
        // With false, parent may be null.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is attached before binding, so a missing child still throws after the view has
        // already been added to parent.
        return bind(root);
    }
}
