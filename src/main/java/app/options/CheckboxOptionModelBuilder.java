/*
 * Chainable setter contract that CheckboxOptionEpoxyModel implements; each method returns the
 * builder so calls can be strung together.
 */
package app.options;

import kotlin.jvm.functions.Function0;

public interface CheckboxOptionModelBuilder {
    CheckboxOptionModelBuilder setPrice(String price);

    CheckboxOptionModelBuilder setDescription(Function0 description);

    CheckboxOptionModelBuilder setIds(Number... ids);

    CheckboxOptionModelBuilder setName(String name);

    CheckboxOptionModelBuilder setChecked(boolean checked);
}
