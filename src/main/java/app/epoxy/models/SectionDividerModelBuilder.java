package app.epoxy.models;

import com.airbnb.epoxy.u_2;

/**
 * Setters return the builder so calls can be chained.
 */
public interface SectionDividerModelBuilder {
    SectionDividerModelBuilder setBackgroundResource(int backgroundResource);

    SectionDividerModelBuilder setIdentifier(CharSequence identifier);

    SectionDividerModelBuilder setSpanSizeOverride(u_2.b_2 spanSizeOverride);

}
