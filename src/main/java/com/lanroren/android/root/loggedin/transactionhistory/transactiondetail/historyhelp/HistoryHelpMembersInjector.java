/*
 * Static setters write each dependency straight into a HistoryHelpInteractor field, and the help
 * component's injectMembers calls them. They do no null checks and leave that to the caller.
 */
package com.lanroren.android.root.loggedin.transactionhistory.transactiondetail.historyhelp;

import android.content.Context;

import com.brivobex.data.transaction.model.TransactionEntity;

import dagger.MembersInjector;

import events.AndroidEventsService;
import userstatus.UserStatusStream;

public abstract class HistoryHelpMembersInjector implements MembersInjector<HistoryHelpInteractor> {
  public static void injectNavigator(HistoryHelpInteractor instance,
      AndroidEventsService navigator) {
    instance.androidEventsService = navigator;
  }

  public static void injectContext(HistoryHelpInteractor instance, Context context) {
    instance.context = context;
  }

  public static void injectViewModel(HistoryHelpInteractor instance,
      HistoryHelpInteractor.HistoryHelpListener viewModel) {
    // The value is stored in the interactor's listener field; the component takes it from the
    // parent's listener().
    instance.listener = viewModel;
  }

  public static void injectSubComponent(HistoryHelpInteractor instance,
      HistoryHelpInteractor.HistoryHelpActions subComponent) {
    // Writes the interactor's presenter field; the component passes the view here.
    instance.presenter = subComponent;
  }

  public static void injectEntity(HistoryHelpInteractor instance, TransactionEntity entity) {
    instance.transaction = entity;
  }

  public static void injectFormatter(HistoryHelpInteractor instance,
      UserStatusStream formatter) {
    // The stream is stored in userStatusStream; the component takes it from the parent's
    // userStatusStream().
    instance.userStatusStream = formatter;
  }
}
