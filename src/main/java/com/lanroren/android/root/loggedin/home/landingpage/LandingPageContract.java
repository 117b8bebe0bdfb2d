package com.lanroren.android.root.loggedin.home.landingpage;

import com.brivobex.data.ads.entity.LandingPageEntity;

import java.util.List;
import io.reactivex.Observable;

/**
 * The view side of the landing page. The component hands the view to the interactor, which keeps
 * it in its presenter field.
 */
public interface LandingPageContract {
  void showLandingPage(LandingPageEntity landingPageEntity, List<Object> epoxyModels);

  void showEmptyState();

  Observable bannerClicks();

  Observable adClicks();

  void onRefresh();

  Observable retryClicks();

  void showErrorState();

  void showAds(List list);

  void showCarousel(List list);

  void hideLoading();

  void hideError();

  void showMessage(String str);
}
