/*
 * Binds the toolbar_layout layout, a ConstraintLayout header with a divider, an icon, a title, a
 * subtitle and an AppCompat Toolbar. inflate creates the tree from R.layout.toolbar_layout,
 * attaches it to parent if asked, and then hands the root to bind. bind finds the five children in
 * order and throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.R;

public final class ToolbarLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so any widget class under headerDivider passes without a cast failure.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * This is the androidx.appcompat Toolbar, not the platform android.widget.Toolbar. The
     * assignment in bind fails if the platform class sits under headerToolbar.
     */
    @NonNull
    public final Toolbar toolbar;

    private ToolbarLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
                                 @NonNull ImageView icon, @NonNull TextView titleText,
                                 @NonNull TextView subtitleText, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.divider = divider;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarLayoutBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first view that is missing.
        int id;
        missingId: {
            // The divider is searched first, so its absence hides any other missing child from the
            // message.
            id = R.id.headerDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.headerIcon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.headerTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.headerSubtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.headerToolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ToolbarLayoutBinding((ConstraintLayout) rootView, divider, icon, titleText,
                    subtitleText, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the layout's own root, while parent, when non-null, still
        // supplies the layout params.
        View root = inflater.inflate(R.layout.toolbar_layout, parent, false);
        // Needs a non-null parent; with a null parent and true, this line throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a missing child throws with the view already added to
        // parent.
        return bind(root);
    }
}
