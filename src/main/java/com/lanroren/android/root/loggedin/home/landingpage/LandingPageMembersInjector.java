/*
 * Static helpers, each of which writes one dependency straight into a field of a
 * LandingPageInteractor, with no null check and no return value. The landing page component calls
 * them one after another while injecting an interactor. The abstract class only groups these
 * static methods.
 */
package com.lanroren.android.root.loggedin.home.landingpage;

import com.brivobex.data.ads.AdsRepository;
import com.brivobex.data.carousel.CarouselRepository;

import dagger.MembersInjector;

public abstract class LandingPageMembersInjector implements MembersInjector<LandingPageInteractor> {
  public static void injectAdsRepository(LandingPageInteractor instance, AdsRepository adsRepository) {
    instance.adsRepository = adsRepository;
  }

  public static void injectNavigator(LandingPageInteractor instance, events.AndroidEventsService androidEventsService) {
    instance.androidEventsService = androidEventsService;
  }

  public static void injectCarouselRepository(LandingPageInteractor instance,
      CarouselRepository carouselRepository) {
    instance.carouselRepository = carouselRepository;
  }

  public static void injectPresenterModule(LandingPageInteractor instance,
      LandingPageInteractor.Listener listener) {
    instance.listener = listener;
  }

  public static void injectPresenterFactory(LandingPageInteractor instance, loyalty.LoyaltyStream presenterFactory) {
    instance.loyaltiesStream = presenterFactory;
  }

  public static void injectView(LandingPageInteractor instance, LandingPageContract view) {
    instance.presenter = view;
  }

  public static void injectTracker(LandingPageInteractor instance, scheduler.SchedulerProvider tracker) {
    instance.schedulerProvider = tracker;
  }

  public static void injectPageId(LandingPageInteractor instance, String pageId) {
    // The page id string goes into the interactor's tag field; the component supplies the value
    // given to the builder's setTag.
    instance.tag = pageId;
  }
}
