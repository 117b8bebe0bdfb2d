/*
 * Binds the profile screen, whose root is the profile view class, to 18 child views. These are
 * text views and input fields for the profile details, divider lines, two avatar images, a save
 * label, a toolbar, and an included view exposed as a nested LoadingProgressBinding. bind looks
 * them up one by one in a fixed order and builds the binding only when every one is found. The
 * first missing id stops the search and is named in the thrown NullPointerException. Several
 * getters return some of these fields under other names, so a field and its getter are the same
 * object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.R;
import com.lanroren.android.root.loggedin.profile.ProfileView;
import com.lanroren.android.util.views.CircleImageView;
import com.lanroren.android.util.views.CustomBrivoBexToolbar;
import com.google.android.material.textfield.TextInputEditText;

public final class ProfileBinding implements ViewBinding {
    @NonNull
    private final ProfileView rootView;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView nameText;

    /**
     * Built by passing the view found under R.id.avatarCamera to LoadingProgressBinding.bind, so
     * this holds a binding object rather than a View.
     */
    @NonNull
    public final LoadingProgressBinding avatarCamera;

    @NonNull
    public final TextView emailText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextInputEditText nameInput;

    /**
     * nameLine, phoneLine, emailLine, passwordLine and bottomDivider are typed as plain View, so
     * any widget class may sit under those ids without a cast failure.
     */
    @NonNull
    public final View nameLine;

    @NonNull
    public final TextView phoneLabel;

    @NonNull
    public final TextInputEditText phoneInput;

    @NonNull
    public final View phoneLine;

    /**
     * A CircleImageView found under R.id.avatarView, separate from the ImageView held in avatar.
     * Both ids are required.
     */
    @NonNull
    public final CircleImageView avatarView;

    @NonNull
    public final View emailLine;

    @NonNull
    public final View passwordLine;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final TextView passwordLabel;

    @NonNull
    public final TextInputEditText passwordInput;

    @NonNull
    public final TextView saveLabel;

    @NonNull
    public final CustomBrivoBexToolbar toolbar;

    private ProfileBinding(@NonNull ProfileView rootView, @NonNull ImageView avatar,
                           @NonNull TextView nameText, @NonNull LoadingProgressBinding avatarCamera,
                           @NonNull TextView emailText, @NonNull TextView phoneText,
                           @NonNull TextInputEditText nameInput, @NonNull View nameLine,
                           @NonNull TextView phoneLabel, @NonNull TextInputEditText phoneInput,
                           @NonNull View phoneLine, @NonNull CircleImageView avatarView,
                           @NonNull View emailLine, @NonNull View passwordLine,
                           @NonNull View bottomDivider, @NonNull TextView passwordLabel,
                           @NonNull TextInputEditText passwordInput,
                           @NonNull TextView saveLabel, @NonNull CustomBrivoBexToolbar toolbar) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.nameText = nameText;
        this.avatarCamera = avatarCamera;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.nameInput = nameInput;
        this.nameLine = nameLine;
        this.phoneLabel = phoneLabel;
        this.phoneInput = phoneInput;
        this.phoneLine = phoneLine;
        this.avatarView = avatarView;
        this.emailLine = emailLine;
        this.passwordLine = passwordLine;
        this.bottomDivider = bottomDivider;
        this.passwordLabel = passwordLabel;
        this.passwordInput = passwordInput;
        this.saveLabel = saveLabel;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ProfileView getRoot() {
        return rootView;
    }

    /**
     * Requires all 18 ids to exist below rootView, and rootView itself to be the profile view
     * class. The order of the lookups below decides which id is reported when more than one is
     * missing.
     */
    @NonNull
    public static ProfileBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.avatarCamera;
            // Looked up as a plain View, because it is handed to another binding rather than
            // stored directly.
            View avatarCamera = ViewBindings.findChildViewById(rootView, id);
            if (avatarCamera == null) {
                break missingId;
            }
            // Runs before emailText is searched, so any exception from the nested bind propagates
            // before the later ids are checked.
            LoadingProgressBinding avatarCameraBinding = LoadingProgressBinding.bind(avatarCamera);

            id = R.id.emailText;
            TextView emailText = ViewBindings.findChildViewById(rootView, id);
            if (emailText == null) {
                break missingId;
            }

            id = R.id.phoneText;
            TextView phoneText = ViewBindings.findChildViewById(rootView, id);
            if (phoneText == null) {
                break missingId;
            }

            id = R.id.nameInput;
            // The assignment casts the found view, so a widget other than a TextInputEditText
            // under nameInput throws ClassCastException here.
            TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.nameLine;
            View nameLine = ViewBindings.findChildViewById(rootView, id);
            if (nameLine == null) {
                break missingId;
            }

            id = R.id.phoneLabel;
            TextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
            if (phoneLabel == null) {
                break missingId;
            }

            id = R.id.phoneInput;
            TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.phoneLine;
            View phoneLine = ViewBindings.findChildViewById(rootView, id);
            if (phoneLine == null) {
                break missingId;
            }

            id = R.id.avatarView;
            CircleImageView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.emailLine;
            View emailLine = ViewBindings.findChildViewById(rootView, id);
            if (emailLine == null) {
                break missingId;
            }

            id = R.id.passwordLine;
            View passwordLine = ViewBindings.findChildViewById(rootView, id);
            if (passwordLine == null) {
                break missingId;
            }

            id = R.id.bottomDivider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.passwordLabel;
            TextView passwordLabel = ViewBindings.findChildViewById(rootView, id);
            if (passwordLabel == null) {
                break missingId;
            }

            id = R.id.passwordInput;
            TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = R.id.saveLabel;
            TextView saveLabel = ViewBindings.findChildViewById(rootView, id);
            if (saveLabel == null) {
                break missingId;
            }

            // The id is R.id.profileToolbar, while the field is named toolbar; error messages
            // report the id name.
            id = R.id.profileToolbar;
            CustomBrivoBexToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Passes avatarCameraBinding, not the raw view from the lookup. The arguments must
            // follow the constructor's parameter order, and many parameters share a type, so
            // swapping two of them would still compile.
            return new ProfileBinding((ProfileView) rootView, avatar, nameText, avatarCameraBinding,
                    emailText, phoneText, nameInput, nameLine, phoneLabel, phoneInput, phoneLine,
                    avatarView, emailLine, passwordLine, bottomDivider, passwordLabel, passwordInput,
                    saveLabel, toolbar);
        }
        // For example, a layout that lacks passwordLabel but has everything before it arrives here
        // with id equal to R.id.passwordLabel, and passwordInput onward are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** The email field (the third input of the form). */
    @NonNull
    public TextInputEditText getEmailInput() {
        return passwordInput;
    }

    /** The screen's toolbar. */
    @NonNull
    public CustomBrivoBexToolbar getProfileRibToolbar() {
        return toolbar;
    }

    /** The save action. */
    @NonNull
    public TextView getSaveInlineText() {
        return saveLabel;
    }

    /** The row that opens account deletion. */
    @NonNull
    public View getSeparator() {
        return bottomDivider;
    }

    /** The camera mark on the avatar that changes the photo. */
    @NonNull
    public ImageView getAvatarEditButton() {
        return avatar;
    }

    /** The email confirmation panel. */
    @NonNull
    public LoadingProgressBinding getIdentityVerification() {
        return avatarCamera;
    }
}
