/*
 * Builds the object graph for one widget: it joins a WidgetModule with an AppComponent and hands a
 * RoktWidgetViewModel and a WidgetAnimator to a Widget, OverlayActivity or BottomSheetActivity.
 * Builder collects both inputs, and build() checks them and constructs WidgetComponentImpl, whose
 * initialize() wires a chain of Providers once. App-wide objects come from AppComponent through
 * small adapter Providers, and widget-scoped values come from WidgetModule factories. Most are
 * cached in DoubleCheck, so every consumer in one component sees the same PlacementStateBag,
 * placement data and session id. The inject methods pull from those providers, so the first
 * injection triggers construction of the cached chain.
 */
package com.raltetia.roktsdk.internal.dagger.widget;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import android.app.Activity;
import android.content.Context;

import com.raltetia.roktsdk.Rokt;
import com.raltetia.roktsdk.Widget;
import com.raltetia.roktsdk.Widget_MembersInjector;
import com.raltetia.roktsdk.internal.api.RoktAPI;
import com.raltetia.roktsdk.internal.dagger.singleton.AppComponent;
import com.raltetia.roktsdk.internal.dagger.singleton.RoktAppConfig;
import com.raltetia.roktsdk.internal.overlay.OverlayActivity;
import com.raltetia.roktsdk.internal.overlay.OverlayActivity_MembersInjector;
import com.raltetia.roktsdk.internal.overlay.bottomsheet.BottomSheetActivity;
import com.raltetia.roktsdk.internal.requestutils.DiagnosticsRequestHandler;
import com.raltetia.roktsdk.internal.requestutils.EventRequestHandler;
import com.raltetia.roktsdk.internal.requestutils.PlacementViewCallBack;
import com.raltetia.roktsdk.internal.requestutils.SchedulerProvider;
import com.raltetia.roktsdk.internal.requestutils.WidgetEventHandler;
import com.raltetia.roktsdk.internal.requestutils.WidgetEventHandler_Factory;
import com.raltetia.roktsdk.internal.util.Logger;
import com.raltetia.roktsdk.internal.util.NavigationManager;
import com.raltetia.roktsdk.internal.util.NavigationManager_Factory;
import com.raltetia.roktsdk.internal.util.PreferenceUtil;
import com.raltetia.roktsdk.internal.util.ViewErrorHandler;
import com.raltetia.roktsdk.internal.util.ViewErrorHandler_Factory;
import com.raltetia.roktsdk.internal.util.WidgetAnimator;
import com.raltetia.roktsdk.internal.util.WidgetAnimator_Factory;
import com.raltetia.roktsdk.internal.viewdata.FooterViewData;
import com.raltetia.roktsdk.internal.viewdata.PlacementViewData;
import com.raltetia.roktsdk.internal.viewmodel.FooterViewModel;
import com.raltetia.roktsdk.internal.viewmodel.FooterViewModel_Factory;
import com.raltetia.roktsdk.internal.viewmodel.RoktWidgetViewModel;
import com.raltetia.roktsdk.internal.viewmodel.RoktWidgetViewModel_Factory;
import com.raltetia.roktsdk.internal.widget.ApplicationStateRepository;
import com.raltetia.roktsdk.internal.widget.PlacementStateBag;

import javax.inject.Provider;

/**
 * Holds no state; builder() is its only public entry point, and the private constructor prevents
 * instances.
 */
public final class DaggerWidgetComponent {
  private DaggerWidgetComponent() {
  }

  /**
   * Each call returns a fresh Builder, so two builds give two independent components, each with
   * its own cached instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * One instance is made per build(). Every DoubleCheck field below caches per instance, so
   * widgets built from different components share only what AppComponent hands out.
   */
  private static final class WidgetComponentImpl implements WidgetComponent {
    /**
     * Kept for the forwarding getters such as context(); initialize() uses the constructor
     * argument instead.
     */
    private final AppComponent appComponent;

    private final WidgetComponentImpl widgetComponentImpl = this;

    private Provider<EventRequestHandler> getEventRequestHandlerProvider;

    private Provider<DiagnosticsRequestHandler> getDiagnosticRequestHandlerProvider;

    private Provider<WidgetEventHandler> widgetEventHandlerProvider;

    private Provider<ApplicationStateRepository> getApplicationStateBagRepositoryProvider;

    private Provider<Logger> getLoggerProvider;

    /**
     * This component has two String providers, the execute id and the session id, so they can be
     * told apart only by field, not by type.
     */
    private Provider<String> provideExecuteIdProvider;

    private Provider<Activity> provideActivityProvider;

    private Provider<NavigationManager> navigationManagerProvider;

    private Provider<PlacementStateBag> provideExecuteStateBagProvider;

    private Provider<PlacementViewData> provideWidgetDataProvider;

    private Provider<FooterViewData> provideFooterViewDataProvider;

    private Provider<String> provideSessionIdProvider;

    private Provider<ViewErrorHandler> viewErrorHandlerProvider;

    private Provider<FooterViewModel> footerViewModelProvider;

    private Provider<PlacementViewCallBack> providePlacementViewCallbackProvider;

