/*
 * Binds a layout whose root must be a VenueMenuView to sixteen required children. These include an
 * AppBarLayout, a CollapsingToolbarLayout, an EpoxyRecyclerView, a FooterContainerView, a
 * LottieAnimationView, a nested ConstraintLayout and seven ImageViews. bind searches for each
 * under the root in a fixed sequence and passes them to the private constructor in the same
 * sequence. The first child not found aborts the search and is reported by resource name in a
 * NullPointerException. Every child sits in a public final field, and getRoot returns the root
 * typed as VenueMenuView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.lanroren.android.R;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.FooterContainerView;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuView;
import com.lanroren.android.util.views.CircleImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Only bind constructs this class. Adding a view therefore means adding a field, a constructor
 * parameter, an assignment and a lookup, with all four kept in the same order.
 */
public final class VenueMenuBinding implements ViewBinding {
  @NonNull
  private final VenueMenuView rootView;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final ImageView imageFourth;

  @NonNull
  public final FooterContainerView footerContainer;

  @NonNull
  public final ImageView imageFifth;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView imageSixth;

  @NonNull
  public final EpoxyRecyclerView venueList;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  /**
   * Seven parameters share the ImageView type, so the compiler cannot catch two of them passed in
   * the wrong order. The call in bind lists them in the same sequence as the lookups.
   */
  private VenueMenuBinding(@NonNull VenueMenuView rootView, @NonNull CircleImageView avatarImage,
      @NonNull AppBarLayout appBar, @NonNull ImageView topImage,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView imageFirst,
      @NonNull ImageView imageSecond, @NonNull ImageView imageThird,
      @NonNull ImageView imageFourth, @NonNull FooterContainerView footerContainer,
      @NonNull ImageView imageFifth, @NonNull LottieAnimationView animationView,
      @NonNull ImageView imageSixth, @NonNull EpoxyRecyclerView venueList,
      @NonNull ConstraintLayout contentLayout, @NonNull View divider,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.appBar = appBar;
    this.topImage = topImage;
    this.collapsingToolbar = collapsingToolbar;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.imageFourth = imageFourth;
    this.footerContainer = footerContainer;
    this.imageFifth = imageFifth;
    this.animationView = animationView;
    this.imageSixth = imageSixth;
    this.venueList = venueList;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public VenueMenuView getRoot() {
    return rootView;
  }

  @NonNull
  public static VenueMenuBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be reported by name.
    int id;
    // Each step sets id before searching. When a search returns null and the break fires, id
    // already names the view to report, and nothing changes id afterwards.
    missingId: {
      id = R.id.avatar_image;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.top_image;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.image_first;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.image_second;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.image_third;
      ImageView imageThird = ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = R.id.image_fourth;
      ImageView imageFourth = ViewBindings.findChildViewById(rootView, id);
      if (imageFourth == null) {
        break missingId;
      }

      id = R.id.footer_container;
      FooterContainerView footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.image_fifth;
      ImageView imageFifth = ViewBindings.findChildViewById(rootView, id);
      if (imageFifth == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.image_sixth;
      ImageView imageSixth = ViewBindings.findChildViewById(rootView, id);
      if (imageSixth == null) {
        break missingId;
      }

      id = R.id.venue_list;
      // The list is requested as an EpoxyRecyclerView, so a plain RecyclerView with this ID would
      // throw ClassCastException at this assignment.
      EpoxyRecyclerView venueList = ViewBindings.findChildViewById(rootView, id);
      if (venueList == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      // This view is typed as plain View, so any view with this ID is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The VenueMenuView cast runs only once all sixteen children are found, so a wrong root type
      // never masks a missing-child error.
      return new VenueMenuBinding((VenueMenuView) rootView, avatarImage, appBar, topImage,
          collapsingToolbar, imageFirst, imageSecond, imageThird, imageFourth, footerContainer,
          imageFifth, animationView, imageSixth, venueList, contentLayout, divider, titleText);
    }
    // For example, if only the animation view is absent, the first ten lookups succeed and id
    // holds R.id.animation_view, so the message names that entry. The remaining five views are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
