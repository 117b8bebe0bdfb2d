package app.state

import a7.o_2
import io.reactivex.subjects.b_2

class StateRelay {

    private val subject = b_2.f1<Unit>()

    /**
     * The non-null assertion throws if the call returns null.
     */
    fun getLatest(): o_2<Unit> = subject.c0()!!

    fun emit() { subject.c(Unit) }

}
