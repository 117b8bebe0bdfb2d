/*
 * Gives an ad row its background image and the content view laid over it. bind finds both under
 * the root, image first, and throws naming the first id it cannot find; the root itself is kept
 * uncast.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.R;

/**
 * Binding of item_homead.xml: the ad picture and the view over it that takes the taps.
 */
public final class ItemHomeadBinding implements ViewBinding {
  /**
   * Kept as a plain View, so this binding accepts any root type, unlike the bindings here that
   * cast to a custom view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView itemHomeadBg;

  @NonNull
  public final View itemHomeadContent;

  private ItemHomeadBinding(@NonNull View rootView, @NonNull ImageView itemHomeadBg,
      @NonNull View itemHomeadContent) {
    this.rootView = rootView;
    this.itemHomeadBg = itemHomeadBg;
    this.itemHomeadContent = itemHomeadContent;
  }

  @NonNull
  public static ItemHomeadBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the error path, and id then holds the lookup that failed.
    missingId: {
      id = R.id.item_homead_bg;
      ImageView itemHomeadBg = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeadBg == null) {
        break missingId;
      }

      id = R.id.item_homead_content;
      View itemHomeadContent = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeadContent == null) {
        break missingId;
      }

      return new ItemHomeadBinding(rootView, itemHomeadBg, itemHomeadContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
