/*
 * Declares the chained setters of a section divider model builder: background resource, identifier
 * and span-size override, each returning the builder for further calls.
 */
package app.epoxy.models;

import com.airbnb.epoxy.EpoxyModel;

public interface SectionDividerModelBuilder {
    SectionDividerModelBuilder setBackgroundResource(int backgroundResource);

    SectionDividerModelBuilder setIdentifier(CharSequence identifier);

    SectionDividerModelBuilder setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

}
