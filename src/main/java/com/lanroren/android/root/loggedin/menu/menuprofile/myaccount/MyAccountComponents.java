/*
 * Builds the dependency graph for the My Account screen. A caller sets dependencies, interactor
 * and view on the builder, and build() verifies all three before creating the component.
 * initialize() wires memoized providers, so the router and the three listeners derived from the
 * interactor (profile back, change password, linked-accounts refresh) are each created at most
 * once per component. inject() fills the interactor's fields from the view and the parent
 * dependency. The remaining accessors forward parent-supplied objects to child screens on every
 * call.
 */
package com.lanroren.android.root.loggedin.menu.menuprofile.myaccount;

import com.uber.rib.core.Interactor;
import com.uber.rib.core.Interactor_MembersInjector;

import android.content.Context;

import com.lanroren.android.root.loggedin.profile.ProfileInteractor;
import com.lanroren.android.root.loggedin.profile.changepassword.ChangePasswordScreen;
import com.lanroren.android.root.loggedin.profile.linkedaccounts.LinkedAccountsInteractor;
import com.lanroren.android.util.views.FullScreenView;
import com.brivobex.authentication.AuthApi;
import com.brivobex.data.user.UserRepository;

import com.brivobex.remote.ApiClient;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import events.AndroidEventsService;
import app.state.StateRelay;
import userstatus.UserStatusStream;

import javax.inject.Provider;
import app.core.ActionQueue;
import config.ConfigStream;
import scheduler.SchedulerProvider;

/**
 * Reached only through builder(); the private constructor blocks instances.
 */
public final class MyAccountComponents {
    private MyAccountComponents() {
    }

    /**
     * Each call hands out a new builder with no inputs set.
     */
    public static MyAccountBuilder.MyAccountComponent.MyAccountComponentBuilder builder() {
        return new MyAccountComponentBuilderImpl();
    }

    /**
     * Setters throw NullPointerException on null, overwrite earlier values and return the builder
     * for chaining. Each build() creates a separate component.
     */
    private static final class MyAccountComponentBuilderImpl implements MyAccountBuilder.MyAccountComponent.MyAccountComponentBuilder {

        private MyAccountBuilder.MyAccountDependencies module;

        private MyAccountInteractor fragment;

        private MyAccountView view;

