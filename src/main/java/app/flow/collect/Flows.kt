/*
 * Bridges a coroutine Flow into an RxJava Observable. Each subscription launches a coroutine that
 * collects the flow and forwards every item to the emitter. It then ends the stream with
 * completion or an error.
 */
package app.flow.collect

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow

/**
 * The Observable is cold: nothing is collected until someone subscribes, and each subscriber
 * starts its own collection. The given context is added on top of Dispatchers.Unconfined.
 */
fun <T> Flow<T>.toObservable(context: CoroutineContext = EmptyCoroutineContext): Observable<T> =
    Observable.create { emitter ->
        collectInto(context, emitter)
    }

private fun <T> Flow<T>.collectInto(
    context: CoroutineContext,
    emitter: ObservableEmitter<T>
) {
    val coroutineScope = GlobalScope
    // Unconfined starts collecting on the subscribing thread. ATOMIC keeps the body from being
    // cancelled before it starts, so the emitter is always completed or failed.
    val job = coroutineScope.launch(Dispatchers.Unconfined + context, CoroutineStart.ATOMIC) {
        try {
            collect { emitter.onNext(it) }
            emitter.onComplete()
        } catch (e: Throwable) {
            // Cancellation completes the stream; other errors go to the emitter or, if it no longer accepts them, to the handler
            if (e !is CancellationException) {
                if (!emitter.tryOnError(e)) {
                    handleUndeliverableException(e, coroutineContext)
                }
            } else {
                emitter.onComplete()
            }
        }
    }
    // Ties the subscription's disposal to the launched job, so disposing can stop collection.
    emitter.setDisposable(JobDisposable(job))
}
