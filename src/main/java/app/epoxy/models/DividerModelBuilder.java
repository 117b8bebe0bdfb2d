package app.epoxy.models;

import com.airbnb.epoxy.u_2;

/**
 * Setters return the builder so calls can be chained.
 */
public interface DividerModelBuilder {
    DividerModelBuilder setMargin(int margin);

    DividerModelBuilder setIdentifier(CharSequence identifier);

    DividerModelBuilder setSpanSizeOverride(u_2.b_2 spanSizeOverride);

}
