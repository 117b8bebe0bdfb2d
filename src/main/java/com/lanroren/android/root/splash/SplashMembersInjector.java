/*
 * Static setters that write the presenter and done listener into SplashInteractor's fields.
 * DaggerSplashComponent calls both during injection, and neither setter checks its value.
 */
package com.lanroren.android.root.splash;

import com.lanroren.android.root.splash.SplashInteractor.SplashDoneListener;
import com.lanroren.android.root.splash.SplashInteractor.SplashPresenter;

import dagger.MembersInjector;

public abstract class SplashMembersInjector implements MembersInjector<SplashInteractor> {

  public static void injectViewModel(SplashInteractor instance,
      SplashPresenter viewModel) {
    instance.presenter = viewModel;
  }

  public static void injectNavigator(SplashInteractor instance,
      SplashDoneListener navigator) {
    instance.splashDoneListener = navigator;
  }
}
