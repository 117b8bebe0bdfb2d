package com.lanroren.android.root.loggedin.home

import reactive.Observable

class HomeEventRelay {
    /**
     * Both subjects stay private, so callers can only subscribe through the observe methods and
     * push through the emit methods.
     */
    private val unitSubject = io.reactivex.subjects.b_2.f1<Unit>()
    private val boolSubject = io.reactivex.subjects.a_2.f1<Boolean>()

    fun observeUnit(): Observable<Unit> = unitSubject.c0()
    fun observeBool(): Observable<Boolean> = boolSubject.c0()
    fun emitUnit() = unitSubject.c(Unit)
    fun emitBool(value: Boolean) = boolSubject.c(value)
}