    private Provider<Rokt.RoktEventCallback> provideRoktEventCallbackProvider;

    private Provider<RoktWidgetViewModel> roktWidgetViewModelProvider;

    private Provider<WidgetAnimator> widgetAnimatorProvider;

    /**
     * Stores appComponent and then wires every provider. The WidgetModule factories shown here
     * only store their arguments, so building the component does not yet call the module's provide
     * methods.
     */
    private WidgetComponentImpl(WidgetModule widgetModuleParam, AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      initialize(widgetModuleParam, appComponentParam);

    }

    /**
     * Order matters here: each create() call receives the current value of a provider field, so a
     * field must be assigned above any line that passes it. For example, moving the navigation
     * manager line above the activity line would hand NavigationManager_Factory a null activity
     * provider.
     */
    private void initialize(final WidgetModule widgetModuleParam,
        final AppComponent appComponentParam) {
      this.getEventRequestHandlerProvider = new GetEventRequestHandlerProvider(appComponentParam);
      this.getDiagnosticRequestHandlerProvider = new GetDiagnosticRequestHandlerProvider(appComponentParam);
      this.getApplicationStateBagRepositoryProvider = new GetApplicationStateBagRepositoryProvider(appComponentParam);
      this.getLoggerProvider = new GetLoggerProvider(appComponentParam);
      // dagger.internal.DoubleCheck makes the wrapped value a single instance per component. The first get() calls
      // the module, and later calls return that same object.
      this.provideExecuteIdProvider = DoubleCheck.provider(WidgetModule_ProvideExecuteIdFactory.create(widgetModuleParam));
      this.provideActivityProvider = DoubleCheck.provider(WidgetModule_ProvideActivityFactory.create(widgetModuleParam));
      // Cached, so one NavigationManager per component, built from the activity, logger and
      // execute id, is shared by the footer and widget view models.
      this.navigationManagerProvider = DoubleCheck.provider(NavigationManager_Factory.create(provideActivityProvider, getLoggerProvider, provideExecuteIdProvider));
      // The single cached PlacementStateBag is the root of the widget-scoped chain. Widget data,
      // the placement callback and the event callback all read this one bag, and footer data and
      // the session id are in turn derived from the widget data.
      this.provideExecuteStateBagProvider = DoubleCheck.provider(WidgetModule_ProvideExecuteStateBagFactory.create(widgetModuleParam, getApplicationStateBagRepositoryProvider));
      this.provideWidgetDataProvider = DoubleCheck.provider(WidgetModule_ProvideWidgetDataFactory.create(widgetModuleParam, provideExecuteStateBagProvider));
      this.provideFooterViewDataProvider = DoubleCheck.provider(WidgetModule_ProvideFooterViewDataFactory.create(widgetModuleParam, provideWidgetDataProvider));
      // Traced example: the first session id request gets the widget data, which gets the state
      // bag, which gets the repository from AppComponent. Later requests reuse each cached value.
      this.provideSessionIdProvider = DoubleCheck.provider(WidgetModule_ProvideSessionIdFactory.create(widgetModuleParam, provideWidgetDataProvider));
      // ViewErrorHandler, FooterViewModel and WidgetEventHandler are not wrapped in DoubleCheck,
      // so this component keeps no cached copy of them.
      this.viewErrorHandlerProvider = ViewErrorHandler_Factory.create(getDiagnosticRequestHandlerProvider, provideSessionIdProvider);
      this.footerViewModelProvider = FooterViewModel_Factory.create(provideFooterViewDataProvider, navigationManagerProvider, viewErrorHandlerProvider);
      this.widgetEventHandlerProvider = WidgetEventHandler_Factory.create(provideSessionIdProvider, getEventRequestHandlerProvider);
      this.providePlacementViewCallbackProvider = DoubleCheck.provider(WidgetModule_ProvidePlacementViewCallbackFactory.create(widgetModuleParam, provideExecuteStateBagProvider));
      // The factory for this callback applies no null check, unlike the other WidgetModule
      // factories wired here.
      this.provideRoktEventCallbackProvider = DoubleCheck.provider(WidgetModule_ProvideRoktEventCallbackFactory.create(widgetModuleParam, provideExecuteStateBagProvider));
      // The view model takes nine providers. Caching it means a Widget and both activity types
      // injected by the same component receive the same view model.
      this.roktWidgetViewModelProvider = DoubleCheck.provider(RoktWidgetViewModel_Factory.create(provideWidgetDataProvider, getApplicationStateBagRepositoryProvider, footerViewModelProvider, viewErrorHandlerProvider, widgetEventHandlerProvider, getDiagnosticRequestHandlerProvider, providePlacementViewCallbackProvider, navigationManagerProvider, provideRoktEventCallbackProvider));
      // WidgetAnimator needs no inputs; one instance per component is handed to every injected
      // target.
      this.widgetAnimatorProvider = DoubleCheck.provider(WidgetAnimator_Factory.create());
    }

    /**
     * Each inject overload delegates to a private injector that sets the view model and animator
     * fields. The first call of any overload builds the view model and its whole dependency chain.
     */
    @Override
    public void inject(Widget widget) {
      injectWidget(widget);
    }

