/*
 * Binds a layout whose root must be a MenuProfileView to seven required children: two ImageViews,
 * a CircleImageView, a divider View and three TextViews. bind finds them under the root in a fixed
 * order and hands them to the private constructor, which stores each in a public final field. The
 * root stays private behind getRoot. A missing child stops the search at once and surfaces as a
 * NullPointerException naming that child's resource ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanroren.android.R;
import com.lanroren.android.root.loggedin.menu.menuprofile.MenuProfileView;
import com.lanroren.android.util.views.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MenuProfileBinding implements ViewBinding {
  @NonNull
  private final MenuProfileView rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView chevronImage;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView versionText;

  private MenuProfileBinding(@NonNull MenuProfileView rootView, @NonNull TextView nameText,
      @NonNull ImageView iconImage, @NonNull CircleImageView profileImage,
      @NonNull View dividerView, @NonNull ImageView chevronImage, @NonNull TextView emailText,
      @NonNull TextView versionText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.iconImage = iconImage;
    this.profileImage = profileImage;
    this.dividerView = dividerView;
    this.chevronImage = chevronImage;
    this.emailText = emailText;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public MenuProfileView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuProfileBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be reported by name.
    int id;
    // The block has one normal exit, the return at its end. Each break leaves early so the code
    // after the block can report the child named by id.
    missingId: {
      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.divider_view;
      // This view is declared as plain View, so the lookup accepts a view of any type with that
      // ID.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.chevron_image;
      ImageView chevronImage = ViewBindings.findChildViewById(rootView, id);
      if (chevronImage == null) {
        break missingId;
      }

      id = R.id.email_text;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // The MenuProfileView cast runs only after all seven lookups. A wrong root type therefore
      // surfaces as ClassCastException, not as a missing-view error.
      return new MenuProfileBinding((MenuProfileView) rootView, nameText, iconImage, profileImage,
          dividerView, chevronImage, emailText, versionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
