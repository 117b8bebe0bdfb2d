/*
 * Binds nine views under MyAccountView: avatar, edit and share frames with their icons, a name
 * label, the swipe-refresh container and the toolbar. bind tries each ID in order. At the first
 * one it cannot find, it converts that ID to its resource name and throws a NullPointerException.
 * Otherwise it casts the root and fills the final fields through the private constructor. Nothing
 * is looked up again after construction, so getRoot and the fields keep returning the views found
 * at bind time.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.R;
import com.lanroren.android.root.loggedin.menu.menuprofile.myaccount.MyAccountView;
import com.lanroren.android.util.views.CustomBrivoBexToolbar;

/**
 * Binding for MyAccountView, which also exposes a CustomBrivoBexToolbar and a swipe-to-refresh
 * container.
 */
public final class MyAccountViewBinding implements ViewBinding {
  private final MyAccountView rootView;

  /**
   * The frames are typed as View, so any view class with these IDs passes the lookup.
   */
  public final View avatarFrame;

  public final ImageView avatarImage;

  public final View editFrame;

  public final ImageView editIcon;

  public final View shareFrame;

  public final ImageView shareIcon;

  public final TextView nameText;

  public final SwipeRefreshLayout swipeRefresh;

  public final CustomBrivoBexToolbar toolbar;

  private MyAccountViewBinding(MyAccountView rootView, View avatarFrame,
      ImageView avatarImage, View editFrame, ImageView editIcon, View shareFrame,
      ImageView shareIcon, TextView nameText, SwipeRefreshLayout swipeRefresh,
      CustomBrivoBexToolbar toolbar) {
    this.rootView = rootView;
    this.avatarFrame = avatarFrame;
    this.avatarImage = avatarImage;
    this.editFrame = editFrame;
    this.editIcon = editIcon;
    this.shareFrame = shareFrame;
    this.shareIcon = shareIcon;
    this.nameText = nameText;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  public static MyAccountViewBinding bind(View view) {
    int id;
    // Every break leaves this block with id naming the lookup that failed. For example, if only
    // editIcon is missing, three lookups succeed, the fourth breaks, and the message names
    // R.id.editIcon.
    missingId: {
      id = R.id.avatarFrame;
      View avatarFrame = ViewBindings.findChildViewById(view, id);
      if(avatarFrame == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(view, id);
      if(avatarImage == null) {
        break missingId;
      }

      id = R.id.editFrame;
      View editFrame = ViewBindings.findChildViewById(view, id);
      if(editFrame == null) {
        break missingId;
      }

      id = R.id.editIcon;
      ImageView editIcon = ViewBindings.findChildViewById(view, id);
      if(editIcon == null) {
        break missingId;
      }

      id = R.id.shareFrame;
      View shareFrame = ViewBindings.findChildViewById(view, id);
      if(shareFrame == null) {
        break missingId;
      }

      id = R.id.shareIcon;
      ImageView shareIcon = ViewBindings.findChildViewById(view, id);
      if(shareIcon == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(view, id);
      if(nameText == null) {
        break missingId;
      }

      // The swipe container uses the myAccountSwipeRefresh ID rather than swipeRefresh, so it is a
      // different resource from the home screen's swipeRefresh.
      id = R.id.myAccountSwipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(view, id);
      if(swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar must be a CustomBrivoBexToolbar; any other view with this id causes a
      // ClassCastException.
      CustomBrivoBexToolbar toolbar = ViewBindings.findChildViewById(view, id);
      if(toolbar == null) {
        break missingId;
      }

      // Casting the root requires bind to receive the MyAccountView itself, not a parent or a
      // child of it.
      return new MyAccountViewBinding((MyAccountView) view, avatarFrame, avatarImage, editFrame,
          editIcon, shareFrame, shareIcon, nameText, swipeRefresh, toolbar);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public MyAccountView getRoot() {
    return rootView;
  }
}
