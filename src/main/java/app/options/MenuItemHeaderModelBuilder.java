package app.options;

import E7.l_2;

import com.airbnb.epoxy.OnModelBoundListener;

import core.ItemHolder;

import java.math.BigDecimal;

public interface MenuItemHeaderModelBuilder {
    /**
     * BigDecimal equality includes scale, so 1.0 and 1.00 differ.
     */
    MenuItemHeaderModelBuilder setPrice(BigDecimal price);

    /**
     * Quantity counts toward equality and the hash.
     */
    MenuItemHeaderModelBuilder setQuantity(int quantity);

    /**
     * The title only sets the model id.
     */
    MenuItemHeaderModelBuilder setTitle(CharSequence title);

    MenuItemHeaderModelBuilder setIcon(l_2 value);

    MenuItemHeaderModelBuilder setBoundListener(
            OnModelBoundListener<MenuItemHeaderEpoxyModel, ItemHolder> listener);

    MenuItemHeaderModelBuilder setDescription(String value);

    MenuItemHeaderModelBuilder setName(String value);
}
