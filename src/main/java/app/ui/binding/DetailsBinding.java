/*
 * Holds typed references to five text views under a ConstraintLayout root, built either from a
 * freshly inflated layout or from an existing view tree. inflate creates the tree and passes it to
 * bind. bind looks up each child by id in a fixed order and stops at the first one it cannot find,
 * throwing a NullPointerException that names that resource. The fields are final and set only in
 * the private constructor, so callers get an instance only through bind or inflate and can rely on
 * every field being non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailsBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot hands back this same object.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView footerText;

    private DetailsBinding(@NonNull ConstraintLayout root, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView detailText, @NonNull TextView valueText, @NonNull TextView footerText) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.valueText = valueText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Inflates with attachToRoot false and then adds the view by hand, so bind receives the
     * inflated layout itself rather than the parent that LayoutInflater returns when attaching.
     * parent still supplies the layout params, and it must be non-null whenever root is true.
     */
    @NonNull
    public static DetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean root) {
        View view = inflater.inflate(2131558497, parent, false);
        if (root) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static DetailsBinding bind(@NonNull View view) {
        // id must be reassigned before each lookup, or a failure would report the previous view's
        // name.
        int id = 2131362292;
        // findChildViewById searches the descendants of view but not view itself, and it returns
        // null when view is not a ViewGroup.
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131362292);
        if (titleText == null) {
            // getResourceName turns the numeric id into its full resource name for the message;
            // for an id these resources do not know, it throws Resources.NotFoundException
            // instead.
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            id = 2131362294;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, 2131362294);
            if (subtitleText == null) {
                String missingId = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            } else {
                id = 2131362295;
                TextView detailText = (TextView) ViewBindings.findChildViewById(view, 2131362295);
                if (detailText == null) {
                    String missingId = view.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                } else {
                    id = 2131362296;
                    TextView valueText = (TextView) ViewBindings.findChildViewById(view, 2131362296);
                    if (valueText == null) {
                        String missingId = view.getResources().getResourceName(id);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    } else {
                        id = 2131362297;
                        TextView footerText = (TextView) ViewBindings.findChildViewById(view, 2131362297);
                        if (footerText == null) {
                            String missingId = view.getResources().getResourceName(id);
                            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                        } else {
                            // The cast runs only after all five children are found; a root of any
                            // other type then throws ClassCastException.
                            return new DetailsBinding((ConstraintLayout) view, titleText, subtitleText, detailText, valueText, footerText);
                        }
                    }
                }
            }
        }
    }
}
