/*
 * Binds the ten children of the content_layout resource under a ConstraintLayout root. Unlike the
 * custom-view bindings here, it can also inflate that layout itself. inflate creates the view
 * tree, optionally attaches it, then hands the root to bind, which resolves each ID in order and
 * throws on the first one that is absent. The resulting fields are final, so a binding keeps the
 * views of the tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.R;

public final class ContentLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView titleText;

  /**
   * Typed only as View, so any view class with the dividerView ID satisfies the lookup.
   */
  public final View dividerView;

  public final ImageView iconView;

  public final TextView labelText;

  public final TextView valueText;

  public final ImageView chevronImage;

  public final TextView detailText;

  public final TextView captionText;

  public final TextView actionText;

  /**
   * A nested ConstraintLayout found by ID, separate from the root ConstraintLayout that getRoot
   * returns.
   */
  public final ConstraintLayout contentLayout;

  private ContentLayoutBinding(ConstraintLayout rootView, TextView titleText,
      View dividerView, ImageView iconView, TextView labelText,
      TextView valueText, ImageView chevronImage, TextView detailText,
      TextView captionText, TextView actionText, ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.dividerView = dividerView;
    this.iconView = iconView;
    this.labelText = labelText;
    this.valueText = valueText;
    this.chevronImage = chevronImage;
    this.detailText = detailText;
    this.captionText = captionText;
    this.actionText = actionText;
    this.contentLayout = contentLayout;
  }

  public static ContentLayoutBinding bind(View view) {
    int id;
    missingId: {
      // Several lookups use content-prefixed IDs (contentTitleText, contentIconView,
      // contentCaptionText) while the fields drop the prefix, so the layout must define the
      // prefixed names.
      id = R.id.contentTitleText;
      TextView titleText = ViewBindings.findChildViewById(view, id);
      if(titleText == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(view, id);
      if(dividerView == null) {
        break missingId;
      }

      id = R.id.contentIconView;
      ImageView iconView = ViewBindings.findChildViewById(view, id);
      if(iconView == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(view, id);
      if(labelText == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(view, id);
      if(valueText == null) {
        break missingId;
      }

      id = R.id.chevronImage;
      ImageView chevronImage = ViewBindings.findChildViewById(view, id);
      if(chevronImage == null) {
        break missingId;
      }

      id = R.id.detailText;
      TextView detailText = ViewBindings.findChildViewById(view, id);
      if(detailText == null) {
        break missingId;
      }

      id = R.id.contentCaptionText;
      TextView captionText = ViewBindings.findChildViewById(view, id);
      if(captionText == null) {
        break missingId;
      }

      id = R.id.actionText;
      TextView actionText = ViewBindings.findChildViewById(view, id);
      if(actionText == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
      if(contentLayout == null) {
        break missingId;
      }

      return new ContentLayoutBinding((ConstraintLayout) view, titleText, dividerView, iconView,
          labelText, valueText, chevronImage, detailText, captionText, actionText, contentLayout);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ContentLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching the view; attachment, if requested, happens next through addView. If
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a missing ID still throws even though root has already been
    // added to parent.
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