        @Override
        public MyAccountComponentBuilderImpl dependencies(MyAccountBuilder.MyAccountDependencies module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public MyAccountComponentBuilderImpl interactor(MyAccountInteractor fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public MyAccountComponentBuilderImpl view(MyAccountView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * The checks run interactor, view, dependencies, and the first unset one triggers
         * IllegalStateException naming that type.
         */
        @Override
        public MyAccountBuilder.MyAccountComponent build() {
            Preconditions.checkBuilderRequirement(this.fragment, MyAccountInteractor.class);
            Preconditions.checkBuilderRequirement(this.view, MyAccountView.class);
            Preconditions.checkBuilderRequirement(this.module, MyAccountBuilder.MyAccountDependencies.class);
            return new MyAccountComponentImpl(this.module, this.fragment, this.view);
        }
    }

    private static final class MyAccountComponentImpl implements MyAccountBuilder.MyAccountComponent {
        /**
         * Lets the component wrap itself in a provider so the router can reach its accessors.
         */
        private final MyAccountComponentImpl component = this;

        private Provider<MyAccountView> viewProvider;

        private Provider<MyAccountInteractor.MyAccountStreams> presenterProvider;

        private Provider<MyAccountInteractor> interactorProvider;

        private Provider<ProfileInteractor.BackListener> profileListenerProvider;

        private Provider<ChangePasswordScreen.ChangePasswordPresenter> changePasswordListenerProvider;

        private Provider<LinkedAccountsInteractor.RefreshListener> linkedAccountsListenerProvider;

        private Provider componentProvider;

        private Provider<FullScreenView> fullScreenViewProvider;

        /**
         * Raw-typed, so getPresenter() casts its result to MyAccountRouter.
         */
        private Provider routerProvider;

        private final MyAccountBuilder.MyAccountDependencies module;

        private MyAccountComponentImpl(MyAccountBuilder.MyAccountDependencies module,
                MyAccountInteractor fragment,
                MyAccountView viewParam) {
            this.module = module;
            initialize(module, fragment, viewParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final MyAccountBuilder.MyAccountDependencies module,
                final MyAccountInteractor fragment,
                final MyAccountView viewParam) {
            // Returns the same view instance from every get().
            this.viewProvider = InstanceFactory.create(viewParam);
            // The view also serves as the interactor's presenter.
            this.presenterProvider = DoubleCheck.provider((Provider) this.viewProvider);
            // The interactor provider is assigned inline here. The next two lines and the router
            // factory reuse it, so this line must stay first among them or they receive null. Each
            // listener is memoized separately, so each module method runs at most once.
            this.profileListenerProvider = DoubleCheck.provider(ProfilePresenterProvider.create(interactorProvider = InstanceFactory.create(fragment)));
            this.changePasswordListenerProvider = DoubleCheck.provider(ChangePasswordPresenterProvider.create(interactorProvider));
            this.linkedAccountsListenerProvider = DoubleCheck.provider(LinkedAccountsPresenterProvider.create(interactorProvider));
            // The component provider wraps this instance itself.
            this.componentProvider = InstanceFactory.create(component);
            // Not memoized: each get() calls the parent's getProfileStream() again.
            fullScreenViewProvider = new SharedViewProvider(module);
            // The arguments run component, view, interactor, full-screen view, matching
            // MyAccountPresenterFactory.create. This differs from the menu profile factory's
            // order.
            this.routerProvider = DoubleCheck.provider(MyAccountPresenterFactory.create(componentProvider, viewProvider, interactorProvider, fullScreenViewProvider));
        }

        @Override
        public void inject(Interactor p) {
            // Casts to MyAccountInteractor before injecting, so passing any other Interactor type
            // throws ClassCastException.
            injectFragment((MyAccountInteractor) p);
        }

        /**
         * getSessionManager and androidEventsService both forward module.androidEventsService(). A
         * null from the parent throws NullPointerException here, as in the other forwarding
         * accessors.
         */
        @Override
        public AndroidEventsService getSessionManager() {
            return Preconditions.checkNotNullFromComponent(module.androidEventsService());
        }

        @Override
        public UserStatusStream getLocalStorage() {
            // getLocalStorage and userStatusStream both return the parent's
            // getAccountStatusStream().
            return Preconditions.checkNotNullFromComponent(module.getAccountStatusStream());
        }

        @Override
        public StateRelay getNetworkConfig() {
            // getNetworkConfig and stateRelay both return the parent's getRefreshUserStream().
            return Preconditions.checkNotNullFromComponent(module.getRefreshUserStream());
        }

        @Override
        public Context context() {
            return Preconditions.checkNotNullFromComponent(module.context());
        }

        @Override
        public FullScreenView fullScreenView() {
            // Reads the same parent getProfileStream() that SharedViewProvider uses for the
            // router.
            return Preconditions.checkNotNullFromComponent(module.getProfileStream());
        }

        public ApiClient apiClient() {
            return Preconditions.checkNotNullFromComponent(module.apiClient());
        }

        @Override
        public UserRepository getUserRepository() {
            // getUserRepository and userRepository both forward module.getUserRepository().
            return Preconditions.checkNotNullFromComponent(module.getUserRepository());
        }

        @Override
        public AuthApi getAuthApi() {
            return Preconditions.checkNotNullFromComponent(module.getAuthApi());
        }

        /**
         * The first call runs MyAccountModule.provideRouter through the memoized provider, and
         * later calls return that router.
         */
        @Override
        public MyAccountRouter getPresenter() {
            return (MyAccountRouter) routerProvider.get();
        }

        @Override
        public ProfileInteractor.BackListener backListener() {
            // Memoized, so every call returns the listener derived once from the interactor.
            return profileListenerProvider.get();
        }

        @Override
        public ChangePasswordScreen.ChangePasswordPresenter changePasswordListener() {
            return changePasswordListenerProvider.get();
        }

        @Override
        public LinkedAccountsInteractor.RefreshListener getRefreshListener() {
            return linkedAccountsListenerProvider.get();
        }

        @Override
        public AndroidEventsService androidEventsService() {
            return Preconditions.checkNotNullFromComponent(module.androidEventsService());
        }

        @Override
        public UserStatusStream userStatusStream() {
            return Preconditions.checkNotNullFromComponent(module.getAccountStatusStream());
        }

        @Override
        public StateRelay stateRelay() {
            return Preconditions.checkNotNullFromComponent(module.getRefreshUserStream());
        }

        @Override
        public UserRepository userRepository() {
            return Preconditions.checkNotNullFromComponent(module.getUserRepository());
        }

        @Override
        public SchedulerProvider schedulerProvider() {
            // This accessor and the two below pass parent values through unchanged on every call.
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
         * Puts the same memoized view into both the base-class and the subclass presenter fields.
         * It then copies six values from the parent: events service, user status stream, refresh
         * relay, analytics, back listener and context. A null from the parent throws partway
         * through and leaves the earlier fields set.
         */
        private MyAccountInteractor injectFragment(MyAccountInteractor instance) {
            Interactor_MembersInjector.injectPresenter(instance, presenterProvider.get());
            MyAccountMembersInjector.injectInteractor(instance, presenterProvider.get());
            MyAccountMembersInjector.injectAppState(instance, Preconditions.checkNotNullFromComponent(module.androidEventsService()));
            MyAccountMembersInjector.injectUserSession(instance, Preconditions.checkNotNullFromComponent(module.getUserStatusStream()));
            MyAccountMembersInjector.injectLocalStore(instance, Preconditions.checkNotNullFromComponent(module.getRefreshUserStream()));
            MyAccountMembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(module.getFirebaseAnalytics()));
            // Stores the parent's getListenerProvider() value as this interactor's back listener.
            MyAccountMembersInjector.injectViewModel(instance, Preconditions.checkNotNullFromComponent(module.getListenerProvider()));
            MyAccountMembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(module.context()));
            return instance;
        }

        /**
         * Public entry to the same injection as inject(), without the cast.
         */
        public void injectMembers(MyAccountInteractor instance) {
            injectFragment(instance);
        }

        /**
         * Asks the parent for its full-screen view only when get() is called, which happens once
         * when the memoized router is built.
         */
        private static final class SharedViewProvider implements Provider {

            private final MyAccountBuilder.MyAccountDependencies module;

            SharedViewProvider(MyAccountBuilder.MyAccountDependencies module) {
                this.module = module;
            }

            @Override
            public FullScreenView get() {
                return Preconditions.checkNotNullFromComponent(module.getProfileStream());
            }
        }
    }
}
