/*
 * Factory that assembles the search presenter from four providers: the component, the SearchView,
 * the SearchFragment and the FullScreenView. get() resolves each provider in that order, casts the
 * result, and passes all four to the search module's providePresenter. A null result throws
 * NullPointerException. The factory caches nothing, so every get() builds a new presenter; the
 * search component wraps it in DoubleCheck to keep a single instance.
 */
package com.lanroren.android.root.loggedin.home.search;

import com.lanroren.android.util.views.FullScreenView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory<VenueMenuPresenter> {
  private final Provider searchComponentProvider;

  private final Provider searchViewProvider;

  private final Provider searchFragmentProvider;

  private final Provider fullScreenViewProvider;

  /**
   * Providers are only stored, not resolved, so the factory can be built before any of its
   * dependencies exist.
   */
  public SearchPresenter_Factory(Provider searchComponentProvider, Provider searchViewProvider,
      Provider searchFragmentProvider, Provider fullScreenViewProvider) {
    this.searchComponentProvider = searchComponentProvider;
    this.searchViewProvider = searchViewProvider;
    this.searchFragmentProvider = searchFragmentProvider;
    this.fullScreenViewProvider = fullScreenViewProvider;
  }

  public static SearchPresenter_Factory create(Provider searchComponentProvider,
      Provider searchViewProvider, Provider searchFragmentProvider,
      Provider fullScreenViewProvider) {
    return new SearchPresenter_Factory(searchComponentProvider, searchViewProvider, searchFragmentProvider, fullScreenViewProvider);
  }

  /**
   * The parameter order matches the module method, and get() must cast its providers in this same
   * order.
   */
  public static VenueMenuPresenter providePresenter(SearchViewBuilder.Component searchComponent,
      SearchView view, SearchFragment presenter, FullScreenView fullScreenView) {
    return Preconditions.checkNotNullFromProvides(SearchViewBuilder.SearchModule.providePresenter(searchComponent, view, presenter, fullScreenView));
  }

  @Override
  public VenueMenuPresenter get() {
    return providePresenter((SearchViewBuilder.Component) searchComponentProvider.get(), (SearchView) searchViewProvider.get(), (SearchFragment) searchFragmentProvider.get(), (FullScreenView) fullScreenViewProvider.get());
  }
}
