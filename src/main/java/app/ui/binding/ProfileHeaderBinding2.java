/*
 * Binds seven children of a ConstraintLayout root: an icon, a divider typed as plain View, a
 * LinearLayout container, three text views and a Space. bind resolves them through nested branches
 * in field order. Each failed lookup throws a NullPointerException built from the missing id's
 * resource name, and only the innermost branch, reached when all seven exist, constructs the
 * binding. Each typed child is cast explicitly, so a wrong view class surfaces as
 * ClassCastException rather than as the missing-view error.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileHeaderBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView icon;

    /**
     * Kept as a plain View, so any view class under this id satisfies bind.
     */
    @NonNull
    public final View divider;

    /**
     * Must be a LinearLayout or a subclass of it; the explicit cast in bind enforces this.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView detail;

    @NonNull
    public final Space spacer;

    private ProfileHeaderBinding2(@NonNull ConstraintLayout root, @NonNull ImageView icon, @NonNull View divider, @NonNull LinearLayout container, @NonNull TextView title, @NonNull TextView subtitle, @NonNull TextView detail, @NonNull Space spacer) {
        this.root = root;
        this.icon = icon;
        this.divider = divider;
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.spacer = spacer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ProfileHeaderBinding2 bind(@NonNull View view) {
        // id tracks the literal passed to each lookup so the thrown message names the view that
        // failed.
        int id = 2131362240;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, 2131362240);
        if (icon == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            id = 2131362241;
            // There is no cast here because the field's type is View itself; only a null result
            // leads to the error.
            View divider = ViewBindings.findChildViewById(view, 2131362241);
            if (divider == null) {
                String missingId = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            } else {
                id = 2131362242;
                LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(view, 2131362242);
                if (container == null) {
                    String missingId = view.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                } else {
                    id = 2131362243;
                    TextView title = (TextView) ViewBindings.findChildViewById(view, 2131362243);
                    if (title == null) {
                        String missingId = view.getResources().getResourceName(id);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    } else {
                        id = 2131362244;
                        TextView subtitle = (TextView) ViewBindings.findChildViewById(view, 2131362244);
                        if (subtitle == null) {
                            String missingId = view.getResources().getResourceName(id);
                            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                        } else {
                            id = 2131362245;
                            TextView detail = (TextView) ViewBindings.findChildViewById(view, 2131362245);
                            if (detail == null) {
                                String missingId = view.getResources().getResourceName(id);
                                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                            } else {
                                id = 2131363311;
                                // The spacer is looked up last, so its absence is reported only
                                // after the six earlier children were found.
                                Space spacer = (Space) ViewBindings.findChildViewById(view, 2131363311);
                                if (spacer == null) {
                                    String missingId = view.getResources().getResourceName(id);
                                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                                } else {
                                    // The root must be a ConstraintLayout; any other class throws
                                    // ClassCastException after all seven lookups succeed.
                                    return new ProfileHeaderBinding2((ConstraintLayout) view, icon, divider, container, title, subtitle, detail, spacer);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
