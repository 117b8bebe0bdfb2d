/*
 * Holds typed references to five text views and a progress bar under a ConstraintLayout root.
 * inflate builds that layout and hands it to bind. bind resolves the six children through nested
 * branches in field order, throwing a NullPointerException that names the first missing id. Only
 * when all six are present does the innermost branch construct the binding, so every field of a
 * returned instance refers to a real child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SummaryBinding2 implements ViewBinding {
    /**
     * The view given to bind, cast to ConstraintLayout; getRoot returns this same instance.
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

    @NonNull
    public final ProgressBar progress;

    private SummaryBinding2(@NonNull ConstraintLayout root, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView detailText, @NonNull TextView valueText, @NonNull TextView footerText, @NonNull ProgressBar progress) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.valueText = valueText;
        this.footerText = footerText;
        this.progress = progress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * The boolean named root controls attaching, not the root view. When it is true, parent must
     * be non-null because addView is called on it directly.
     */
    @NonNull
    public static SummaryBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean root) {
        // attachToRoot stays false so LayoutInflater returns the inflated view itself; parent is
        // still used for its layout params, and attaching happens below only on request.
        View view = inflater.inflate(2131558660, parent, false);
        if (root) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static SummaryBinding2 bind(@NonNull View view) {
        // id must be updated together with each lookup literal, or a failure would report the
        // wrong resource name.
        int id = 2131362820;
        // The lookup skips the root view itself and returns null for a root that is not a
        // ViewGroup, which leads to the error on this first id.
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131362820);
        if (titleText == null) {
            // getResourceName throws Resources.NotFoundException instead when the id is not known
            // to these resources.
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            id = 2131362821;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, 2131362821);
            if (subtitleText == null) {
                String missingId = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            } else {
                id = 2131362822;
                TextView detailText = (TextView) ViewBindings.findChildViewById(view, 2131362822);
                if (detailText == null) {
                    String missingId = view.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                } else {
                    id = 2131362823;
                    TextView valueText = (TextView) ViewBindings.findChildViewById(view, 2131362823);
                    if (valueText == null) {
                        String missingId = view.getResources().getResourceName(id);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    } else {
                        id = 2131362824;
                        TextView footerText = (TextView) ViewBindings.findChildViewById(view, 2131362824);
                        if (footerText == null) {
                            String missingId = view.getResources().getResourceName(id);
                            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                        } else {
                            id = 2131362826;
                            // The progress bar is checked last, so a layout missing only this
                            // child fails after the five text views were found.
                            ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(view, 2131362826);
                            if (progress == null) {
                                String missingId = view.getResources().getResourceName(id);
                                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                            } else {
                                // The root must be a ConstraintLayout; any other root class throws
                                // ClassCastException here.
                                return new SummaryBinding2((ConstraintLayout) view, titleText, subtitleText, detailText, valueText, footerText, progress);
                            }
                        }
                    }
                }
            }
        }
    }
}
