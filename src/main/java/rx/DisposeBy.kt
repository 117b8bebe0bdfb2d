/*
 * Adds this subscription to the container; disposing the container disposes it too, and a
 * container already disposed disposes it at once.
 */
package rx

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Hands this subscription to the container that disposes it with the screen.
 */
fun Disposable.disposeBy(disposables: CompositeDisposable) {
    disposables.add(this)
}
