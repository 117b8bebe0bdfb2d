package com.lanroren.android.root.loggedin.loyalty.sortsettingselector;

import com.lanroren.android.root.loggedin.loyalty.SortSetting;

import events.AndroidEventsService;

import dagger.MembersInjector;

/**
 * Field setters used by the component; they write package-visible fields directly and never check
 * for null.
 */
public abstract class SortSettingSelectorPresenter_MembersInjector implements MembersInjector<SortSettingSelectorPresenter> {
  public static void injectAndroidEventsService(SortSettingSelectorPresenter instance,
      AndroidEventsService androidEventsService) {
    instance.androidEventsService = androidEventsService;
  }

  public static void injectSortSettingsStream(SortSettingSelectorPresenter instance,
      SortSettingSelectorPresenter.SortSettingsStream sortSettingsStream) {
    instance.sortSettingsStream = sortSettingsStream;
  }

  /**
   * The listener field is filled with the selector view, which therefore implements
   * SortSettingSelectorListener.
   */
  public static void injectListener(SortSettingSelectorPresenter instance,
      SortSettingSelectorPresenter.SortSettingSelectorListener listener) {
    instance.listener = listener;
  }

  public static void injectSortSetting(SortSettingSelectorPresenter instance,
      SortSetting sortSetting) {
    instance.sortSetting = sortSetting;
  }
}
