/*
 * Factory that builds the venue-menu listener from a SearchFragment by delegating to the search
 * module's provideVenueMenuFactory. Each get() reads the fragment provider and calls the module
 * again. The search component memoizes this factory, so the listener is made once per component. A
 * null from the module throws NullPointerException via checkNotNullFromProvides.
 */
package com.lanroren.android.root.loggedin.home.search;

import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_ProvideVenuesRouterFactory implements Factory<VenueMenuFragment.VenueMenuListener> {
  private final Provider searchFragmentProvider;

  public SearchModule_ProvideVenuesRouterFactory(Provider searchFragmentProvider) {
    this.searchFragmentProvider = searchFragmentProvider;
  }

  public static SearchModule_ProvideVenuesRouterFactory create(Provider searchFragmentProvider) {
    return new SearchModule_ProvideVenuesRouterFactory(searchFragmentProvider);
  }

  /**
   * The static form builds the listener straight from a fragment, without needing a Provider.
   */
  public static VenueMenuFragment.VenueMenuListener provideVenuesRouter(
      SearchFragment searchFragment) {
    return Preconditions.checkNotNullFromProvides(SearchViewBuilder.SearchModule.provideVenueMenuFactory(searchFragment));
  }

  @Override
  public VenueMenuFragment.VenueMenuListener get() {
    return provideVenuesRouter((SearchFragment) searchFragmentProvider.get());
  }
}
