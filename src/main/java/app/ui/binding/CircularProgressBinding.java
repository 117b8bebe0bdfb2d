/*
 * Binds a loading overlay whose root is a FrameLayout to its circular progress bar and its message
 * text. bind finds the bar and then the message, and returns a binding only when both exist.
 * Otherwise it throws with the name of the missing id. getRoot hands back the same FrameLayout
 * that was passed to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.R;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

public final class CircularProgressBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CircleProgressBar progressBar;

    @NonNull
    public final TextView message;

    private CircularProgressBinding(@NonNull FrameLayout rootView,
                                    @NonNull CircleProgressBar progressBar, @NonNull TextView message) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.message = message;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CircularProgressBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.loadingProgressBar;
            // The lookup result is assigned straight to the CircleProgressBar type, so a different
            // widget under this id fails with ClassCastException on this line.
            CircleProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.loadingMessage;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            // Reached only when both lookups returned non-null views; the FrameLayout cast is the
            // last check, applied to the root.
            return new CircularProgressBinding((FrameLayout) rootView, progressBar, message);
        }
        // A missing loadingMessage yields "Missing required view with ID: " followed by its
        // resource name, such as <package>:id/loadingMessage.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
