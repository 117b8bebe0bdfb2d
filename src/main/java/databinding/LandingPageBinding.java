/*
 * Gives the landing page view its toolbar parts (header, image, caption, divider), the venue list,
 * the progress bar, the error text and a nested binding for the included section. bind looks up
 * the eight ids in field order and throws naming the first one absent under the root. Only after
 * all eight are found is the included section's root handed to LandingSectionBinding.bind, so its
 * own lookups run last. The result is built around the root cast to LandingPageView.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.lanroren.android.R;
import com.lanroren.android.root.loggedin.home.landingpage.LandingPageView;

import app.ui.binding.LandingSectionBinding;

/**
 * Binding of view_landing_page.xml: the toolbar over the venue list, the list, its progress and
 * error states and the included empty state.
 */
public final class LandingPageBinding implements ViewBinding {
  @NonNull
  private final LandingPageView rootView;

  @NonNull
  public final View landingPageOverlayHeader;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView caption;

  @NonNull
  public final View divider;

  @NonNull
  public final EpoxyRecyclerView landingPageRecyclerView;

  @NonNull
  public final ProgressBar landingPageProgress;

  @NonNull
  public final TextView landingPageError;

  /**
   * Not a View but the binding of the included layout; reach the section's children through this
   * field rather than looking them up under the root.
   */
  @NonNull
  public final LandingSectionBinding includedSection;

  private LandingPageBinding(@NonNull LandingPageView rootView, @NonNull View landingPageOverlayHeader,
      @NonNull ImageView image, @NonNull TextView caption, @NonNull View divider,
      @NonNull EpoxyRecyclerView landingPageRecyclerView, @NonNull ProgressBar landingPageProgress,
      @NonNull TextView landingPageError, @NonNull LandingSectionBinding includedSection) {
    this.rootView = rootView;
    this.landingPageOverlayHeader = landingPageOverlayHeader;
    this.image = image;
    this.caption = caption;
    this.divider = divider;
    this.landingPageRecyclerView = landingPageRecyclerView;
    this.landingPageProgress = landingPageProgress;
    this.landingPageError = landingPageError;
    this.includedSection = includedSection;
  }

  @NonNull
  public static LandingPageBinding bind(@NonNull View rootView) {
    int id;
    // The ids are tried in the order of the fields, and the first null leaves the block with id
    // still set to it, e.g. landing_page_error when the list and progress exist but the error text
    // does not.
    missingId: {
      id = R.id.landing_page_overlay_header;
      View landingPageOverlayHeader = ViewBindings.findChildViewById(rootView, id);
      if (landingPageOverlayHeader == null) {
        break missingId;
      }
      id = R.id.landing_page_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.landing_page_caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }
      id = R.id.landing_page_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.landing_page_recycler_view;
      EpoxyRecyclerView landingPageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (landingPageRecyclerView == null) {
        break missingId;
      }
      id = R.id.landing_page_progress;
      ProgressBar landingPageProgress = ViewBindings.findChildViewById(rootView, id);
      if (landingPageProgress == null) {
        break missingId;
      }
      id = R.id.landing_page_error;
      TextView landingPageError = ViewBindings.findChildViewById(rootView, id);
      if (landingPageError == null) {
        break missingId;
      }
      // Only the root of the included section is found here; its children are bound from it inside
      // LandingSectionBinding.bind when the binding is built below.
      id = R.id.landing_page_included_section;
      View includedSection = ViewBindings.findChildViewById(rootView, id);
      if (includedSection == null) {
        break missingId;
      }
      // Casting needs the root to be a LandingPageView; any other type fails at this line with a
      // ClassCastException.
      return new LandingPageBinding((LandingPageView) rootView, landingPageOverlayHeader, image, caption,
          divider, landingPageRecyclerView, landingPageProgress, landingPageError,
          LandingSectionBinding.bind(includedSection));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LandingPageView getRoot() {
    return rootView;
  }
}
