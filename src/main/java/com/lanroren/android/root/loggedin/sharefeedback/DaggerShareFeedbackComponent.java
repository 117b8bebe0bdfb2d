/*
 * Wires the share-feedback screen: a builder gathers the interactor, view and parent dependency,
 * and the component exposes a cached router and fills the interactor's fields on inject(). Apart
 * from the router and the view used as presenter, every injected value is read straight from the
 * dependency, and a null from it becomes a NullPointerException. Callers use builder(), set the
 * three inputs with the bind methods and call build(), then call router() and inject().
 */
package com.lanroren.android.root.loggedin.sharefeedback;

import com.uber.rib.core.Interactor_MembersInjector;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.uber.rib.core.Interactor;

public final class DaggerShareFeedbackComponent {
  private DaggerShareFeedbackComponent() {
  }

  public static ShareFeedbackBuilder.ShareFeedbackComponent.ShareFeedbackComponentBuilder builder() {
    return new ShareFeedbackComponentBuilder();
  }

  private static final class ShareFeedbackComponentBuilder implements ShareFeedbackBuilder.ShareFeedbackComponent.ShareFeedbackComponentBuilder {
    private ShareFeedbackView view;

    private ShareFeedbackInteractor interactor;

    private ShareFeedbackBuilder.ShareFeedbackDependency dependency;

    @Override
    public ShareFeedbackBuilder.ShareFeedbackComponent build() {
      // Any input still unset makes checkBuilderRequirement throw an IllegalStateException naming
      // its class; the bind methods already reject null, so only a forgotten call reaches this
      // point.
      Preconditions.checkBuilderRequirement(interactor, ShareFeedbackInteractor.class);
      Preconditions.checkBuilderRequirement(view, ShareFeedbackView.class);
      Preconditions.checkBuilderRequirement(dependency, ShareFeedbackBuilder.ShareFeedbackDependency.class);
      return new ShareFeedbackComponentImpl(dependency, interactor, view);
    }

    @Override
    public ShareFeedbackComponentBuilder bindInteractor(ShareFeedbackInteractor interactor) {
      this.interactor = Preconditions.checkNotNull(interactor);
      return this;
    }

    @Override
    public ShareFeedbackComponentBuilder bindDependency(
        ShareFeedbackBuilder.ShareFeedbackDependency dependency) {
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }

    @Override
    public ShareFeedbackComponentBuilder bindView(ShareFeedbackView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  private static final class ShareFeedbackComponentImpl implements ShareFeedbackBuilder.ShareFeedbackComponent {
    /**
     * Lets initialize wrap this component and pass it to the router factory.
     */
    private final ShareFeedbackComponentImpl component = this;

    private Provider<ShareFeedbackInteractor.ShareFeedbackPresenter> contractViewProvider;

    private Provider<ShareFeedbackRouter> routerProvider;

    private final ShareFeedbackBuilder.ShareFeedbackDependency dependency;

    private ShareFeedbackComponentImpl(ShareFeedbackBuilder.ShareFeedbackDependency dependency,
        ShareFeedbackInteractor interactor, ShareFeedbackView view) {
      this.dependency = dependency;
      initialize(dependency, interactor, view);
    }

    private Provider<ShareFeedbackView> viewProvider;

    private Provider<ShareFeedbackBuilder.ShareFeedbackComponent> shareFeedbackComponentProvider;

    private Provider<ShareFeedbackInteractor> shareFeedbackInteractorProvider;

    private void initialize(ShareFeedbackBuilder.ShareFeedbackDependency dependency,
        ShareFeedbackInteractor interactor, ShareFeedbackView view) {
      this.viewProvider = InstanceFactory.create(view);
      // The view object doubles as the ShareFeedbackPresenter through a raw cast, and DoubleCheck
      // returns that same object on each get(), so the view must implement ShareFeedbackPresenter.
      this.contractViewProvider = DoubleCheck.provider((Provider) viewProvider);
      this.shareFeedbackComponentProvider = InstanceFactory.create(component);
      this.shareFeedbackInteractorProvider = InstanceFactory.create(interactor);
      // Cached: the module's router is built on the first router() call and reused afterward.
      this.routerProvider = DoubleCheck.provider(ShareFeedbackPresenterFactory.create(shareFeedbackComponentProvider, viewProvider, shareFeedbackInteractorProvider));
    }

    @Override
    public ShareFeedbackRouter router() {
      return routerProvider.get();
    }

    /**
     * Sets the presenter twice, first the base Interactor field and then the
     * ShareFeedbackInteractor field, both to the view. The other six values are fetched from the
     * dependency on every call, so a second inject() picks up whatever the dependency returns at
     * that time.
     */
    private ShareFeedbackInteractor injectMembers(ShareFeedbackInteractor instance) {
      Interactor_MembersInjector.injectPresenter(instance, contractViewProvider.get());
      ShareFeedbackActivity_MembersInjector.injectPresenter(instance, contractViewProvider.get());
      ShareFeedbackActivity_MembersInjector.injectListener(instance, Preconditions.checkNotNullFromComponent(dependency.interactorListener()));
      ShareFeedbackActivity_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(dependency.context()));
      ShareFeedbackActivity_MembersInjector.injectFeedbackRepository(instance, Preconditions.checkNotNullFromComponent(dependency.androidEventsService()));
      ShareFeedbackActivity_MembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(dependency.schedulerProvider()));
      ShareFeedbackActivity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(dependency.configStream()));
      ShareFeedbackActivity_MembersInjector.injectPreferenceHelper(instance, Preconditions.checkNotNullFromComponent(dependency.configStore()));
      return instance;
    }

    @Override
    public void inject(Interactor interactor) {
      // An argument that is not a ShareFeedbackInteractor throws ClassCastException before any
      // field is set.
      injectMembers((ShareFeedbackInteractor) interactor);
    }
  }
}
