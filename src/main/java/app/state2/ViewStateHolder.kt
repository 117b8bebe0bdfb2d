package app.state2

import io.reactivex.subjects.b_2
import reactive.Observable

class ViewStateHolder {

    /**
     * The subject is created empty, so subscribers get nothing until the first publish.
     */
    private val subject: b_2<Boolean> = b_2.f1()

    /**
     * Callers see only an observable view, so nothing outside this holder can push values.
     */
    fun getState(): Observable<Boolean> = subject.c0()

    fun publish(value: Boolean) {
        subject.c(value)
    }
}
