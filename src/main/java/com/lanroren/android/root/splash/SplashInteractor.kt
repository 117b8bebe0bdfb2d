package com.lanroren.android.root.splash

import F6.b_2
import F6.h_2
import a7.o_2
import disposables.a_2
import s7.a
import javax.inject.Inject

internal class SplashInteractor : h_2<SplashInteractor.SplashPresenter, SplashRouter>() {

    @Inject
    lateinit var presenter: SplashPresenter

    @Inject
    internal lateinit var splashDoneListener: SplashDoneListener

    private val disposables = a_2()

    /**
     * presenter and splashDoneListener must be injected before this runs, or lateinit access
     * throws.
     */
    override fun j2(view: b_2?) {
        super.j2(view)
        presenter.splashEvents.e { splashDoneListener.onDone() }.a(disposables)
    }

    /**
     * Implemented by SplashView.
     */
    interface SplashPresenter {
        val splashEvents: o_2<Unit>
    }

    interface SplashDoneListener {
        fun onDone()
    }
}
