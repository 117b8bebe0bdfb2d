/*
 * Declares the chained setters of a titled model builder: background resource, title as a resource
 * or as text, identifier and span-size override, each returning the builder for further calls.
 */
package app.epoxy.models;

import com.airbnb.epoxy.EpoxyModel;

public interface TitledModelBuilder {
    TitledModelBuilder setBackgroundResource(int backgroundResource);

    TitledModelBuilder setTitleResource(int titleResource);

    TitledModelBuilder setIdentifier(CharSequence identifier);

    TitledModelBuilder setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    TitledModelBuilder setTitle(CharSequence title);

}
