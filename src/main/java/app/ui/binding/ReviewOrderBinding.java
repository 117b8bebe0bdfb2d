/*
 * Binds the thirteen required children of a ReviewOrderView to final fields: four ImageViews, a
 * LinearLayout, an included footer, a progress bar, an EpoxyRecyclerView, a TabLayout, two divider
 * views and two TextViews. bind finds them in a fixed order under the given root and throws at the
 * first one missing. The footer is handled differently from the rest: its view is found first and
 * then passed to RelativeLayoutBinding.bind, and the field keeps that nested binding rather than
 * the view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.lanroren.android.R;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.ReviewOrderView;
import com.google.android.material.tabs.TabLayout;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

public final class ReviewOrderBinding implements ViewBinding {
  @NonNull
  private final ReviewOrderView root;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final ImageView helpImage;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * The only field that holds a binding instead of a view; it is the value
   * RelativeLayoutBinding.bind returned for the footer view.
   */
  @NonNull
  public final RelativeLayoutBinding footer;

  @NonNull
  public final CircleProgressBar loadingBar;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final EpoxyRecyclerView itemsList;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final TextView totalText;

  /**
   * Takes footerBinding rather than the footer view and only stores its arguments; bind is what
   * ensures that none of them is null.
   */
  private ReviewOrderBinding(@NonNull ReviewOrderView root, @NonNull ImageView backImage,
      @NonNull ImageView closeImage, @NonNull ImageView infoImage, @NonNull ImageView helpImage,
      @NonNull LinearLayout contentLayout, @NonNull RelativeLayoutBinding footer,
      @NonNull CircleProgressBar loadingBar, @NonNull TextView emptyText,
      @NonNull EpoxyRecyclerView itemsList, @NonNull TabLayout tabLayout,
      @NonNull View dividerOne, @NonNull View dividerTwo, @NonNull TextView totalText) {
    this.root = root;
    this.backImage = backImage;
    this.closeImage = closeImage;
    this.infoImage = infoImage;
    this.helpImage = helpImage;
    this.contentLayout = contentLayout;
    this.footer = footer;
    this.loadingBar = loadingBar;
    this.emptyText = emptyText;
    this.itemsList = itemsList;
    this.tabLayout = tabLayout;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public ReviewOrderView getRoot() {
    return root;
  }

  @NonNull
  public static ReviewOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_image;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.close_image;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.info_image;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.help_image;
      ImageView helpImage = ViewBindings.findChildViewById(rootView, id);
      if (helpImage == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.footer;
      // The footer is first looked up as a plain View, so a missing include is reported under the
      // footer id by this method's own message.
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // The footer is an included layout with its own binding.
      RelativeLayoutBinding footerBinding = RelativeLayoutBinding.bind(footer);

      // The footer binding is already built when these later lookups run, so a failure below
      // discards it and still throws for the later id.
      id = R.id.loading_bar;
      CircleProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.items_list;
      // Assigned as EpoxyRecyclerView through the generic lookup; a different view class under
      // items_list throws ClassCastException here instead of producing null.
      EpoxyRecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.divider_one;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.divider_two;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      // The total uses review_order_total_text, not total_text, so it does not match the id
      // OrderSummaryCardBinding looks up.
      id = R.id.review_order_total_text;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups and the footer binding have succeeded; the
      // ReviewOrderView cast is the last step that can fail.
      return new ReviewOrderBinding((ReviewOrderView) rootView, backImage, closeImage, infoImage,
          helpImage, contentLayout, footerBinding, loadingBar, emptyText, itemsList, tabLayout,
          dividerOne, dividerTwo, totalText);
    }
    // For example, with every view present except tab_layout, nine lookups pass and the message
    // names the tab_layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
