package com.lanroren.android.root.loggedin.support;

import F6.k_2;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanroren.android.root.loggedin.sharefeedback.ShareFeedbackInteractor;
import com.lanroren.android.util.views.FullScreenView;

import javax.inject.Provider;

import config.ConfigStream;
import events.AndroidEventsService;
import scheduler.SchedulerProvider;
import userstatus.UserStatusStream;

/**
 * Builds the support component. Besides the router and injection, it exposes dependency values and
 * a share feedback view model factory to the components below it.
 */
public final class DaggerSupportComponent {
  private DaggerSupportComponent() {
  }

  public static SupportBuilder.SupportComponent.ComponentBuilder builder() {
    return new SupportComponentBuilder();
  }

  private static final class SupportComponentBuilder implements SupportBuilder.SupportComponent.ComponentBuilder {
    private SupportView view;

    private SupportInteractor interactor;

    private SupportBuilder.SupportDependency dependency;

    @Override
    public SupportBuilder.SupportComponent build() {
      V6.d_2.a(interactor, SupportInteractor.class);
      V6.d_2.a(view, SupportView.class);
      V6.d_2.a(dependency, SupportBuilder.SupportDependency.class);
      return new SupportComponentImpl(dependency, interactor, view);
    }

    @Override
    public SupportComponentBuilder interactor(SupportInteractor interactor) {
      this.interactor = V6.d_2.b(interactor);
      return this;
    }

    @Override
    public SupportComponentBuilder dependency(SupportBuilder.SupportDependency dependency) {
      this.dependency = V6.d_2.b(dependency);
      return this;
    }

    @Override
    public SupportComponentBuilder view(SupportView view) {
      this.view = V6.d_2.b(view);
      return this;
    }
  }

  /**
   * Adds SharedPreferences and FullScreenView bindings. It also builds the share feedback view
   * model factory from the support interactor.
   */
  private static final class SupportComponentImpl implements SupportBuilder.SupportComponent {
    private final SupportComponentImpl component = this;

    private Provider<SupportInteractor.SupportContractView> contractViewProvider;

    private Provider<SharedPreferences> sharedPreferencesProvider;

    private Provider<SupportRouter> routerProvider;

    private final SupportBuilder.SupportDependency dependency;

    private SupportComponentImpl(SupportBuilder.SupportDependency dependency,
        SupportInteractor interactor, SupportView view) {
      this.dependency = dependency;
      initialize(dependency, interactor, view);
    }

    private Provider<SupportView> viewProvider;

    private Provider<Context> contextProvider;

    private Provider<SupportBuilder.SupportComponent> supportComponentProvider;

    private Provider<ShareFeedbackInteractor.ShareFeedbackViewModelFactory> shareFeedbackViewModelFactoryProvider;

    private Provider<SupportInteractor> supportInteractorProvider;

    private Provider<FullScreenView> fullScreenViewProvider;

    private void initialize(final SupportBuilder.SupportDependency dependency,
        SupportInteractor interactor, SupportView view) {
      this.viewProvider = V6.c_2.a(view);
      this.contractViewProvider = V6.a_2.a((Provider) viewProvider);
      // Anonymous provider that reads context() from the dependency on every get().
      // SharedPreferences is built from it.
      this.contextProvider = new Provider<Context>() {
        @Override
        public Context get() {
          return V6.d_2.d(dependency.context());
        }
      };
      // SharedPreferences can be built only after contextProvider exists. The same rule holds for
      // the share feedback factory and supportInteractorProvider.
      this.sharedPreferencesProvider = V6.a_2.a(SharedPreferencesFactory.create(contextProvider));
      this.supportInteractorProvider = V6.c_2.a(interactor);
      // The share feedback view model factory is derived from the support interactor.
      // shareFeedbackViewModelFactory() returns the value from this provider.
      this.shareFeedbackViewModelFactoryProvider = V6.a_2.a(SupportShareFeedbackFactory.create(supportInteractorProvider));
      this.supportComponentProvider = V6.c_2.a(component);
      // Reads fullScreenView() from the dependency on each get(). This is the fourth input to the
      // router.
      this.fullScreenViewProvider = new Provider<FullScreenView>() {
        @Override
        public FullScreenView get() {
          return V6.d_2.d(dependency.fullScreenView());
        }
      };
      this.routerProvider = V6.a_2.a(SupportPresenterFactory.create(supportComponentProvider, viewProvider, supportInteractorProvider, fullScreenViewProvider));
    }

    @Override
    public SupportRouter router() {
      return routerProvider.get();
    }

    /**
     * Nine fields are filled. SharedPreferences comes from this component's own provider. The rest
     * are read from the dependency, except the presenter, which comes from the contract view
     * provider.
     */
    private SupportInteractor injectMembers(SupportInteractor instance) {
      k_2.a(instance, contractViewProvider.get());
      SupportActivity_MembersInjector.injectPresenter(instance, contractViewProvider.get());
      SupportActivity_MembersInjector.injectContext(instance, V6.d_2.d(dependency.context()));
      SupportActivity_MembersInjector.injectViewModelFactory(instance, V6.d_2.d(dependency.viewModelFactory()));
      SupportActivity_MembersInjector.injectFeedbackRepository(instance, V6.d_2.d(dependency.androidEventsService()));
      SupportActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
      SupportActivity_MembersInjector.injectAnalytics(instance, V6.d_2.d(dependency.configStream()));
      SupportActivity_MembersInjector.injectCrashReporter(instance, V6.d_2.d(dependency.loginRequestStream()));
      SupportActivity_MembersInjector.injectPreferenceHelper(instance, V6.d_2.d(dependency.userStatusStream()));
      SupportActivity_MembersInjector.injectSettings(instance, V6.d_2.d(dependency.mutableUserStatusStream()));
      return instance;
    }

    @Override
    public void j0(SupportInteractor interactor) {
      injectMembers(interactor);
    }

    /**
     * The methods below pass dependency values on to child components, reading them again on each
     * call.
     */
    @Override
    public UserStatusStream userStatusStream() {
      return V6.d_2.d(dependency.userStatusStream());
    }

    @Override
    public AndroidEventsService androidEventsService() {
      return V6.d_2.d(dependency.androidEventsService());
    }

    @Override
    public ConfigStream configStream() {
      return V6.d_2.d(dependency.configStream());
    }

    @Override
    public Context context() {
      return V6.d_2.d(dependency.context());
    }

    @Override
    public SchedulerProvider schedulerProvider() {
      return V6.d_2.d(dependency.schedulerProvider());
    }

    @Override
    public ShareFeedbackInteractor.ShareFeedbackViewModelFactory shareFeedbackViewModelFactory() {
      return shareFeedbackViewModelFactoryProvider.get();
    }
  }
}
