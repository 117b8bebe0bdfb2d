/*
 * Builds and holds the dependency graph for the menu profile screen using Dagger's runtime
 * helpers. A caller takes a builder, supplies the parent dependency, the interactor and the view,
 * and build() checks all three before it constructs the component. The component wires memoized
 * providers, so the router and the My Account back listener are each created at most once per
 * component. Objects supplied by the parent are fetched from the dependency again on every
 * request. inject() then fills the interactor's fields from the view and the parent dependency, so
 * the component must be built before the interactor relies on those fields.
 */
package com.lanroren.android.root.loggedin.menu.menuprofile;

import com.uber.rib.core.Interactor;
import com.uber.rib.core.Interactor_MembersInjector;

import android.content.Context;

import com.lanroren.android.root.loggedin.menu.menuprofile.myaccount.MyAccountInteractor;
import com.lanroren.android.util.views.FullScreenView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.brivobex.authentication.AuthApi;
import com.brivobex.data.user.UserRepository;

import com.brivobex.remote.ApiClient;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import events.AndroidEventsService;
import app.state.StateRelay;
import userstatus.MutableUserStatusStream;
import userstatus.UserStatusStream;

import javax.inject.Provider;
import app.core.ActionQueue;
import config.ConfigStream;
import scheduler.SchedulerProvider;

/**
 * Used only through its static builder() method; the private constructor keeps it from being
 * instantiated.
 */
public final class MenuProfileComponents {
    private MenuProfileComponents() {
    }

    /**
     * Returns a fresh builder on each call, so two components never share builder state.
     */
    public static MenuProfileBuilder.MenuProfileComponent.Builder builder() {
        return new MenuProfileComponentBuilderImpl();
    }

    /**
     * Each setter throws NullPointerException on a null argument and returns the same builder for
     * chaining. Calling a setter twice keeps the last value.
     */
    private static final class MenuProfileComponentBuilderImpl implements MenuProfileBuilder.MenuProfileComponent.Builder {

        /**
         * Stays null until setDependency is called; build() refuses to continue while it is null.
         */
        private MenuProfileBuilder.MenuProfileDependency module;

        private MenuProfileInteractor fragment;

        private MenuProfileView view;

