/*
 * Binds a layout rooted in a ConstraintLayout to a TextView, a CircleProgressBar, an ImageView and
 * an AppCompatTextView. bind looks these up in that order under the given root and builds the
 * binding only when all four are found. Otherwise it throws a NullPointerException with the
 * resource name of the first missing one. getRoot hands back the same root passed to bind, typed
 * as ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanroren.android.R;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadingProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final CircleProgressBar progressIndicator;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final AppCompatTextView messageText;

  private LoadingProgressBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelText,
      @NonNull CircleProgressBar progressIndicator, @NonNull ImageView iconImage,
      @NonNull AppCompatTextView messageText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.progressIndicator = progressIndicator;
    this.iconImage = iconImage;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingProgressBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      CircleProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.loading_icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.loading_message_text;
      // The message field is typed AppCompatTextView rather than TextView. A plain TextView
      // carrying this ID would therefore throw ClassCastException at this assignment instead of
      // being bound.
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new LoadingProgressBinding((ConstraintLayout) rootView, labelText, progressIndicator,
          iconImage, messageText);
    }
    // This line is reached only through a break. For example, if the progress indicator is absent,
    // the label was found, id holds R.id.progress_indicator, and the icon and message are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
