/*
 * Broadcasts Unit signals through a PublishSubject, so subscribers receive only the emits made
 * after they subscribe.
 */
package app.state

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class StateRelay {

    private val subject = PublishSubject.create<Unit>()

    fun getLatest(): Observable<Unit> = subject.hide()!!

    fun emit() { subject.onNext(Unit) }

}
