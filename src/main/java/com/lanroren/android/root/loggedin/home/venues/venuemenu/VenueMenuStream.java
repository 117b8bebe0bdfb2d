/*
 * Exposes a single raw RxJava Observable for subscribers to observe.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu;

import io.reactivex.Observable;

public interface VenueMenuStream {

    Observable observable();
}
