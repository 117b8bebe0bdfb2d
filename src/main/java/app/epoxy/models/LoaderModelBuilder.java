package app.epoxy.models;

import com.airbnb.epoxy.M_2;

/**
 * Setters return the builder so calls can be chained.
 */
public interface LoaderModelBuilder {
    LoaderModelBuilder setIdentifier(CharSequence identifier);

    LoaderModelBuilder setCallback(M_2 callback);

    LoaderModelBuilder setNumbers(Number... numbers);

}
