package domain

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Runs the Completable made from the value and then emits the same value, e.g. to cache what was
 * fetched before handing it on.
 */
fun <T> Single<T>.flatMapCompletableAndReturn(completable: (T) -> Completable): Single<T> =
    flatMap { value -> completable(value).toSingleDefault(value) }
