/*
 * Holds typed references to the children of an add-delivery-address screen whose root is an
 * AddDeliveryAddressView. Those children are a save button, five text input layouts each paired
 * with its edit text (street, city, postcode, notes, name) and a toolbar. The constructor is
 * private, so the static bind method is the only way to build an instance. bind resolves every
 * child by resource id beneath the given root in a fixed order, and either returns a fully
 * populated binding or throws. Callers then read the public final fields or getRoot, and no field
 * changes after construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.adddeliveryaddress.AddDeliveryAddressView;
import com.lanroren.android.util.views.BrivoBexToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class AddDeliveryAddressBinding implements ViewBinding {
   public final TextInputEditText cityInput;
   public final TextInputLayout cityLayout;
   public final TextInputEditText nameInput;
   public final TextInputLayout nameLayout;
   public final TextInputEditText notesInput;
   public final TextInputLayout notesLayout;
   public final TextInputEditText postcodeInput;
   public final TextInputLayout postcodeLayout;
   /**
    * rootView is private and reached only through getRoot, which returns it with its concrete
    * AddDeliveryAddressView type rather than plain View.
    */
   private final AddDeliveryAddressView rootView;
   public final Button saveButton;
   public final TextInputEditText streetInput;
   public final TextInputLayout streetLayout;
   public final BrivoBexToolbar toolbar;

   /**
    * Every field is assigned once here from values that bind has already checked to be non-null,
    * so a constructed binding never holds a null child.
    */
   private AddDeliveryAddressBinding(AddDeliveryAddressView rootView, Button saveButton, TextInputEditText streetInput, TextInputLayout streetLayout, TextInputEditText cityInput, TextInputLayout cityLayout, TextInputEditText postcodeInput, TextInputLayout postcodeLayout, TextInputEditText notesInput, TextInputLayout notesLayout, BrivoBexToolbar toolbar, TextInputEditText nameInput, TextInputLayout nameLayout) {
      this.rootView = rootView;
      this.saveButton = saveButton;
      this.streetInput = streetInput;
      this.streetLayout = streetLayout;
      this.cityInput = cityInput;
      this.cityLayout = cityLayout;
      this.postcodeInput = postcodeInput;
      this.postcodeLayout = postcodeLayout;
      this.notesInput = notesInput;
      this.notesLayout = notesLayout;
      this.toolbar = toolbar;
      this.nameInput = nameInput;
      this.nameLayout = nameLayout;
   }

   public static AddDeliveryAddressBinding bind(View view) {
      // id always holds the resource id of the lookup about to run, so when a lookup returns null
      // the code after the nested ifs reports that id; for example, if the save button and street
      // input are found but the street layout is not, id is still 2131361868 when control falls
      // out.
      int id = 2131361866;
      // Each lookup searches beneath view and casts to the expected widget type; a child that
      // exists with a different class makes the cast throw ClassCastException instead of reaching
      // the missing-view message.
      Button saveButton = (Button)ViewBindings.findChildViewById(view, 2131361866);
      if (saveButton != null) {
         id = 2131361867;
         TextInputEditText streetInput = (TextInputEditText)ViewBindings.findChildViewById(view, 2131361867);
         if (streetInput != null) {
            id = 2131361868;
            TextInputLayout streetLayout = (TextInputLayout)ViewBindings.findChildViewById(view, 2131361868);
            if (streetLayout != null) {
               id = 2131361869;
               TextInputEditText cityInput = (TextInputEditText)ViewBindings.findChildViewById(view, 2131361869);
               if (cityInput != null) {
                  id = 2131361870;
                  TextInputLayout cityLayout = (TextInputLayout)ViewBindings.findChildViewById(view, 2131361870);
                  if (cityLayout != null) {
                     id = 2131361871;
                     TextInputEditText postcodeInput = (TextInputEditText)ViewBindings.findChildViewById(view, 2131361871);
                     if (postcodeInput != null) {
                        id = 2131361872;
                        TextInputLayout postcodeLayout = (TextInputLayout)ViewBindings.findChildViewById(view, 2131361872);
                        if (postcodeLayout != null) {
                           id = 2131361873;
                           TextInputEditText notesInput = (TextInputEditText)ViewBindings.findChildViewById(view, 2131361873);
                           if (notesInput != null) {
                              id = 2131361874;
                              TextInputLayout notesLayout = (TextInputLayout)ViewBindings.findChildViewById(view, 2131361874);
                              if (notesLayout != null) {
                                 id = 2131361875;
                                 // The toolbar is the app's BrivoBexToolbar, not the Custom variant
                                 // used on the linked-accounts screen; the cast depends on the
                                 // layout's class.
                                 BrivoBexToolbar toolbar = (BrivoBexToolbar)ViewBindings.findChildViewById(view, 2131361875);
                                 if (toolbar != null) {
                                    id = 2131361876;
                                    TextInputEditText nameInput = (TextInputEditText)ViewBindings.findChildViewById(view, 2131361876);
                                    if (nameInput != null) {
                                       id = 2131361877;
                                       TextInputLayout nameLayout = (TextInputLayout)ViewBindings.findChildViewById(view, 2131361877);
                                       if (nameLayout != null) {
                                          // The root itself is cast to AddDeliveryAddressView, so
                                          // binding a view of any other class fails here even when
                                          // every child was found.
                                          return new AddDeliveryAddressBinding((AddDeliveryAddressView)view, saveButton, streetInput, streetLayout, cityInput, cityLayout, postcodeInput, postcodeLayout, notesInput, notesLayout, toolbar, nameInput, nameLayout);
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

      // Reached only when some lookup returned null; getResourceName turns the recorded id into
      // its package:type/name form for the message, and throws Resources.NotFoundException instead
      // if the id is not a known resource.
      String resourceName = view.getResources().getResourceName(id);
      // Only the first missing child is reported, because the nested checks stop at the first
      // null.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public AddDeliveryAddressView getRoot() {
      return this.rootView;
   }
}