        @Override
        public MenuProfileComponentBuilderImpl setDependency(MenuProfileBuilder.MenuProfileDependency module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public MenuProfileComponentBuilderImpl setInteractor(MenuProfileInteractor fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public MenuProfileComponentBuilderImpl setView(MenuProfileView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Throws IllegalStateException naming the missing type for the first unset input, checked
         * in the order interactor, view, dependency. Calling build() again creates a second,
         * independent component over the same three instances.
         */
        @Override
        public MenuProfileBuilder.MenuProfileComponent build() {
            Preconditions.checkBuilderRequirement(this.fragment, MenuProfileInteractor.class);
            Preconditions.checkBuilderRequirement(this.view, MenuProfileView.class);
            Preconditions.checkBuilderRequirement(this.module, MenuProfileBuilder.MenuProfileDependency.class);
            return new MenuProfileComponentImpl(this.module, this.fragment, this.view);
        }
    }

    private static final class MenuProfileComponentImpl implements MenuProfileBuilder.MenuProfileComponent {
        /**
         * This self-reference lets the component be wrapped in a provider and handed to the router
         * factory, so the router can reach the graph it belongs to.
         */
        private final MenuProfileComponentImpl component = this;

        private Provider<MenuProfileView> viewProvider;

        private Provider<MenuProfileInteractor.Presenter> presenterProvider;

        private Provider<MenuProfileInteractor> interactorProvider;

        private Provider<MyAccountInteractor.MyAccountBackListener> myAccountListenerProvider;

        private Provider componentProvider;

        private Provider<FullScreenView> fullScreenViewProvider;

        /**
         * Raw-typed, so getRouter() has to cast what it returns to MenuProfileRouter.
         */
        private Provider routerProvider;

        private final MenuProfileBuilder.MenuProfileDependency module;

        private MenuProfileComponentImpl(MenuProfileBuilder.MenuProfileDependency module,
                                         MenuProfileInteractor fragment,
                                         MenuProfileView view) {
            this.module = module;
            initialize(module, fragment, view);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final MenuProfileBuilder.MenuProfileDependency module,
                                final MenuProfileInteractor fragment,
                                final MenuProfileView viewParam) {
            // InstanceFactory wraps the view that already exists and returns that same object from
            // every get().
            this.viewProvider = InstanceFactory.create(viewParam);
            // The view also serves as the interactor's presenter.
            this.presenterProvider = DoubleCheck.provider((Provider) this.viewProvider);
            // The interactor provider is assigned inside this expression, before the router
            // factory below reads it. Moving the router line above this one would pass null into
            // that factory. DoubleCheck memoizes, so the back listener is derived from the
            // interactor at most once.
            this.myAccountListenerProvider = DoubleCheck.provider(MenuProfilePresenterProvider.create(this.interactorProvider = InstanceFactory.create(fragment)));
            // Wraps this component itself, giving the router access to the component's accessors.
            this.componentProvider = InstanceFactory.create(this.component);
            // Not memoized: each get() asks the parent dependency for its view registry again.
            this.fullScreenViewProvider = new SharedViewProvider(module);
            // DoubleCheck makes provideRouter run at most once, on the first getRouter() call, and
            // later calls return the same router. The arguments must follow
            // MenuProfilePresenterFactory.create's order: component, full-screen view, view,
            // interactor.
            this.routerProvider = DoubleCheck.provider(MenuProfilePresenterFactory.create(this.componentProvider, this.fullScreenViewProvider, this.viewProvider, this.interactorProvider));
        }

        @Override
        public void inject(Interactor p) {
            // Throws ClassCastException if given any Interactor other than a
            // MenuProfileInteractor.
            injectFragment((MenuProfileInteractor) p);
        }

        /**
         * Returns the memoized listener derived from the interactor, so repeated calls give the
         * same instance.
         */
        @Override
        public MyAccountInteractor.MyAccountBackListener getListenerProvider() {
            return myAccountListenerProvider.get();
        }

        /**
         * This accessor and the similar ones below forward straight to the parent dependency on
         * each call, with no caching. A null from the parent makes checkNotNullFromComponent throw
         * NullPointerException. Here the events service is whatever the parent's getNavigation()
         * returns.
         */
        @Override
        public AndroidEventsService androidEventsService() {
            return Preconditions.checkNotNullFromComponent(module.getNavigation());
        }

        @Override
        public FirebaseAnalytics getFirebaseAnalytics() {
            return Preconditions.checkNotNullFromComponent(module.analytics());
        }

        @Override
        public Context context() {
            return Preconditions.checkNotNullFromComponent(module.context());
        }

        @Override
        public ApiClient apiClient() {
            return Preconditions.checkNotNullFromComponent(module.apiClient());
        }

        /**
         * The first call builds the router through the memoized provider, and later calls return
         * that same router.
         */
        @Override
        public MenuProfileRouter getRouter() {
            return (MenuProfileRouter) routerProvider.get();
        }

        @Override
        public UserStatusStream getAccountStatusStream() {
            return Preconditions.checkNotNullFromComponent(module.getUserStatusStream());
        }

        @Override
        public StateRelay getRefreshUserStream() {
            // Child screens receive the parent's getPreferences() value as their state relay.
            return Preconditions.checkNotNullFromComponent(module.getPreferences());
        }

        @Override
        public FullScreenView getProfileStream() {
            // Reads the same parent getViewRegistry() that SharedViewProvider uses, so the router
            // and child screens see the same source.
            return Preconditions.checkNotNullFromComponent(module.getViewRegistry());
        }

        @Override
        public UserRepository getUserRepository() {
            return Preconditions.checkNotNullFromComponent(module.getUserRepository());
        }

        @Override
        public MutableUserStatusStream getUserStatusStream() {
            return Preconditions.checkNotNullFromComponent(module.getUserStatusRelay());
        }

        @Override
        public AuthApi getAuthApi() {
            return Preconditions.checkNotNullFromComponent(module.getAuthApi());
        }

        @Override
        public SchedulerProvider schedulerProvider() {
            return Preconditions.checkNotNullFromComponent(module.schedulerProvider());
        }

        @Override
        public ConfigStream configStream() {
            return Preconditions.checkNotNullFromComponent(module.configStream());
        }

        @Override
        public ActionQueue actionQueue() {
            return Preconditions.checkNotNullFromComponent(module.actionQueue());
        }

        /**
         * Sets the interactor's fields in this order: base-class presenter, subclass presenter,
         * then four values pulled from the parent dependency. Both presenter fields receive the
         * same view object because presenterProvider is memoized. A null from the parent throws
         * partway through and leaves the earlier fields already set.
         */
        private MenuProfileInteractor injectFragment(MenuProfileInteractor instance) {
            Interactor_MembersInjector.injectPresenter(instance, presenterProvider.get());
            MenuProfileMembersInjector.injectState(instance, presenterProvider.get());
            MenuProfileMembersInjector.injectApiClient(instance, Preconditions.checkNotNullFromComponent(module.getUserStatusStream()));
            MenuProfileMembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(module.getMenuProfileListener()));
            MenuProfileMembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(module.analytics()));
            MenuProfileMembersInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(module.getLoginRequestStream()));
            return instance;
        }

        /**
         * Public entry to the same field injection that inject() performs, without the cast.
         */
        public void injectMembers(MenuProfileInteractor instance) {
            injectFragment(instance);
        }

        /**
         * Asks the parent for its full-screen view only when get() runs, which is when the router
         * is first built, not when the component is constructed.
         */
        private static final class SharedViewProvider implements Provider {

            private final MenuProfileBuilder.MenuProfileDependency module;

            SharedViewProvider(MenuProfileBuilder.MenuProfileDependency module) {
                this.module = module;
            }

            @Override
            public FullScreenView get() {
                return Preconditions.checkNotNullFromComponent(module.getViewRegistry());
            }
        }
    }
}
