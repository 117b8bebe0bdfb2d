/*
 * Binds a row layout with a ConstraintLayout root that carries icons, a label and dividers above
 * and below. inflate creates the row from its layout resource, optionally adds it to a parent, and
 * passes it to bind. bind resolves each child by ID in a fixed order and fails on the first one
 * absent. The returned object keeps the root and every child as final fields, so the lookups run
 * once per row rather than on each use.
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

public final class IconRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final ImageView thirdIcon;

    @NonNull
    public final ImageView fourthIcon;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ImageView badgeIcon;

    @NonNull
    public final ImageView actionIcon;

    @NonNull
    public final View topDivider;

    private IconRowBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomDivider,
            @NonNull ImageView firstIcon, @NonNull ImageView secondIcon,
            @NonNull ImageView thirdIcon, @NonNull ImageView fourthIcon,
            @NonNull TextView labelText, @NonNull ImageView badgeIcon,
            @NonNull ImageView actionIcon, @NonNull View topDivider) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.labelText = labelText;
        this.badgeIcon = badgeIcon;
        this.actionIcon = actionIcon;
        this.topDivider = topDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot set to false so the call returns the row itself rather than the
     * parent. A non-null parent still supplies the layout parameters used for the row.
     */
    @NonNull
    public static IconRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558744, parent, false);
        // The row is added by hand only when requested. parent must be non-null whenever
        // attachToParent is true, or addView is called on null and throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a binding only when every child below is found. The cast of rootView to
     * ConstraintLayout is made last, so a missing child is reported ahead of a wrong root class.
     * Each found view is cast implicitly to its local's declared type, so a layout view of an
     * incompatible class fails that assignment with a ClassCastException.
     */
    @NonNull
    public static IconRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookups run in ascending ID order and stop at the first null. When several views
            // are missing, the exception names only the first in this order: for example,
            // bottomDivider's ID, even if all the icons are missing too.
            id = 2131362192;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = 2131362193;
            ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }

            id = 2131362194;
            ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) {
                break missingId;
            }

            id = 2131362195;
            ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
            if (thirdIcon == null) {
                break missingId;
            }

            id = 2131362196;
            ImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
            if (fourthIcon == null) {
                break missingId;
            }

            id = 2131362198;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = 2131362201;
            ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon == null) {
                break missingId;
            }

            id = 2131363121;
            ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
            if (actionIcon == null) {
                break missingId;
            }

            id = 2131363122;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            return new IconRowBinding((ConstraintLayout) rootView, bottomDivider, firstIcon,
                    secondIcon, thirdIcon, fourthIcon, labelText, badgeIcon, actionIcon,
                    topDivider);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message. If
        // the ID is unknown to rootView's resources, it throws Resources.NotFoundException
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
