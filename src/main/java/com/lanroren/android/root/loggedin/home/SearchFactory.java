/*
 * Supplies the search listener for the home graph by passing the HomeInteractor to
 * HomeModule.provideSearchCallback. get() reads the interactor provider on every call, and the
 * static provideSearch throws if the module returns null.
 */
package com.lanroren.android.root.loggedin.home;

import com.lanroren.android.root.loggedin.home.search.SearchFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchFactory implements Factory<SearchFragment.SearchListener> {
  private final Provider<HomeInteractor> workflowProvider;

  public SearchFactory(Provider<HomeInteractor> workflowProvider) {
    this.workflowProvider = workflowProvider;
  }

  @Override
  public SearchFragment.SearchListener get() {
    // The home component caches this result, so one search listener serves each component.
    return provideSearch(workflowProvider.get());
  }

  public static SearchFactory create(Provider<HomeInteractor> workflowProvider) {
    return new SearchFactory(workflowProvider);
  }

  public static SearchFragment.SearchListener provideSearch(HomeInteractor workflow) {
    return Preconditions.checkNotNullFromProvides(HomeScreenBuilder.HomeModule.provideSearchCallback(workflow));
  }
}
