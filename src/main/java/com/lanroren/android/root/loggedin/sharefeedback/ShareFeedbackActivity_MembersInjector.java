/*
 * Static setters that write ShareFeedbackInteractor's package-visible fields one at a time, in the
 * order DaggerShareFeedbackComponent's injectMembers calls them. None checks its argument; they
 * rely on that caller's null checks.
 */
package com.lanroren.android.root.loggedin.sharefeedback;

import android.content.Context;

import config.ConfigStream;
import dagger.MembersInjector;
import events.AndroidEventsService;
import scheduler.SchedulerProvider;
import userstatus.UserStatusStream;

public abstract class ShareFeedbackActivity_MembersInjector implements MembersInjector<ShareFeedbackInteractor> {
  public static void injectFeedbackRepository(ShareFeedbackInteractor instance,
      AndroidEventsService androidEventsService) {
    instance.androidEventsService = androidEventsService;
  }

  public static void injectAnalytics(ShareFeedbackInteractor instance, ConfigStream analytics) {
    instance.configStream = analytics;
  }

  public static void injectContext(ShareFeedbackInteractor instance, Context context) {
    instance.context = context;
  }

  public static void injectListener(ShareFeedbackInteractor instance,
      ShareFeedbackInteractor.ShareFeedbackListener listener) {
    // No null check here; DaggerShareFeedbackComponent rejects a null listener before calling.
    instance.listener = listener;
  }

  public static void injectPresenter(ShareFeedbackInteractor instance,
      ShareFeedbackInteractor.ShareFeedbackPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator(ShareFeedbackInteractor instance,
      SchedulerProvider navigator) {
    // The SchedulerProvider is stored in the analytics field.
    instance.analytics = navigator;
  }

  public static void injectPreferenceHelper(ShareFeedbackInteractor instance,
      UserStatusStream preferenceHelper) {
    // The UserStatusStream is stored in configService; the component takes it from its
    // dependency's configStore().
    instance.configService = preferenceHelper;
  }
}
