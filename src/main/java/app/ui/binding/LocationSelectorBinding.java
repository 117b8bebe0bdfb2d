/*
 * Binds a location selector screen whose root is a LocationSelectorView: a headerView, an
 * emptyView, an Epoxy list, a BackEditText search field and a ConstraintLayout sheet. bind finds
 * the five children beneath the root in that order, casting each to its declared type. It returns
 * the binding only if all five are present; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.lanroren.android.root.loggedin.home.locationselector.BackEditText;
import com.lanroren.android.root.loggedin.home.locationselector.LocationSelectorView;

public final class LocationSelectorBinding implements ViewBinding {
   /**
    * emptyView and headerView are plain View fields, so bind enforces no type on them.
    */
   public final View emptyView;
   public final View headerView;
   public final EpoxyRecyclerView recyclerView;
   private final LocationSelectorView rootView;
   public final BackEditText locationselectorRibSearch;
   public final ConstraintLayout locationselectorRibSheet;

   private LocationSelectorBinding(LocationSelectorView rootView, View headerView, View emptyView, EpoxyRecyclerView recyclerView, BackEditText locationselectorRibSearch, ConstraintLayout locationselectorRibSheet) {
      this.rootView = rootView;
      this.headerView = headerView;
      this.emptyView = emptyView;
      this.recyclerView = recyclerView;
      this.locationselectorRibSearch = locationselectorRibSearch;
      this.locationselectorRibSheet = locationselectorRibSheet;
   }

   public static LocationSelectorBinding bind(View view) {
      int id = 2131362386;
      // This id is also looked up as dividerView in ScheduleOrderBinding; each search runs only
      // beneath the view passed to bind, so the two uses do not clash.
      View headerView = ViewBindings.findChildViewById(view, 2131362386);
      if (headerView != null) {
         id = 2131362640;
         View emptyView = ViewBindings.findChildViewById(view, 2131362640);
         if (emptyView != null) {
            id = 2131362641;
            // The list must be an EpoxyRecyclerView, not a plain RecyclerView, or the cast throws
            // ClassCastException.
            EpoxyRecyclerView recyclerView = (EpoxyRecyclerView)ViewBindings.findChildViewById(view, 2131362641);
            if (recyclerView != null) {
               id = 2131362642;
               BackEditText locationselectorRibSearch = (BackEditText)ViewBindings.findChildViewById(view, 2131362642);
               if (locationselectorRibSearch != null) {
                  id = 2131362643;
                  ConstraintLayout locationselectorRibSheet = (ConstraintLayout)ViewBindings.findChildViewById(view, 2131362643);
                  if (locationselectorRibSheet != null) {
                     return new LocationSelectorBinding((LocationSelectorView)view, headerView, emptyView, recyclerView, locationselectorRibSearch, locationselectorRibSheet);
                  }
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public LocationSelectorView getRoot() {
      return this.rootView;
   }
}
