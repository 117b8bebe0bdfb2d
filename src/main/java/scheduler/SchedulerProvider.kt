/*
 * Abstracts RxJava schedulers and adds IoToUi, one transformer that works with Observable, Single
 * and Completable through compose. Implementations choose the schedulers; the transformer only
 * applies whatever io and ui return.
 */
package scheduler

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.CompletableTransformer
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer

/**
 * The RxJava schedulers the app works on, handed out by the root scope (see
 * com.lanroren.android.di.AppModule) so that they can be replaced where needed.
 */
interface SchedulerProvider {

    /** Network and disk work. */
    fun io(): Scheduler

    /** The main thread, for anything that touches views. */
    fun ui(): Scheduler

    fun computation(): Scheduler

    /** Subscribes on [io] and delivers on [ui]. */
    fun <T> applySchedulers(): IoToUi<T> = IoToUi(io(), ui())

    /**
     * A single class serves all three Rx types, so compose(applySchedulers()) works on each;
     * Completable ignores the type argument.
     */
    class IoToUi<T>(private val subscribeOn: Scheduler, private val observeOn: Scheduler) :
        ObservableTransformer<T, T>, SingleTransformer<T, T>, CompletableTransformer {

        // subscribeOn puts the upstream's subscription and work on io; observeOn moves every later
        // signal, errors included, to ui.
        override fun apply(upstream: Observable<T>): ObservableSource<T> =
            upstream.subscribeOn(subscribeOn).observeOn(observeOn)

        override fun apply(upstream: Single<T>): SingleSource<T> =
            upstream.subscribeOn(subscribeOn).observeOn(observeOn)

        override fun apply(upstream: Completable): CompletableSource =
            upstream.subscribeOn(subscribeOn).observeOn(observeOn)
    }
}
