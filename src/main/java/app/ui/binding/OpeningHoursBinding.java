/*
 * Binds seven TextViews, Monday to Sunday, under a LinearLayout root. bind looks them up in
 * weekday order and stops at the first day that is missing, throwing with that day's resource
 * name. Only when all seven are found does it build the binding. The public fields are final and
 * non-null on any instance that bind returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanroren.android.R;

/**
 * Binds the opening hours text of each weekday; each sits just after its day label in the same row.
 */
public final class OpeningHoursBinding implements ViewBinding {
  /**
   * Only a LinearLayout root is accepted, since bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView layoutVenueInfoMonday;

  @NonNull
  public final TextView layoutVenueInfoTuesday;

  @NonNull
  public final TextView layoutVenueInfoWednesday;

  @NonNull
  public final TextView layoutVenueInfoThursday;

  @NonNull
  public final TextView layoutVenueInfoFriday;

  @NonNull
  public final TextView layoutVenueInfoSaturday;

  @NonNull
  public final TextView layoutVenueInfoSunday;

  /**
   * Private, so it is reachable only from bind once all seven views were found.
   */
  private OpeningHoursBinding(@NonNull LinearLayout rootView, @NonNull TextView layoutVenueInfoMonday, @NonNull TextView layoutVenueInfoTuesday, @NonNull TextView layoutVenueInfoWednesday, @NonNull TextView layoutVenueInfoThursday, @NonNull TextView layoutVenueInfoFriday, @NonNull TextView layoutVenueInfoSaturday, @NonNull TextView layoutVenueInfoSunday) {
    this.rootView = rootView;
    this.layoutVenueInfoMonday = layoutVenueInfoMonday;
    this.layoutVenueInfoTuesday = layoutVenueInfoTuesday;
    this.layoutVenueInfoWednesday = layoutVenueInfoWednesday;
    this.layoutVenueInfoThursday = layoutVenueInfoThursday;
    this.layoutVenueInfoFriday = layoutVenueInfoFriday;
    this.layoutVenueInfoSaturday = layoutVenueInfoSaturday;
    this.layoutVenueInfoSunday = layoutVenueInfoSunday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpeningHoursBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Monday is looked up first, so a layout missing every day reports Monday.
      id = R.id.layout_venue_info_monday;
      TextView layoutVenueInfoMonday = ViewBindings.findChildViewById(rootView, id);
      if (layoutVenueInfoMonday == null) {
        break missingId;
      }

      // Tuesday is checked only after Monday was found, so a layout with Monday but no Tuesday
      // reports Tuesday.
      id = R.id.layout_venue_info_tuesday;
      TextView layoutVenueInfoTuesday = ViewBindings.findChildViewById(rootView, id);
      if (layoutVenueInfoTuesday == null) {
        break missingId;
      }

      id = R.id.layout_venue_info_wednesday;
      TextView layoutVenueInfoWednesday = ViewBindings.findChildViewById(rootView, id);
      if (layoutVenueInfoWednesday == null) {
        break missingId;
      }

      id = R.id.layout_venue_info_thursday;
      TextView layoutVenueInfoThursday = ViewBindings.findChildViewById(rootView, id);
      if (layoutVenueInfoThursday == null) {
        break missingId;
      }

      // Each day is looked up from rootView afresh, not from the previous day's view.
      id = R.id.layout_venue_info_friday;
      TextView layoutVenueInfoFriday = ViewBindings.findChildViewById(rootView, id);
      if (layoutVenueInfoFriday == null) {
        break missingId;
      }

      id = R.id.layout_venue_info_saturday;
      TextView layoutVenueInfoSaturday = ViewBindings.findChildViewById(rootView, id);
      if (layoutVenueInfoSaturday == null) {
        break missingId;
      }

      // Sunday is last, so it is reported only when the other six days are present.
      id = R.id.layout_venue_info_sunday;
      TextView layoutVenueInfoSunday = ViewBindings.findChildViewById(rootView, id);
      if (layoutVenueInfoSunday == null) {
        break missingId;
      }

      // The cast to LinearLayout follows all the lookups, so a missing day is reported before a
      // wrong root type.
      return new OpeningHoursBinding((LinearLayout) rootView, layoutVenueInfoMonday, layoutVenueInfoTuesday, layoutVenueInfoWednesday, layoutVenueInfoThursday, layoutVenueInfoFriday, layoutVenueInfoSaturday, layoutVenueInfoSunday);
    }
    // Reached only after a null lookup, with id set to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, in Android's package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
