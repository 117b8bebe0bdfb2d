/*
 * Binds an icon, two text views, a custom progress bar and a Lottie animation view that sit inside
 * a CardView root. bind checks each child in turn through nested branches. Each branch either
 * throws a NullPointerException naming the missing id or goes on to the next lookup, and the
 * innermost branch constructs the binding. There is no inflate method, so the card must already be
 * inflated when bind is called.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lanroren.android.root.loggedin.loyalty.ui.LoyaltyProgressBar;

public final class LoyaltyCardBinding2 implements ViewBinding {
    @NonNull
    private final CardView root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    /**
     * Typed as the custom LoyaltyProgressBar rather than ProgressBar, so the layout must declare
     * that exact class or a subclass under this id.
     */
    @NonNull
    public final LoyaltyProgressBar progress;

    @NonNull
    public final LottieAnimationView animation;

    private LoyaltyCardBinding2(@NonNull CardView root, @NonNull ImageView icon, @NonNull TextView title, @NonNull TextView subtitle, @NonNull LoyaltyProgressBar progress, @NonNull LottieAnimationView animation) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.progress = progress;
        this.animation = animation;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return this.root;
    }

    @NonNull
    public static LoyaltyCardBinding2 bind(@NonNull View view) {
        // id is kept equal to the literal passed to each lookup so the error message can name
        // whichever lookup failed.
        int id = 2131362500;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, 2131362500);
        if (icon == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            id = 2131362501;
            TextView title = (TextView) ViewBindings.findChildViewById(view, 2131362501);
            if (title == null) {
                String missingId = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            } else {
                id = 2131362502;
                TextView subtitle = (TextView) ViewBindings.findChildViewById(view, 2131362502);
                if (subtitle == null) {
                    String missingId = view.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                } else {
                    id = 2131362503;
                    // The explicit cast throws ClassCastException if a plain ProgressBar or any
                    // other class sits under this id; only a null result takes the missing-view
                    // branch.
                    LoyaltyProgressBar progress = (LoyaltyProgressBar) ViewBindings.findChildViewById(view, 2131362503);
                    if (progress == null) {
                        String missingId = view.getResources().getResourceName(id);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    } else {
                        id = 2131362504;
                        // Checked last, so an absent animation view is reported only after the
                        // four earlier children were all found.
                        LottieAnimationView animation = (LottieAnimationView) ViewBindings.findChildViewById(view, 2131362504);
                        if (animation == null) {
                            String missingId = view.getResources().getResourceName(id);
                            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                        } else {
                            // The root must be a CardView; the cast fails for any other root class
                            // after every child lookup has succeeded.
                            return new LoyaltyCardBinding2((CardView) view, icon, title, subtitle, progress, animation);
                        }
                    }
                }
            }
        }
    }
}
