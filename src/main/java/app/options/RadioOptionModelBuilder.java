/*
 * Chainable setter contract that RadioOptionEpoxyModel implements; each method returns the builder
 * so calls can be chained.
 */
package app.options;

import kotlin.jvm.functions.Function0;

public interface RadioOptionModelBuilder {
    RadioOptionModelBuilder setPrice(String price);

    RadioOptionModelBuilder setDescription(Function0 description);

    RadioOptionModelBuilder setIds(Number... ids);

    RadioOptionModelBuilder setName(String name);

    RadioOptionModelBuilder setChecked(boolean checked);
}
