/*
 * Builds the friend referrals screen's object graph. The builder method setParentComponent stores
 * the interactor and setDependencies stores the parent component, and build() requires both plus
 * the view. The component caches one router, built from itself, the view and the interactor. On
 * inject it sets the interactor's presenter, config stream and user status stream, reading the
 * last two from the parent at that moment.
 */
package com.lanroren.android.root.loggedin.referrals.friendreferrals;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;
import static dagger.internal.Preconditions.checkNotNullFromComponent;

import com.uber.rib.core.Interactor;
import com.uber.rib.core.Interactor_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerFriendReferralsComponent {
  private DaggerFriendReferralsComponent() {
  }

  // Each call returns a new builder with no values set.
  public static FriendReferralsBuilder.Component.Builder builder() {
    return new FriendReferralsComponentBuilder();
  }

  private static final class FriendReferralsComponentBuilder implements FriendReferralsBuilder.Component.Builder {
    private FriendReferralsInteractor module;

    private FriendReferralsView view;

    private FriendReferralsBuilder.ParentComponent dependencies;

    @Override
    public FriendReferralsBuilder.Component build() {
      // Throws IllegalStateException naming the missing type if the interactor, view or parent was
      // never set.
      checkBuilderRequirement(module, FriendReferralsInteractor.class);
      checkBuilderRequirement(view, FriendReferralsView.class);
      checkBuilderRequirement(dependencies, FriendReferralsBuilder.ParentComponent.class);
      return new FriendReferralsComponentImpl(dependencies, module, view);
    }

    @Override
    public FriendReferralsComponentBuilder setParentComponent(FriendReferralsInteractor interactor) {
      // Despite the method name, the value stored here is the interactor, later passed to the
      // component as the module.
      this.module = checkNotNull(interactor);
      return this;
    }

    @Override
    public FriendReferralsComponentBuilder setDependencies(FriendReferralsBuilder.ParentComponent dependencies) {
      this.dependencies = checkNotNull(dependencies);
      return this;
    }

    @Override
    public FriendReferralsComponentBuilder setView(FriendReferralsView view) {
      this.view = checkNotNull(view);
      return this;
    }
  }

  private static final class FriendReferralsComponentImpl implements FriendReferralsBuilder.Component {
    private final FriendReferralsBuilder.ParentComponent dependencies;

    /**
     * Assigned by a field initializer before the constructor body, so initialize() can wrap it.
     */
    private final FriendReferralsComponentImpl self = this;

    private Provider<FriendReferralsView> viewProvider;

    private Provider<FriendReferralsView> cachedViewProvider;

    private Provider<FriendReferralsBuilder.Component> componentImplProvider;

    private Provider<FriendReferralsInteractor> moduleProvider;

    private Provider<FriendReferralsRouter> providePresenterProvider;

    private FriendReferralsComponentImpl(FriendReferralsBuilder.ParentComponent dependenciesParam,
        FriendReferralsInteractor moduleParam, FriendReferralsView viewParam) {
      this.dependencies = dependenciesParam;
      // Stored before initialize(); injectInitial reads this field for parent values.
      initialize(dependenciesParam, moduleParam, viewParam);
    }

    private void initialize(final FriendReferralsBuilder.ParentComponent dependenciesParam,
        final FriendReferralsInteractor moduleParam, final FriendReferralsView viewParam) {
      this.viewProvider = InstanceFactory.create(viewParam);
      this.cachedViewProvider = DoubleCheck.provider(viewProvider);
      this.componentImplProvider = InstanceFactory.create(this.self);
      this.moduleProvider = InstanceFactory.create(moduleParam);
      // DoubleCheck caches the first router, so repeated getRouter() calls return the same object.
      this.providePresenterProvider = DoubleCheck.provider(FriendReferralsPresenterFactory.create(componentImplProvider, viewProvider, moduleProvider));
    }

    public void inject(FriendReferralsInteractor interactor) {
      injectInitial(interactor);
    }

    @Override
    public FriendReferralsRouter getRouter() {
      // The first call builds the router through FriendReferralsBuilder.Module.provideRouter;
      // later calls reuse it.
      return (FriendReferralsRouter) providePresenterProvider.get();
    }

    private FriendReferralsInteractor injectInitial(FriendReferralsInteractor instance) {
      // The view is cast to FriendReferralsInteractor.View, so a view lacking that interface fails
      // here with ClassCastException; both presenter fields get the same view.
      Interactor_MembersInjector.injectPresenter(instance, (FriendReferralsInteractor.View) cachedViewProvider.get());
      FriendReferralsMembersInjector.injectPresenter(instance, (FriendReferralsInteractor.View) cachedViewProvider.get());
      // A null configStream or user status stream from the parent throws NullPointerException,
      // leaving the later field unset.
      FriendReferralsMembersInjector.injectConfigStream(instance, checkNotNullFromComponent(dependencies.configStream()));
      FriendReferralsMembersInjector.injectUserStatusStream(instance, checkNotNullFromComponent(dependencies.getUserStatusStream()));
      return instance;
    }

    @Override
    public void inject(Interactor interactor) {
      // Bridges the generic signature; any other Interactor subtype throws ClassCastException.
      inject((FriendReferralsInteractor) interactor);
    }
  }
}
