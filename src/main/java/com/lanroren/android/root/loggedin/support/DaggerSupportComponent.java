/*
 * Wires the support screen: a builder collects the interactor, view and parent dependency, and the
 * component exposes a cached router, fills the SupportInteractor on inject() and offers further
 * accessors that pass dependency values through. SharedPreferences is built once from the
 * dependency's context and cached, as is a ShareFeedbackListener made from the support interactor,
 * and both are created lazily on first use. The accessors from configStore() to
 * schedulerProvider(), plus interactorListener(), carry the same names
 * DaggerShareFeedbackComponent reads from its dependency, and interactorListener() returns the
 * cached listener.
 */
package com.lanroren.android.root.loggedin.support;

import com.uber.rib.core.Interactor_MembersInjector;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanroren.android.root.loggedin.sharefeedback.ShareFeedbackInteractor;
import com.lanroren.android.util.views.FullScreenView;

import javax.inject.Provider;

import app.core.ActionQueue;
import config.ConfigStream;
import events.AndroidEventsService;
import scheduler.SchedulerProvider;
import userstatus.UserStatusStream;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.uber.rib.core.Interactor;

public final class DaggerSupportComponent {
  private DaggerSupportComponent() {
  }

  public static SupportBuilder.SupportComponent.SupportComponentBuilder builder() {
    return new SupportComponentBuilder();
  }

  private static final class SupportComponentBuilder implements SupportBuilder.SupportComponent.SupportComponentBuilder {
    private SupportView view;

    private SupportInteractor interactor;

    private SupportBuilder.SupportDependency dependency;

    @Override
    public SupportBuilder.SupportComponent build() {
      // An unset input fails here with an IllegalStateException naming its class; the set methods
      // already reject null.
      Preconditions.checkBuilderRequirement(interactor, SupportInteractor.class);
      Preconditions.checkBuilderRequirement(view, SupportView.class);
      Preconditions.checkBuilderRequirement(dependency, SupportBuilder.SupportDependency.class);
      return new SupportComponentImpl(dependency, interactor, view);
    }

    @Override
    public SupportComponentBuilder setInteractor(SupportInteractor interactor) {
      this.interactor = Preconditions.checkNotNull(interactor);
      return this;
    }

    @Override
    public SupportComponentBuilder setDependency(SupportBuilder.SupportDependency dependency) {
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }

    @Override
    public SupportComponentBuilder setView(SupportView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  private static final class SupportComponentImpl implements SupportBuilder.SupportComponent {
    /**
     * Self-reference that lets initialize hand this component to the router factory.
     */
    private final SupportComponentImpl component = this;

    private Provider<SupportInteractor.SupportPresenter> contractViewProvider;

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

    private Provider<ShareFeedbackInteractor.ShareFeedbackListener> shareFeedbackViewModelFactoryProvider;

    private Provider<SupportInteractor> supportInteractorProvider;

    private Provider<FullScreenView> fullScreenViewProvider;

    private void initialize(final SupportBuilder.SupportDependency dependency,
        SupportInteractor interactor, SupportView view) {
      this.viewProvider = InstanceFactory.create(view);
      this.contractViewProvider = DoubleCheck.provider((Provider) viewProvider);
      // Reads the dependency's context on every get() and turns a null into a
      // NullPointerException.
      this.contextProvider = new Provider<Context>() {
        @Override
        public Context get() {
          return Preconditions.checkNotNullFromComponent(dependency.context());
        }
      };
      // DoubleCheck means SupportModule.provideSharedPreferences runs once, on the first get(),
      // with whatever context the dependency returns at that time.
      this.sharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesFactory.create(contextProvider));
      this.supportInteractorProvider = InstanceFactory.create(interactor);
      // The interactor provider must exist before this line because the listener factory captures
      // it; the cached listener is later returned by interactorListener().
      this.shareFeedbackViewModelFactoryProvider = DoubleCheck.provider(SupportShareFeedbackFactory.create(supportInteractorProvider));
      this.supportComponentProvider = InstanceFactory.create(component);
      // Read fresh on each get(), but only the router factory uses it and the router is cached, so
      // the full-screen view is fetched once.
      this.fullScreenViewProvider = new Provider<FullScreenView>() {
        @Override
        public FullScreenView get() {
          return Preconditions.checkNotNullFromComponent(dependency.getFullScreenView());
        }
      };
      // Unlike the other two screens, this router factory takes a fourth input: the full-screen
      // view from the dependency.
      this.routerProvider = DoubleCheck.provider(SupportPresenterFactory.create(supportComponentProvider, viewProvider, supportInteractorProvider, fullScreenViewProvider));
    }

    @Override
    public SupportRouter getRouter() {
      return routerProvider.get();
    }

    /**
     * A null from any dependency method throws before the later fields are set, which leaves the
     * interactor partly filled. The presenter is the view, set on both the base field and the
     * subclass field.
     */
    private SupportInteractor injectMembers(SupportInteractor instance) {
      Interactor_MembersInjector.injectPresenter(instance, contractViewProvider.get());
      SupportActivity_MembersInjector.injectPresenter(instance, contractViewProvider.get());
      SupportActivity_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(dependency.context()));
      SupportActivity_MembersInjector.injectListener(instance, Preconditions.checkNotNullFromComponent(dependency.getSupportListener()));
      SupportActivity_MembersInjector.injectFeedbackRepository(instance, Preconditions.checkNotNullFromComponent(dependency.androidEventsService()));
      // Triggers the SharedPreferences build on the first inject(); later injections reuse it.
      SupportActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
      SupportActivity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(dependency.configStream()));
      SupportActivity_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(dependency.getAnalytics()));
      // getFullScreenController() supplies the UserStatusStream stored as userStatusStream;
      // configStore() below returns the same dependency value.
      SupportActivity_MembersInjector.injectPreferenceHelper(instance, Preconditions.checkNotNullFromComponent(dependency.getFullScreenController()));
      SupportActivity_MembersInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(dependency.getUserStatusStream()));
      return instance;
    }

    @Override
    public void inject(Interactor interactor) {
      injectMembers((SupportInteractor) interactor);
    }

    /**
     * Returns dependency.getFullScreenController() without caching: each call asks the dependency
     * again.
     */
    @Override
    public UserStatusStream configStore() {
      return Preconditions.checkNotNullFromComponent(dependency.getFullScreenController());
    }

    @Override
    public AndroidEventsService androidEventsService() {
      return Preconditions.checkNotNullFromComponent(dependency.androidEventsService());
    }

    @Override
    public ConfigStream configStream() {
      return Preconditions.checkNotNullFromComponent(dependency.configStream());
    }

    @Override
    public Context context() {
      return Preconditions.checkNotNullFromComponent(dependency.context());
    }

    @Override
    public SchedulerProvider schedulerProvider() {
      return Preconditions.checkNotNullFromComponent(dependency.schedulerProvider());
    }

    @Override
    public ShareFeedbackInteractor.ShareFeedbackListener interactorListener() {
      // Returns the same cached listener on each call, built by
      // SupportModule.provideShareFeedbackListener from this component's interactor.
      return shareFeedbackViewModelFactoryProvider.get();
    }

    @Override
    public AndroidEventsService androidEvents() {
      // Returns dependency.getNavigator() as the AndroidEventsService; androidEventsService()
      // above reads a different dependency method.
      return Preconditions.checkNotNullFromComponent(dependency.getNavigator());
    }

    @Override
    public ActionQueue actionQueue() {
      return Preconditions.checkNotNullFromComponent(dependency.actionQueue());
    }
  }
}
