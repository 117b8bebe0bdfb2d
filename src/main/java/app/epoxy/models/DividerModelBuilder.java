/*
 * Declares the chained setters of a divider model builder: margin, identifier and span-size
 * override, each returning the builder.
 */
package app.epoxy.models;

import com.airbnb.epoxy.EpoxyModel;

public interface DividerModelBuilder {
    DividerModelBuilder setMargin(int margin);

    DividerModelBuilder setIdentifier(CharSequence identifier);

    DividerModelBuilder setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

}
