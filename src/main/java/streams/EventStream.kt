package streams

import io.reactivex.Observable

/**
 * The events a view reports, such as taps and requests.
 */
typealias EventStream<T> = Observable<T>
