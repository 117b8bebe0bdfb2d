package com.lanroren.android.root.loggedin.home.locationselector.epoxy;

import com.google.android.libraries.places.api.model.AutocompletePrediction;

/**
 * Every method returns this builder type, so calls chain.
 */
public interface PlaceResultModelBuilder {
    PlaceResultModelBuilder withId(CharSequence charSequence);

    PlaceResultModelBuilder withSearchResult(AutocompletePrediction autocompletePrediction);

    PlaceResultModelBuilder withSelectListener(E7.l_2 listener);
}
