/*
 * Lists what the landing page view must offer the interactor that receives it. It shows the page
 * with its venues, the empty, loading, unavailable, loyalty, venue and error states, and hides
 * loading. It also exposes browse all clicks, retry clicks and venue selections as RxJava
 * Observables.
 */
package com.lanroren.android.root.loggedin.home.landingpage;

import com.brivobex.data.ads.entity.LandingPageEntity;

import com.brivobex.data.loyalty.entity.LoyaltyEntity;
import com.brivobex.data.venue.entity.VenueEntity;

import java.util.List;
import io.reactivex.Observable;

public interface LandingPageContract {
  void showLandingPage(LandingPageEntity landingPageEntity, List<VenueEntity> venues);

  void showEmptyState();

  Observable<kotlin.Unit> getBrowseAllClicks();

  Observable<VenueEntity> getVenueSelections();

  void showLoading();

  Observable<kotlin.Unit> getRetryClicks();

  void showUnavailable();

  void showLoyalty(List<LoyaltyEntity> loyalty);

  void showVenues(List<VenueEntity> venues);

  void hideLoading();

  void showVenuesLoading();

  void showError(String message);
}
