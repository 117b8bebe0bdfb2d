/*
 * Drives the sort-setting selector. While active, it registers for back presses, shows the
 * injected SortSetting as checked, and forwards the presenter's selection and close streams to the
 * Listener. All four fields are lateinit and filled by Dagger injection, so reading one before
 * injection throws. willResignActive disposes the subscriptions and removes the back listener,
 * which ends every route by which this interactor calls the Listener.
 */
package com.lanroren.android.root.loggedin.loyalty.sortsettingselector

import com.uber.rib.core.Interactor
import com.uber.rib.core.Bundle
import com.lanroren.android.root.loggedin.loyalty.SortSetting
import io.reactivex.disposables.CompositeDisposable
import events.AndroidEvents
import events.AndroidEventsService
import io.reactivex.rxkotlin.addTo
import io.reactivex.Observable
import javax.inject.Inject

class SortSettingSelectorInteractor : Interactor<SortSettingSelectorInteractor.Presenter, SortSettingSelectorRouter>() {

  @Inject
  lateinit var presenter: Presenter
  @Inject
  lateinit var listener: Listener
  @Inject
  lateinit var androidEventsService: AndroidEventsService
  @Inject
  lateinit var setting: SortSetting

  private val disposables = CompositeDisposable()

  // Back press first lets the presenter dismiss the sheet; only if it declines is the listener told to close.
  private val backListener = object : AndroidEvents.AndroidEventsListener {
    override fun onBackPressed(): Boolean {
      if (presenter.tryDismiss()) {
        return true
      }
      listener.onClose()
      return true
    }
  }

  override fun willResignActive() {
    super.willResignActive()
    disposables.dispose()
    androidEventsService.removeListener(backListener)
  }

  override fun didBecomeActive(view: Bundle?) {
    super.didBecomeActive(view)
    androidEventsService.addListener(backListener)
    // The initial setting is checked before the streams are subscribed, so the view records it as
    // the current choice rather than treating it as a user selection.
    presenter.showSetting(setting)
    presenter.settingSelections()
        .subscribe(listener::onSettingSelected)
        .addTo(disposables)
    presenter.close()
        .subscribe { listener.onClose() }
        .addTo(disposables)
  }

  interface Presenter {
    fun settingSelections(): Observable<SortSetting>
    fun showSetting(setting: SortSetting)
    fun tryDismiss(): Boolean
    fun close(): Observable<Unit>
  }

  interface Listener {
    fun onSettingSelected(setting: SortSetting)
    fun onClose()
  }
}
