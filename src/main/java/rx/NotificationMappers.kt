package rx

import io.reactivex.Completable
import io.reactivex.Notification
import io.reactivex.Observable

/**
 * Runs the completable of each item and emits how it ended, an error included, as a notification,
 * so that a failed item does not end the stream.
 */
fun <T> Observable<T>.flatMapCompletableToNotification(mapper: (T) -> Completable): Observable<Notification<Any>> =
    flatMap { item ->
        Completable.defer { mapper(item) }
            .toSingleDefault(Notification.createOnComplete<Any>())
            .onErrorReturn { Notification.createOnError(it) }
            .toObservable()
    }

/**
 * Switches to the observable of the latest item and emits its values and its error as
 * notifications, so that a failed item does not end the stream.
 */
fun <T, R> Observable<T>.switchMapToNotification(mapper: (T) -> Observable<R>): Observable<Notification<R>> =
    switchMap { item ->
        Observable.defer { mapper(item) }
            .map { Notification.createOnNext(it) }
            .onErrorReturn { Notification.createOnError(it) }
    }
