package app.options;

import E7.a_2;

/**
 * Each setter returns the builder, so calls can be chained.
 */
public interface RadioOptionModelBuilder {
    RadioOptionModelBuilder setPrice(String price);

    RadioOptionModelBuilder setDescription(a_2 description);

    /**
     * The numbers together form a single model id.
     */
    RadioOptionModelBuilder setIds(Number... ids);

    RadioOptionModelBuilder setName(String name);

    RadioOptionModelBuilder setChecked(boolean checked);
}
