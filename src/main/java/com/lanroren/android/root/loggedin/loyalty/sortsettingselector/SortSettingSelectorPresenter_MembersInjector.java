/*
 * Sets injected values straight into the interactor's fields, one static method per field, so
 * those fields must be reachable from this package. The component calls these in sequence from its
 * inject path.
 */
package com.lanroren.android.root.loggedin.loyalty.sortsettingselector;

import com.lanroren.android.root.loggedin.loyalty.SortSetting;

import events.AndroidEventsService;

import dagger.MembersInjector;

public abstract class SortSettingSelectorPresenter_MembersInjector implements MembersInjector<SortSettingSelectorInteractor> {
  public static void injectAndroidEventsService(SortSettingSelectorInteractor instance,
      AndroidEventsService androidEventsService) {
    instance.androidEventsService = androidEventsService;
  }

  public static void injectListener(SortSettingSelectorInteractor instance,
      SortSettingSelectorInteractor.Listener listener) {
    // Stores whatever listener is given, without a null check; the component checks before
    // calling.
    instance.listener = listener;
  }

  /**
   * The presenter field is filled with the selector view, which therefore implements
   * Presenter.
   */
  public static void injectPresenter(SortSettingSelectorInteractor instance,
      SortSettingSelectorInteractor.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSortSetting(SortSettingSelectorInteractor instance,
      SortSetting sortSetting) {
    // The sort setting lands in the interactor's field named setting.
    instance.setting = sortSetting;
  }
}
