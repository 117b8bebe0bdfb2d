/*
 * Declares the chained setters of a loader model builder: an identifier, a bound callback and an
 * identifier built from numbers, each returning the builder.
 */
package app.epoxy.models;

import com.airbnb.epoxy.OnModelBoundListener;

public interface LoaderModelBuilder {
    LoaderModelBuilder setIdentifier(CharSequence identifier);

    LoaderModelBuilder setCallback(OnModelBoundListener callback);

    LoaderModelBuilder setNumbers(Number... numbers);

}
