/*
 * Binds a SearchView to eight children: a header view, a title text, clear and back icons, a
 * cancel text, a separator, an EpoxyRecyclerView for results and a search input. bind looks them
 * up beneath the root in that order and throws with the resource name of the first one missing.
 * Otherwise it passes all eight to the private constructor. The input is found through the local
 * searchInput but is published as the field searchRibSearch.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.lanroren.android.root.loggedin.home.search.SearchView;

public final class SearchViewBinding implements ViewBinding {
  @NonNull
  private final SearchView rootView;

  @NonNull
  public final View headerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final View separator;

  @NonNull
  public final EpoxyRecyclerView resultsList;

  /**
   * Set from the constructor's searchInput parameter; it is the same EditText that bind found
   * last.
   */
  @NonNull
  public final EditText searchRibSearch;

  private SearchViewBinding(@NonNull SearchView rootView, @NonNull View headerView,
      @NonNull TextView titleText, @NonNull ImageView clearIcon, @NonNull TextView cancelText,
      @NonNull ImageView backIcon, @NonNull View separator, @NonNull EpoxyRecyclerView resultsList,
      @NonNull EditText searchInput) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.titleText = titleText;
    this.clearIcon = clearIcon;
    this.cancelText = cancelText;
    this.backIcon = backIcon;
    this.separator = separator;
    this.resultsList = resultsList;
    this.searchRibSearch = searchInput;
  }

  @NonNull
  public static SearchViewBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      id = 2131363253;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = 2131363263;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363264;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = 2131363265;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = 2131363266;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = 2131363267;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = 2131363268;
      // The results list must be an EpoxyRecyclerView; a plain RecyclerView under this id fails
      // here with ClassCastException.
      EpoxyRecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      // The input is looked up last, so if both it and an earlier child are missing, only the
      // earlier one is named.
      id = 2131363269;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // clearIcon and backIcon are both ImageView, and titleText and cancelText are both TextView.
      // Argument order must mirror the constructor, or views would be swapped without a compile
      // error.
      return new SearchViewBinding((SearchView) rootView, headerView, titleText, clearIcon,
          cancelText, backIcon, separator, resultsList, searchInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public SearchView getRoot() {
    return rootView;
  }
}
