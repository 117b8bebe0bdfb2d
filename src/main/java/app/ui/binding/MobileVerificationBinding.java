/*
 * Binds the single image view inside a MobileVerificationView root. bind looks up that one id and
 * either returns the binding or throws a NullPointerException whose message names the missing
 * resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.root.loggedin.mobileverification.MobileVerificationView;

public final class MobileVerificationBinding implements ViewBinding {
    @NonNull
    private final MobileVerificationView rootView;

    @NonNull
    public final ImageView image;

    private MobileVerificationBinding(@NonNull MobileVerificationView rootView,
            @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public MobileVerificationView getRoot() {
        return rootView;
    }

    @NonNull
    public static MobileVerificationBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the error below with its id.
        int id;
        missingId: {
            id = 2131362825;
            // Searches only below rootView; an ImageView used as the root itself would not be
            // found and would report this id as missing.
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // The root must be a MobileVerificationView, or this cast throws ClassCastException
            // even though the image was found.
            return new MobileVerificationBinding((MobileVerificationView) rootView, image);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
