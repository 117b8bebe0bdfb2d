package common

import io.reactivex.Notification
import io.reactivex.Observable

/**
 * Like switchMap, but each inner stream's items and its error arrive as notifications, so an
 * error ends only that inner stream and the outer stream keeps taking new items.
 */
fun <T, R> Observable<T>.switchMapMaterialized(mapper: (T) -> Observable<R>): Observable<Notification<R>> =
    switchMap { item -> mapper(item).materialize() }
