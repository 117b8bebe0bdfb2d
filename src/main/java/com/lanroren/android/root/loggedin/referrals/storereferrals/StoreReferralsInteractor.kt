/*
 * Drives the store-referral screen: while active, it pushes referral config to the view and turns
 * each form submission from the view into a repository call. It reports loading, success and
 * failure back through the view. All subscriptions share one CompositeDisposable, which is
 * disposed when the interactor resigns.
 */
package com.lanroren.android.root.loggedin.referrals.storereferrals

import com.uber.rib.core.Interactor
import com.uber.rib.core.Bundle
import common.AddDeliveryAddressView2
import common.LoadingOptions
import scheduler.SchedulerProvider
import io.reactivex.Observable
import com.brivobex.data.config.ReferralConfig
import com.brivobex.data.storereferral.StoreReferralRepository
import com.brivobex.data.storereferral.entity.StoreReferralEntity
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import io.reactivex.rxkotlin.addTo
import config.ConfigStream

class StoreReferralsInteractor : Interactor<StoreReferralsInteractor.StoreReferralsContractView, StoreReferralsRouter>() {
    /**
     * The view implements this contract, and showLoading and showError come from
     * AddDeliveryAddressView2, since the view overrides them while this interface does not declare
     * them.
     */
    interface StoreReferralsContractView : AddDeliveryAddressView2 {
        fun applyConfig(config: ReferralConfig)

        fun observeSubmissions(): Observable<StoreReferralEntity>

        fun showSuccess()
    }

    @Inject
    lateinit var presenter: StoreReferralsContractView

    @Inject
    lateinit var configStream: ConfigStream

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var storeReferralRepository: StoreReferralRepository

    private val disposables = CompositeDisposable()

    override fun didBecomeActive(view: Bundle?) {
        super.didBecomeActive(view)
        configStream.getReferralStream().subscribe(presenter::applyConfig).addTo(disposables)
        // Each emitted entity starts its own request, so a second submission while one is pending
        // starts a second request.
        presenter.observeSubmissions().subscribe { submitReferral(it) }.addTo(disposables)
    }

    override fun willResignActive() {
        super.willResignActive()
        disposables.dispose()
    }

    private fun submitReferral(entity: StoreReferralEntity) {
        // On failure, doOnError clears the loading state first and then presenter.showError runs,
        // which re-enables the form fields. observeOn(ui) follows the scheduler transformer, so
        // these callbacks and the presenter calls run on the UI thread.
        storeReferralRepository.referStore(entity)
            .compose(schedulerProvider.applySchedulers<Unit>())
            .observeOn(schedulerProvider.ui())
            .doOnSubscribe { showLoadingStart() }
            .doOnError { onSubmitFailed(it) }
            .doOnComplete { hideLoading() }
            .subscribe(
                { notifySuccess() },
                presenter::showError
            ).addTo(disposables)
    }

    private fun showLoadingStart() {
        presenter.showLoading(LoadingOptions(isLoading = true))
    }

    /**
     * The throwable is not used here, because the error itself reaches presenter.showError through
     * the subscriber.
     */
    private fun onSubmitFailed(throwable: Throwable) {
        presenter.showLoading(LoadingOptions(isLoading = false))
    }

    private fun hideLoading() {
        presenter.showLoading(LoadingOptions(isLoading = false))
    }

    private fun notifySuccess() {
        presenter.showSuccess()
    }
}
