/*
 * Builds the linked-accounts screen's graph by hand in Dagger's generated style. A builder
 * collects a LinkedAccountsInteractor, a LinkedAccountsView and a LinkedAccountsDependencies
 * parent, and build() yields a component only once all three are set. The component lazily creates
 * one LinkedAccountsPresenter via LinkedAccountsPresenterFactory from itself, the view and the
 * interactor. Through LinkedAccountsMembersInjector, inject() fills the interactor with the view
 * and several parent objects. It also supplies a new Facebook and a new Google login provider each
 * time.
 */
package com.lanroren.android.root.loggedin.profile.linkedaccounts;

import com.uber.rib.core.Interactor;
import com.uber.rib.core.Interactor_MembersInjector;

import com.lanroren.android.root.loggedin.profile.linkedaccounts.LinkedAccountsScreen.LinkedAccountsComponent;
import com.lanroren.android.root.loggedin.profile.linkedaccounts.LinkedAccountsScreen.LinkedAccountsComponent.LinkedAccountsComponentBuilder;
import com.lanroren.android.root.loggedin.profile.linkedaccounts.LinkedAccountsScreen.LinkedAccountsDependencies;
import com.brivobex.authentication.provider.FacebookLoginProvider;
import com.brivobex.authentication.provider.GoogleLoginProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LinkedAccountsComponentFactory {
  private LinkedAccountsComponentFactory() {
  }

  public static LinkedAccountsComponentBuilder builder() {
    return new Builder();
  }

  /**
   * setInteractor, setView and setDependencies work in any order, and each later call replaces the
   * earlier value. Null arguments throw NullPointerException immediately.
   */
  private static final class Builder implements LinkedAccountsComponentBuilder {
    private LinkedAccountsInteractor target;

    private LinkedAccountsView linkedAccountsView;

    private LinkedAccountsDependencies parentComponent;

    @Override
    public LinkedAccountsComponent build() {
      // Checks run interactor, view, dependencies, and the first one missing raises
      // IllegalStateException.
      Preconditions.checkBuilderRequirement(target, LinkedAccountsInteractor.class);
      Preconditions.checkBuilderRequirement(linkedAccountsView, LinkedAccountsView.class);
      Preconditions.checkBuilderRequirement(parentComponent, LinkedAccountsDependencies.class);
      return new LinkedAccountsComponentImpl(parentComponent, target, linkedAccountsView);
    }

    @Override
    public Builder setInteractor(LinkedAccountsInteractor target) {
      this.target = Preconditions.checkNotNull(target);
      return this;
    }

    @Override
    public Builder setDependencies(
        LinkedAccountsDependencies parentComponent) {
      this.parentComponent = Preconditions.checkNotNull(parentComponent);
      return this;
    }

    @Override
    public Builder setView(LinkedAccountsView linkedAccountsView) {
      this.linkedAccountsView = Preconditions.checkNotNull(linkedAccountsView);
      return this;
    }
  }

  private static final class LinkedAccountsComponentImpl implements LinkedAccountsComponent {
    private final LinkedAccountsDependencies parentComponent;

    /**
     * Assigned by its initializer before the constructor body, so initialize can wrap it as the
     * component provider.
     */
    private final LinkedAccountsComponentImpl linkedAccountComponentImpl = this;

    private Provider<LinkedAccountsView> linkedAccountsViewInstanceProvider;

    private Provider<LinkedAccountsView> linkedAccountsViewProvider;

    private Provider<LinkedAccountsComponent> linkedAccountsComponentProvider;

    private Provider<LinkedAccountsInteractor> linkedAccountsInteractorProvider;

    private Provider<LinkedAccountsPresenter> linkedAccountsPresenterProvider;

    private LinkedAccountsComponentImpl(LinkedAccountsDependencies parentComponent,
        LinkedAccountsInteractor target, LinkedAccountsView linkedAccountsView) {

      this.parentComponent = parentComponent;
      initialize(parentComponent, target, linkedAccountsView);
    }

    /**
     * Creates a new provider on each call from the parent's context() and getAuthApi(), failing
     * with NullPointerException if either is null. Nothing caches it, so each injection gets its
     * own instance.
     */
    private FacebookLoginProvider createFacebookLoginProvider() {
      return new FacebookLoginProvider(Preconditions.checkNotNullFromComponent(parentComponent.context()), Preconditions.checkNotNullFromComponent(parentComponent.getAuthApi()));
    }

    /**
     * Built the same way as the Facebook provider, re-reading context() and getAuthApi() from the
     * parent.
     */
    private GoogleLoginProvider createGoogleLoginProvider() {
      return new GoogleLoginProvider(Preconditions.checkNotNullFromComponent(parentComponent.context()), Preconditions.checkNotNullFromComponent(parentComponent.getAuthApi()));
    }

    private void initialize(final LinkedAccountsDependencies parentComponent,
        final LinkedAccountsInteractor target, final LinkedAccountsView linkedAccountsView) {
      this.linkedAccountsViewInstanceProvider = InstanceFactory.create(linkedAccountsView);
      // The view also serves as the interactor's presenter.
      this.linkedAccountsViewProvider = DoubleCheck.provider(linkedAccountsViewInstanceProvider);
      this.linkedAccountsComponentProvider = InstanceFactory.create(linkedAccountComponentImpl);
      this.linkedAccountsInteractorProvider = InstanceFactory.create(target);
      // DoubleCheck memoizes the factory, so the first getPresenter() builds the presenter and
      // later calls return that same object.
      this.linkedAccountsPresenterProvider = DoubleCheck.provider(LinkedAccountsPresenterFactory.create(linkedAccountsComponentProvider, linkedAccountsViewInstanceProvider, linkedAccountsInteractorProvider));
    }

    @Override
    public LinkedAccountsPresenter getPresenter() {
      return linkedAccountsPresenterProvider.get();
    }

    public void injectLinkedAccounts(LinkedAccountsInteractor linkedAccountsInteractor) {
      injectLinkedAccountsInteractor(linkedAccountsInteractor);
    }

    @Override
    public void inject(Interactor linkedAccountsInteractor) {
      // Throws ClassCastException for any Interactor other than a LinkedAccountsInteractor.
      injectLinkedAccounts((LinkedAccountsInteractor) linkedAccountsInteractor);
    }

    /**
     * Fields are written in this order, so a null from a parent method throws NullPointerException
     * with earlier fields already set. Each call re-reads the parent and builds fresh login
     * providers, so injecting twice replaces them all.
     */
    private LinkedAccountsInteractor injectLinkedAccountsInteractor(
        LinkedAccountsInteractor instance) {
      // The view becomes both the RIBs Interactor base presenter and the interactor's own
      // presenter field.
      Interactor_MembersInjector.injectPresenter(instance, linkedAccountsViewProvider.get());
      LinkedAccountsMembersInjector.injectPresenter(instance, linkedAccountsViewProvider.get());
      LinkedAccountsMembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(parentComponent.schedulerProvider()));
      // Three parent methods pair with differently named setters. getSessionManager() goes through
      // injectNavigator, getLocalStorage() through injectSettings and getNetworkConfig() through
      // injectLoginHelper, which store into androidEventsService, userStatusStream and
      // refreshUserStream.
      LinkedAccountsMembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(parentComponent.getSessionManager()));
      LinkedAccountsMembersInjector.injectUserRepository(instance, Preconditions.checkNotNullFromComponent(parentComponent.getUserRepository()));
      LinkedAccountsMembersInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(parentComponent.getLocalStorage()));
      LinkedAccountsMembersInjector.injectLoginHelper(instance, Preconditions.checkNotNullFromComponent(parentComponent.getNetworkConfig()));
      LinkedAccountsMembersInjector.injectFacebookLoginProvider(instance, createFacebookLoginProvider());
      LinkedAccountsMembersInjector.injectGoogleLoginProvider(instance, createGoogleLoginProvider());
      // The refresh listener is set last, after both login providers have been created.
      LinkedAccountsMembersInjector.injectViewModel(instance, Preconditions.checkNotNullFromComponent(parentComponent.getRefreshListener()));
      return instance;
    }
  }
}
