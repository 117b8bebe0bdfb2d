/*
 * Chainable setter contract for MenuItemHeaderEpoxyModel. Every method returns the builder, and
 * setBoundListener ties the callback type to that concrete model and holder.
 */
package app.options;

import kotlin.jvm.functions.Function1;

import com.airbnb.epoxy.OnModelBoundListener;

import java.math.BigDecimal;

public interface MenuItemHeaderModelBuilder {
    MenuItemHeaderModelBuilder setPrice(BigDecimal price);

    MenuItemHeaderModelBuilder setQuantity(int quantity);

    MenuItemHeaderModelBuilder setTitle(CharSequence title);

    MenuItemHeaderModelBuilder setIcon(Function1 value);

    MenuItemHeaderModelBuilder setBoundListener(
            OnModelBoundListener<MenuItemHeaderEpoxyModel, app.core.EpoxyViewHolder> listener);

    MenuItemHeaderModelBuilder setDescription(String value);

    MenuItemHeaderModelBuilder setName(String value);
}
