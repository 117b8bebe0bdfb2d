/*
 * Builds the menu's MenuRouter from four inputs: the component itself, the menu view, the
 * full-screen view and the interactor. get reads all four providers and hands them to
 * MenuBuilder.MenuModule.providePresenter, whose result must not be null.
 */
package com.lanroren.android.root.loggedin.menu;

import com.lanroren.android.util.views.FullScreenView;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MenuPresenterFactory implements Factory<MenuRouter> {
  private final Provider<MenuBuilder.MenuComponent> componentProvider;

  private final Provider<MenuView> viewProvider;

  /**
   * In the menu component this is ViewsProvider, which asks the parent dependencies for the
   * full-screen view on each get.
   */
  private final Provider<FullScreenView> fullScreenViewProvider;

  private final Provider<MenuInteractor> interactorProvider;

  public MenuPresenterFactory(Provider<MenuBuilder.MenuComponent> componentProvider,
      Provider<MenuView> viewProvider, Provider<FullScreenView> fullScreenViewProvider,
      Provider<MenuInteractor> interactorProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.fullScreenViewProvider = fullScreenViewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MenuRouter get() {
    // Reads the four providers in argument order on each call and builds a new router; the
    // component caches it with DoubleCheck, so this runs on the first getComponent only.
    return providePresenter(componentProvider.get(), viewProvider.get(), fullScreenViewProvider.get(), interactorProvider.get());
  }

  public static MenuPresenterFactory create(
      Provider<MenuBuilder.MenuComponent> componentProvider, Provider<MenuView> viewProvider,
      Provider<FullScreenView> fullScreenViewProvider,
      Provider<MenuInteractor> interactorProvider) {
    return new MenuPresenterFactory(componentProvider, viewProvider, fullScreenViewProvider, interactorProvider);
  }

  /**
   * Static form used when the four values are already at hand; the module's result passes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static MenuRouter providePresenter(MenuBuilder.MenuComponent component, MenuView view,
      FullScreenView fullScreens, MenuInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(MenuBuilder.MenuModule.providePresenter(component, view, fullScreens, interactor));
  }
}
