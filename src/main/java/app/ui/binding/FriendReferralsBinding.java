/*
 * Binds seven children of a FriendReferralsView: five text views, an image and a divider typed as
 * a plain View. bind walks the ids in the same order as the fields and returns a complete binding
 * only when every child is present. Otherwise it throws a NullPointerException naming the first id
 * not found, so later children are not checked once an earlier one is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.root.loggedin.referrals.friendreferrals.FriendReferralsView;

public final class FriendReferralsBinding implements ViewBinding {
    @NonNull
    private final FriendReferralsView rootView;

    @NonNull
    public final TextView title;

    /**
     * Typed as plain View, so any view class under this id is accepted and only View methods are
     * available through this field.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView amount;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView status;

    /**
     * Private, so every instance comes from bind and holds only children that were found.
     */
    private FriendReferralsBinding(@NonNull FriendReferralsView rootView, @NonNull TextView title,
            @NonNull View divider, @NonNull ImageView icon, @NonNull TextView subtitle,
            @NonNull TextView amount, @NonNull TextView date, @NonNull TextView status) {
        this.rootView = rootView;
        this.title = title;
        this.divider = divider;
        this.icon = icon;
        this.subtitle = subtitle;
        this.amount = amount;
        this.date = date;
        this.status = status;
    }

    @Override
    @NonNull
    public FriendReferralsView getRoot() {
        return rootView;
    }

    @NonNull
    public static FriendReferralsBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the error below with its id.
        int id;
        missingId: {
            id = 2131362209;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = 2131362210;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = 2131362211;
            // This is the only child that must be an ImageView; another view class under this id
            // throws ClassCastException on assignment.
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = 2131362212;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = 2131362213;
            TextView amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }

            id = 2131362214;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = 2131362215;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            // Every child must exist before this cast; the root must also be a
            // FriendReferralsView, or the cast throws ClassCastException.
            return new FriendReferralsBinding((FriendReferralsView) rootView, title, divider, icon,
                    subtitle, amount, date, status);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
