/*
 * Binds an add-card overlay whose root is an OverlayAddCardView. It gives typed access to the
 * overlay's text inputs and their layouts, a submit button, and several images and labels. bind
 * resolves each child by ID in ascending order and builds the binding only when all are present;
 * otherwise it throws a NullPointerException naming the first absent ID. The constructor stores
 * several views under field names that differ from its parameter names, so argument position, not
 * the local name in bind, decides which field a view lands in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.root.loggedin.payments.ui.addcard.OverlayAddCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class OverlayAddCardBinding implements ViewBinding {
    /**
     * The object bind received, cast to OverlayAddCardView only after every child was found.
     * getRoot returns it with that type.
     */
    @NonNull
    private final OverlayAddCardView rootView;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final View textView44;

    @NonNull
    public final View textView58;

    @NonNull
    public final View textView59;

    @NonNull
    public final ImageView cvv;

    /**
     * Filled from the constructor parameter cvvText, the TextInputEditText looked up just before
     * cvvTextLayout.
     */
    @NonNull
    public final TextInputEditText paymentsRibOverlayAddCardCode;

    @NonNull
    public final TextInputLayout cvvTextLayout;

    /**
     * Filled from the constructor parameter emailText; the layout looked up right after it is
     * emailTextLayout.
     */
    @NonNull
    public final TextInputEditText paymentsRibOverlayAddCardCardNo;

    @NonNull
    public final TextInputLayout emailTextLayout;

    /**
     * Filled from the constructor parameter submitAddCard.
     */
    @NonNull
    public final Button submitButton;

    /**
     * Filled from the constructor parameter validityText, the edit text looked up just before
     * validityTextLayout.
     */
    @NonNull
    public final TextInputEditText paymentsRibOverlayAddCardExpiry;

    @NonNull
    public final TextInputLayout validityTextLayout;

    /**
     * Filled from the constructor parameter imageView45.
     */
    @NonNull
    public final ImageView paymentsRibOverlayAddCardScan;

    @NonNull
    public final ImageView secondaryImage;

    @NonNull
    public final TextView textView46;

    /**
     * Several parameters share a type, such as the three TextInputEditText and three
     * TextInputLayout values. Their order must match bind's call exactly, because a swap compiles
     * and binds the wrong input.
     */
    private OverlayAddCardBinding(@NonNull OverlayAddCardView rootView, @NonNull ImageView imageView4,
            @NonNull View textView44, @NonNull View textView58, @NonNull View textView59,
            @NonNull ImageView cvv,
            @NonNull TextInputEditText cvvText, @NonNull TextInputLayout cvvTextLayout,
            @NonNull TextInputEditText emailText, @NonNull TextInputLayout emailTextLayout,
            @NonNull Button submitAddCard,
            @NonNull TextInputEditText validityText, @NonNull TextInputLayout validityTextLayout,
            @NonNull ImageView imageView45, @NonNull ImageView secondaryImage,
            @NonNull TextView textView46) {
        this.rootView = rootView;
        this.imageView4 = imageView4;
        this.textView44 = textView44;
        this.textView58 = textView58;
        this.textView59 = textView59;
        this.cvv = cvv;
        this.paymentsRibOverlayAddCardCode = cvvText;
        this.cvvTextLayout = cvvTextLayout;
        this.paymentsRibOverlayAddCardCardNo = emailText;
        this.emailTextLayout = emailTextLayout;
        this.submitButton = submitAddCard;
        this.paymentsRibOverlayAddCardExpiry = validityText;
        this.validityTextLayout = validityTextLayout;
        this.paymentsRibOverlayAddCardScan = imageView45;
        this.secondaryImage = secondaryImage;
        this.textView46 = textView46;
    }

    @Override
    @NonNull
    public OverlayAddCardView getRoot() {
        return rootView;
    }

    /**
     * Each TextInputEditText is looked up just before its TextInputLayout. Both are found by
     * searching rootView's children and their subtrees, so an edit text nested inside its layout
     * is still found.
     */
    @NonNull
    public static OverlayAddCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131361957;
            ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            id = 2131362028;
            View textView44 = ViewBindings.findChildViewById(rootView, id);
            if (textView44 == null) {
                break missingId;
            }

            id = 2131362708;
            View textView58 = ViewBindings.findChildViewById(rootView, id);
            if (textView58 == null) {
                break missingId;
            }

            id = 2131362709;
            View textView59 = ViewBindings.findChildViewById(rootView, id);
            if (textView59 == null) {
                break missingId;
            }

            // The lookups are ordered by ascending ID, not by screen position. The first null here
            // decides which resource the exception names.
            id = 2131363110;
            ImageView cvv = ViewBindings.findChildViewById(rootView, id);
            if (cvv == null) {
                break missingId;
            }

            id = 2131363111;
            TextInputEditText cvvText = ViewBindings.findChildViewById(rootView, id);
            if (cvvText == null) {
                break missingId;
            }

            id = 2131363112;
            TextInputLayout cvvTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (cvvTextLayout == null) {
                break missingId;
            }

            id = 2131363113;
            TextInputEditText emailText = ViewBindings.findChildViewById(rootView, id);
            if (emailText == null) {
                break missingId;
            }

            id = 2131363114;
            TextInputLayout emailTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailTextLayout == null) {
                break missingId;
            }

            id = 2131363115;
            Button submitAddCard = ViewBindings.findChildViewById(rootView, id);
            if (submitAddCard == null) {
                break missingId;
            }

            id = 2131363116;
            TextInputEditText validityText = ViewBindings.findChildViewById(rootView, id);
            if (validityText == null) {
                break missingId;
            }

            id = 2131363117;
            TextInputLayout validityTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (validityTextLayout == null) {
                break missingId;
            }

            id = 2131363118;
            ImageView imageView45 = ViewBindings.findChildViewById(rootView, id);
            if (imageView45 == null) {
                break missingId;
            }

            id = 2131363119;
            ImageView secondaryImage = ViewBindings.findChildViewById(rootView, id);
            if (secondaryImage == null) {
                break missingId;
            }

            id = 2131363120;
            TextView textView46 = ViewBindings.findChildViewById(rootView, id);
            if (textView46 == null) {
                break missingId;
            }

            // The constructor's parameter order, not the local names, maps cvvText, emailText,
            // submitAddCard, validityText and imageView45 to their differently named fields.
            return new OverlayAddCardBinding((OverlayAddCardView) rootView, imageView4, textView44,
                    textView58, textView59, cvv, cvvText, cvvTextLayout, emailText, emailTextLayout,
                    submitAddCard, validityText, validityTextLayout, imageView45, secondaryImage,
                    textView46);
        }
        // Only reached by a break, so id names the first lookup that failed. For example, a layout
        // lacking only the submit button reports the resource name of 2131363115.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
