/*
 * Binds the reset-password info screen, whose root is a ResetPasswordInfoView, giving typed access
 * to its Lottie animation and four text views. bind resolves the five children in ascending ID
 * order and returns the binding only when all are found. Otherwise it throws a
 * NullPointerException with the missing resource's name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lanroren.android.root.loggedout.ui.ResetPasswordInfoView;

public final class ResetPasswordInfoBinding implements ViewBinding {
    @NonNull
    private final ResetPasswordInfoView rootView;

    @NonNull
    public final LottieAnimationView logoResetSuccess;

    @NonNull
    public final TextView txtAlamatEmail;

    @NonNull
    public final TextView txtClose;

    @NonNull
    public final TextView txtDescription;

    @NonNull
    public final TextView txtResetSuccess;

    /**
     * The parameter order (email text, close, animation, description, success text) differs from
     * the field declaration order. Assignments go by name, so only bind's call has to follow this
     * parameter order.
     */
    private ResetPasswordInfoBinding(@NonNull ResetPasswordInfoView rootView,
            @NonNull TextView txtAlamatEmail, @NonNull TextView txtClose,
            @NonNull LottieAnimationView logoResetSuccess, @NonNull TextView txtDescription,
            @NonNull TextView txtResetSuccess) {
        this.rootView = rootView;
        this.txtAlamatEmail = txtAlamatEmail;
        this.logoResetSuccess = logoResetSuccess;
        this.txtClose = txtClose;
        this.txtDescription = txtDescription;
        this.txtResetSuccess = txtResetSuccess;
    }

    @Override
    @NonNull
    public ResetPasswordInfoView getRoot() {
        return rootView;
    }

    @NonNull
    public static ResetPasswordInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is updated before every lookup so that, after a break, it holds the ID that
            // failed. If only txtClose is missing, the message names the resource for 2131362648.
            id = 2131362647;
            TextView txtAlamatEmail = ViewBindings.findChildViewById(rootView, id);
            if (txtAlamatEmail == null) {
                break missingId;
            }

            id = 2131362648;
            TextView txtClose = ViewBindings.findChildViewById(rootView, id);
            if (txtClose == null) {
                break missingId;
            }

            id = 2131362649;
            // Typed as LottieAnimationView, so the layout must use that class, or a subclass, at
            // this ID. Any other class fails the implicit cast with a ClassCastException.
            LottieAnimationView logoResetSuccess = ViewBindings.findChildViewById(rootView, id);
            if (logoResetSuccess == null) {
                break missingId;
            }

            id = 2131362650;
            TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
            if (txtDescription == null) {
                break missingId;
            }

            id = 2131362651;
            TextView txtResetSuccess = ViewBindings.findChildViewById(rootView, id);
            if (txtResetSuccess == null) {
                break missingId;
            }

            // The root cast runs only after all five lookups succeed, so a missing child is always
            // reported before a wrong root class.
            return new ResetPasswordInfoBinding((ResetPasswordInfoView) rootView, txtAlamatEmail,
                    txtClose, logoResetSuccess, txtDescription, txtResetSuccess);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
