/*
 * Chainable setters implemented by SearchResultEpoxyModel: an id, the AutocompletePrediction it
 * holds, and a Function1 listener.
 */
package com.lanroren.android.root.loggedin.home.locationselector.epoxy;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import kotlin.jvm.functions.Function1;

public interface PlaceResultModelBuilder {
    PlaceResultModelBuilder withId(CharSequence charSequence);

    PlaceResultModelBuilder searchResult(AutocompletePrediction autocompletePrediction);

    PlaceResultModelBuilder listener(Function1 listener);
}