    @Override
    public void inject(OverlayActivity activity) {
      injectOverlayActivity(activity);
    }

    /**
     * BottomSheetActivity is passed to OverlayActivity_MembersInjector, so it must be a subtype of
     * OverlayActivity, and it gets the same two fields.
     */
    @Override
    public void inject(BottomSheetActivity activity) {
      injectBottomSheetActivity(activity);
    }

    /**
     * These getters forward to AppComponent on every call without caching.
     * checkNotNullFromComponent throws NullPointerException if AppComponent returns null.
     */
    @Override
    public Context context() {
      return Preconditions.checkNotNullFromComponent(appComponent.context());
    }

    @Override
    public SchedulerProvider getSchedulerProvider() {
      return Preconditions.checkNotNullFromComponent(appComponent.getSchedulerProvider());
    }

    @Override
    public RoktAPI roktApi() {
      return Preconditions.checkNotNullFromComponent(appComponent.roktApi());
    }

    @Override
    public RoktAppConfig getRoktAppConfig() {
      return Preconditions.checkNotNullFromComponent(appComponent.getRoktAppConfig());
    }

    @Override
    public Logger getLogger() {
      return Preconditions.checkNotNullFromComponent(appComponent.getLogger());
    }

    @Override
    public PreferenceUtil getPreferenceUtil() {
      return Preconditions.checkNotNullFromComponent(appComponent.getPreferenceUtil());
    }

    @Override
    public EventRequestHandler getEventRequestHandler() {
      return Preconditions.checkNotNullFromComponent(appComponent.getEventRequestHandler());
    }

    @Override
    public DiagnosticsRequestHandler getDiagnosticRequestHandler() {
      return Preconditions.checkNotNullFromComponent(appComponent.getDiagnosticRequestHandler());
    }

    @Override
    public ApplicationStateRepository getApplicationStateBagRepository() {
      return Preconditions.checkNotNullFromComponent(appComponent.getApplicationStateBagRepository());
    }

    /**
     * Returns the instance for chaining; the inject overloads ignore the return value.
     */
    private OverlayActivity injectOverlayActivity(OverlayActivity instance) {
      OverlayActivity_MembersInjector.injectRoktWidgetViewModel(instance, roktWidgetViewModelProvider.get());
      OverlayActivity_MembersInjector.injectWidgetAnimator(instance, widgetAnimatorProvider.get());
      return instance;
    }

    private BottomSheetActivity injectBottomSheetActivity(BottomSheetActivity instance) {
      OverlayActivity_MembersInjector.injectRoktWidgetViewModel(instance, roktWidgetViewModelProvider.get());
      OverlayActivity_MembersInjector.injectWidgetAnimator(instance, widgetAnimatorProvider.get());
      return instance;
    }

    private Widget injectWidget(Widget instance) {
      Widget_MembersInjector.injectRoktWidgetViewModel(instance, roktWidgetViewModelProvider.get());
      Widget_MembersInjector.injectWidgetAnimator(instance, widgetAnimatorProvider.get());
      return instance;
    }

    /**
     * Adapts an AppComponent getter into a Provider so factories can take it. Each get() asks
     * AppComponent again and null-checks the result; nothing is cached here.
     */
    private static final class GetEventRequestHandlerProvider implements Provider<EventRequestHandler> {
      private final AppComponent appComponent;

      GetEventRequestHandlerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public EventRequestHandler get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getEventRequestHandler());
      }
    }

    /**
     * Same adapter pattern, for the diagnostics handler used by ViewErrorHandler and the view
     * model.
     */
    private static final class GetDiagnosticRequestHandlerProvider implements Provider<DiagnosticsRequestHandler> {
      private final AppComponent appComponent;

      GetDiagnosticRequestHandlerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DiagnosticsRequestHandler get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getDiagnosticRequestHandler());
      }
    }

    /**
     * Same adapter pattern, for the repository that feeds the state bag and the view model.
     */
    private static final class GetApplicationStateBagRepositoryProvider implements Provider<ApplicationStateRepository> {
      private final AppComponent appComponent;

      GetApplicationStateBagRepositoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ApplicationStateRepository get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getApplicationStateBagRepository());
      }
    }

    /**
     * Same adapter pattern, for the logger used by NavigationManager.
     */
    private static final class GetLoggerProvider implements Provider<Logger> {
      private final AppComponent appComponent;

      GetLoggerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Logger get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getLogger());
      }
    }
  }

  /**
   * Both setters must be called before build(). They may be called in any order, and a later call
   * replaces the earlier value.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private WidgetModule widgetModule;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException rather than failing later in build().
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder widgetModule(WidgetModule widgetModule) {
      this.widgetModule = Preconditions.checkNotNull(widgetModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the missing class if a setter
     * was skipped. The module is checked first, so when both are missing the message names
     * WidgetModule.
     */
    public WidgetComponent build() {
      Preconditions.checkBuilderRequirement(widgetModule, WidgetModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new WidgetComponentImpl(widgetModule, appComponent);
    }
  }
}
