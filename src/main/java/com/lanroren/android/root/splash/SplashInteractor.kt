/*
 * Watches the presenter's splash events once it becomes active and reports each one to the done
 * listener; both fields are filled by the component's injection and must be set before
 * didBecomeActive runs.
 */
package com.lanroren.android.root.splash

import com.uber.rib.core.Bundle
import com.uber.rib.core.Interactor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class SplashInteractor : Interactor<SplashInteractor.SplashPresenter, SplashRouter>() {

    @Inject
    lateinit var presenter: SplashPresenter

    @Inject
    internal lateinit var splashDoneListener: SplashDoneListener

    private val disposables = CompositeDisposable()

    override fun didBecomeActive(view: Bundle?) {
        super.didBecomeActive(view)
        // Each emitted event calls onDone, so a presenter that emits twice reports done twice; the
        // subscription is kept in disposables.
        presenter.splashEvents.subscribe { splashDoneListener.onDone() }.addTo(disposables)
    }

    interface SplashPresenter {
        val splashEvents: Observable<Unit>
    }

    interface SplashDoneListener {
        fun onDone()
    }
}
