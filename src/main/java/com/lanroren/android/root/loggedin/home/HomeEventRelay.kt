/*
 * Carries home-screen events: settings-open requests go out as one-shot pulses seen only by
 * current subscribers, while the location-enabled flag replays its latest value to new
 * subscribers.
 */
package com.lanroren.android.root.loggedin.home

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class HomeEventRelay {
    private val unitSubject = PublishSubject.create<Unit>()
    private val boolSubject = BehaviorSubject.create<Boolean>()

    fun openSettingsRequests(): Observable<Unit> = unitSubject.hide()
    fun locationEnabled(): Observable<Boolean> = boolSubject.hide()
    fun requestLocationSettings() = unitSubject.onNext(Unit)
    fun setLocationEnabled(value: Boolean) = boolSubject.onNext(value)
}
