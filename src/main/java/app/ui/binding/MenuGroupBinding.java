/*
 * Binds the icon ImageView and name TextView found under a MenuGroupEpoxyModel root to final
 * fields. bind checks menu_group_icon_image and then menu_group_name_text. If either is absent it
 * throws, naming the first missing id, instead of returning a partly filled binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.R;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.epoxy.MenuGroupEpoxyModel;

public final class MenuGroupBinding implements ViewBinding {
  @NonNull
  private final MenuGroupEpoxyModel root;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameText;

  private MenuGroupBinding(@NonNull MenuGroupEpoxyModel root, @NonNull ImageView iconImage,
      @NonNull TextView nameText) {
    this.root = root;
    this.iconImage = iconImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public MenuGroupEpoxyModel getRoot() {
    return root;
  }

  @NonNull
  public static MenuGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.menu_group_icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.menu_group_name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Passing a root of another class fails here with ClassCastException, even when both
      // children were found.
      return new MenuGroupBinding((MenuGroupEpoxyModel) rootView, iconImage, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
