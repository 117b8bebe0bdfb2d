package com.lanroren.android.root.loggedin.home.venues.venuemenu;

public interface VenueMenuStream {

    /**
     * Single accessor for the stream. The cached relay in the component is returned under this
     * type.
     */
    a7.o_2 observable();
}
