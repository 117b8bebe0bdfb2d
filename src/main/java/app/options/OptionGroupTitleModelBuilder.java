/*
 * Chainable setter contract implemented by OptionGroupTitleEpoxyModel; min and max take boxed
 * Integer, so either may be null.
 */
package app.options;

public interface OptionGroupTitleModelBuilder {
    OptionGroupTitleModelBuilder setMinSatisfied(boolean minSatisfied);

    OptionGroupTitleModelBuilder setMin(Integer min);

    OptionGroupTitleModelBuilder setTitle(CharSequence title);

    OptionGroupTitleModelBuilder setMax(Integer max);

    OptionGroupTitleModelBuilder setName(String name);
}
