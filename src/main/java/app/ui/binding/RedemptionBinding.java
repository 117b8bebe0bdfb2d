/*
 * Binds the redemption screen, rooted at the redemption view class, to an amount input, an icon,
 * title, subtitle and footer texts, and a toolbar. bind searches the six ids in order and builds
 * the binding only when all of them exist; otherwise it throws naming the first absent id. The
 * input is found under R.id.amountInput but stored in the field redemptionRibEditText, so the
 * layout id and the field use different names for the same view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.R;
import com.lanroren.android.root.loggedin.redemption.RedemptionView;
import com.lanroren.android.util.views.BrivoBexToolbar;

public final class RedemptionBinding implements ViewBinding {
    @NonNull
    private final RedemptionView rootView;

    /**
     * Set from the constructor's amountInput parameter, so it holds the view with id
     * R.id.amountInput.
     */
    @NonNull
    public final EditText redemptionRibEditText;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final BrivoBexToolbar toolbar;

    /**
     * The parameter after the root is named amountInput and maps to redemptionRibEditText; the
     * other parameters keep their field names.
     */
    private RedemptionBinding(@NonNull RedemptionView rootView, @NonNull EditText amountInput,
                              @NonNull ImageView icon, @NonNull TextView titleText,
                              @NonNull TextView subtitleText, @NonNull TextView footerText,
                              @NonNull BrivoBexToolbar toolbar) {
        this.rootView = rootView;
        this.redemptionRibEditText = amountInput;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RedemptionView getRoot() {
        return rootView;
    }

    @NonNull
    public static RedemptionBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first view that is missing.
        int id;
        missingId: {
            // amountInput is the first lookup, so a layout missing every id reports amountInput.
            id = R.id.amountInput;
            EditText amountInput = ViewBindings.findChildViewById(rootView, id);
            if (amountInput == null) {
                break missingId;
            }

            id = R.id.redemptionIcon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.redemptionTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.redemptionSubtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.redemptionToolbar;
            // Found under R.id.redemptionToolbar. Any widget there that is not the app's toolbar
            // class fails the assignment cast.
            BrivoBexToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // All six children exist at this point, so the only remaining failure is a root that
            // is not the redemption view class.
            return new RedemptionBinding((RedemptionView) rootView, amountInput, icon, titleText,
                    subtitleText, footerText, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
