package com.lanroren.android.root.loggedin.sharefeedback;

import F6.k_2;

import javax.inject.Provider;

/**
 * Builds the share feedback component. Unlike the store referrals component, it has no repository
 * chain, and most fields come straight from the dependency.
 */
public final class DaggerShareFeedbackComponent {
  private DaggerShareFeedbackComponent() {
  }

  public static ShareFeedbackBuilder.ShareFeedbackComponent.ComponentBuilder builder() {
    return new ShareFeedbackComponentBuilder();
  }

  private static final class ShareFeedbackComponentBuilder implements ShareFeedbackBuilder.ShareFeedbackComponent.ComponentBuilder {
    private ShareFeedbackView view;

    private ShareFeedbackInteractor interactor;

    private ShareFeedbackBuilder.ShareFeedbackDependency dependency;

    @Override
    public ShareFeedbackBuilder.ShareFeedbackComponent build() {
      V6.d_2.a(interactor, ShareFeedbackInteractor.class);
      V6.d_2.a(view, ShareFeedbackView.class);
      V6.d_2.a(dependency, ShareFeedbackBuilder.ShareFeedbackDependency.class);
      return new ShareFeedbackComponentImpl(dependency, interactor, view);
    }

    @Override
    public ShareFeedbackComponentBuilder interactor(ShareFeedbackInteractor interactor) {
      this.interactor = V6.d_2.b(interactor);
      return this;
    }

    @Override
    public ShareFeedbackComponentBuilder dependency(
        ShareFeedbackBuilder.ShareFeedbackDependency dependency) {
      this.dependency = V6.d_2.b(dependency);
      return this;
    }

    @Override
    public ShareFeedbackComponentBuilder view(ShareFeedbackView view) {
      this.view = V6.d_2.b(view);
      return this;
    }
  }

  /**
   * The router needs the component, view and interactor providers. initialize() must run before
   * router() is used.
   */
  private static final class ShareFeedbackComponentImpl implements ShareFeedbackBuilder.ShareFeedbackComponent {
    private final ShareFeedbackComponentImpl component = this;

    private Provider<ShareFeedbackInteractor.ShareFeedbackContractView> contractViewProvider;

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
      // The contract view provider wraps the view provider, so both are backed by the same view
      // instance.
      this.viewProvider = V6.c_2.a(view);
      this.contractViewProvider = V6.a_2.a((Provider) viewProvider);
      this.shareFeedbackComponentProvider = V6.c_2.a(component);
      this.shareFeedbackInteractorProvider = V6.c_2.a(interactor);
      this.routerProvider = V6.a_2.a(ShareFeedbackPresenterFactory.create(shareFeedbackComponentProvider, viewProvider, shareFeedbackInteractorProvider));
    }

    @Override
    public ShareFeedbackRouter router() {
      return routerProvider.get();
    }

    /**
     * Apart from the presenter, every value is read from the dependency at injection time; none
     * are cached by this component. injectFeedbackRepository receives androidEventsService.
     */
    private ShareFeedbackInteractor injectMembers(ShareFeedbackInteractor instance) {
      k_2.a(instance, contractViewProvider.get());
      ShareFeedbackActivity_MembersInjector.injectPresenter(instance, contractViewProvider.get());
      ShareFeedbackActivity_MembersInjector.injectViewModelFactory(instance, V6.d_2.d(dependency.shareFeedbackViewModelFactory()));
      ShareFeedbackActivity_MembersInjector.injectContext(instance, V6.d_2.d(dependency.context()));
      ShareFeedbackActivity_MembersInjector.injectFeedbackRepository(instance, V6.d_2.d(dependency.androidEventsService()));
      ShareFeedbackActivity_MembersInjector.injectNavigator(instance, V6.d_2.d(dependency.schedulerProvider()));
      ShareFeedbackActivity_MembersInjector.injectAnalytics(instance, V6.d_2.d(dependency.configStream()));
      ShareFeedbackActivity_MembersInjector.injectPreferenceHelper(instance, V6.d_2.d(dependency.userStatusStream()));
      return instance;
    }

    @Override
    public void j0(ShareFeedbackInteractor interactor) {
      injectMembers(interactor);
    }
  }
}
