/*
 * Holds the views of a schedule-order screen rooted in a ScheduleOrderView: four plain View
 * containers, five TextViews, two RadioButtons and a TimePicker. bind searches beneath the root
 * for these twelve children in a fixed order, casting each to its declared type. It constructs the
 * binding only when every lookup succeeds. Otherwise control falls out of the nested checks, and a
 * NullPointerException names the first id that was not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.scheduleorder.ScheduleOrderView;

public final class ScheduleOrderBinding implements ViewBinding {
   /**
    * dividerView, headerView, startRow and endRow are plain View, so bind places no type
    * requirement on those ids.
    */
   public final View dividerView;
   public final TextView endLabel;
   public final RadioButton endRadio;
   public final View endRow;
   public final TextView footerText;
   public final View headerView;
   public final TextView noteText;
   private final ScheduleOrderView rootView;
   public final View startRow;
   public final TextView startLabel;
   public final RadioButton startRadio;
   public final TextView timeLabel;
   public final TimePicker timePicker;

   /**
    * Five TextView and two RadioButton parameters share types, so keeping the call in bind in this
    * exact order is what ties each field to the right id.
    */
   private ScheduleOrderBinding(ScheduleOrderView rootView, View headerView, View dividerView, View startRow, View endRow, TextView startLabel, TextView endLabel, RadioButton startRadio, TextView timeLabel, TimePicker timePicker, RadioButton endRadio, TextView noteText, TextView footerText) {
      this.rootView = rootView;
      this.headerView = headerView;
      this.dividerView = dividerView;
      this.startRow = startRow;
      this.endRow = endRow;
      this.startLabel = startLabel;
      this.endLabel = endLabel;
      this.startRadio = startRadio;
      this.timeLabel = timeLabel;
      this.timePicker = timePicker;
      this.endRadio = endRadio;
      this.noteText = noteText;
      this.footerText = footerText;
   }

   public static ScheduleOrderBinding bind(View view) {
      int id = 2131362028;
      // This is the first lookup; if headerView is absent, no other child is looked up and the
      // error names this id.
      View headerView = ViewBindings.findChildViewById(view, 2131362028);
      if (headerView != null) {
         id = 2131362386;
         // The same id serves as headerView in LocationSelectorBinding; each lookup is scoped to
         // the view passed in, so the reuse has no effect here.
         View dividerView = ViewBindings.findChildViewById(view, 2131362386);
         if (dividerView != null) {
            id = 2131362708;
            View startRow = ViewBindings.findChildViewById(view, 2131362708);
            if (startRow != null) {
               id = 2131362709;
               View endRow = ViewBindings.findChildViewById(view, 2131362709);
               if (endRow != null) {
                  id = 2131363240;
                  TextView startLabel = (TextView)ViewBindings.findChildViewById(view, 2131363240);
                  if (startLabel != null) {
                     id = 2131363241;
                     TextView endLabel = (TextView)ViewBindings.findChildViewById(view, 2131363241);
                     if (endLabel != null) {
                        id = 2131363242;
                        RadioButton startRadio = (RadioButton)ViewBindings.findChildViewById(view, 2131363242);
                        if (startRadio != null) {
                           id = 2131363243;
                           TextView timeLabel = (TextView)ViewBindings.findChildViewById(view, 2131363243);
                           if (timeLabel != null) {
                              id = 2131363244;
                              // The TimePicker lookup sits between the two radio buttons, so a
                              // missing or mistyped picker stops the method before endRadio is
                              // checked.
                              TimePicker timePicker = (TimePicker)ViewBindings.findChildViewById(view, 2131363244);
                              if (timePicker != null) {
                                 id = 2131363245;
                                 RadioButton endRadio = (RadioButton)ViewBindings.findChildViewById(view, 2131363245);
                                 if (endRadio != null) {
                                    id = 2131363472;
                                    TextView noteText = (TextView)ViewBindings.findChildViewById(view, 2131363472);
                                    if (noteText != null) {
                                       id = 2131363474;
                                       TextView footerText = (TextView)ViewBindings.findChildViewById(view, 2131363474);
                                       if (footerText != null) {
                                          // The root itself must be a ScheduleOrderView for this
                                          // cast to pass.
                                          return new ScheduleOrderBinding((ScheduleOrderView)view, headerView, dividerView, startRow, endRow, startLabel, endLabel, startRadio, timeLabel, timePicker, endRadio, noteText, footerText);
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // id holds the last lookup attempted, which is the one that returned null.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public ScheduleOrderView getRoot() {
      return this.rootView;
   }
}
