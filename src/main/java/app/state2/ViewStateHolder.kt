/*
 * Relays Boolean states through a PublishSubject, exposed read-only through getState, so
 * subscribers receive only values published after they subscribe.
 */
package app.state2

import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable

class ViewStateHolder {

    private val subject: PublishSubject<Boolean> = PublishSubject.create()

    fun getState(): Observable<Boolean> = subject.hide()

    fun publish(value: Boolean) {
        subject.onNext(value)
    }
}
