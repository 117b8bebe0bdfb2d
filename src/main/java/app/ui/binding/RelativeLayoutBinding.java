/*
 * Wraps a RelativeLayout root that has no child views to look up, so bind only checks for null and
 * casts.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RelativeLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private RelativeLayoutBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RelativeLayoutBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so this explicit check is what turns a null
        // argument into a NullPointerException with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A non-RelativeLayout root throws ClassCastException here.
        return new RelativeLayoutBinding((RelativeLayout) rootView);
    }
}
