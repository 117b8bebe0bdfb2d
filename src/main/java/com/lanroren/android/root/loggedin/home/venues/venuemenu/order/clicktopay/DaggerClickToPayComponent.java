/*
 * Assembles the ClickToPay object graph. A caller sets fragment, view, dependencies and an
 * optional token on a Builder, then builds a component that hands out the router and fills
 * fragment fields. The constructor wires all providers once, and DoubleCheck memoizes the
 * presenter and the router per component. Fragment injection reads most values fresh from the
 * dependencies on each call, takes the presenter from the shared provider and sets venueId from
 * the stored token.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.clicktopay;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import com.uber.rib.core.Interactor;
import com.uber.rib.core.Interactor_MembersInjector;

import javax.inject.Provider;

public final class DaggerClickToPayComponent {
    private DaggerClickToPayComponent() {
    }

    public static ClickToPayBuilder.ClickToPayComponent.Builder builder() {
        return new Builder();
    }

    private static final class Builder implements ClickToPayBuilder.ClickToPayComponent.Builder {
        private ClickToPayFragment fragment;
        private ClickToPayView view;
        private ClickToPayBuilder.ClickToPayDependencies dependencies;
        private String token;

        @Override
        public ClickToPayBuilder.ClickToPayComponent build() {
            // If fragment, view or dependencies was never set, build throws IllegalStateException
            // naming that type; token is not checked here, so it may stay null.
            Preconditions.checkBuilderRequirement(fragment, ClickToPayFragment.class);
            Preconditions.checkBuilderRequirement(view, ClickToPayView.class);
            Preconditions.checkBuilderRequirement(dependencies, ClickToPayBuilder.ClickToPayDependencies.class);
            return new ClickToPayComponentImpl(dependencies, fragment, view, token);
        }

        @Override
        public Builder fragment(ClickToPayFragment fragment) {
            // A null argument fails here with NullPointerException, before build is ever reached.
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public Builder dependencies(ClickToPayBuilder.ClickToPayDependencies dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        @Override
        public Builder token(String token) {
            // Unlike the other setters, this stores its argument as given, null included.
            this.token = token;
            return this;
        }

        @Override
        public Builder view(ClickToPayView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }

    private static final class ClickToPayComponentImpl implements ClickToPayBuilder.ClickToPayComponent {
        private final ClickToPayBuilder.ClickToPayDependencies dependencies;
        /**
         * Field initializers run before the constructor body, so this self-reference is already
         * set when initialize wraps it in componentProvider.
         */
        private final ClickToPayComponentImpl component = this;
        private final String token;

        private ClickToPayComponentImpl(ClickToPayBuilder.ClickToPayDependencies dependencies, ClickToPayFragment fragment, ClickToPayView view, String token) {
            this.dependencies = dependencies;
            this.token = token;
            initialize(dependencies, fragment, view, token);
        }

        private void initialize(final ClickToPayBuilder.ClickToPayDependencies dependencies, final ClickToPayFragment fragment, final ClickToPayView view, final String token) {
            this.viewProvider = InstanceFactory.create(view);
            // The presenter is the view object itself, cast to ClickToPayPresenter when it is
            // read; DoubleCheck returns that same object on every get.
            this.presenterProvider = DoubleCheck.provider(this.viewProvider);
            this.componentProvider = InstanceFactory.create(this.component);
            this.fragmentProvider = InstanceFactory.create(fragment);
            // This must run after the view, component and fragment providers are assigned, because
            // the factory captures those references; run earlier, it would hold nulls. The first
            // router() call builds the router, and later calls return the same one.
            this.routerProvider = DoubleCheck.provider(ClickToPayPresenterFactory.create(componentProvider, viewProvider, fragmentProvider));
        }

        private ClickToPayFragment injectClickToPayFragment(ClickToPayFragment instance) {
            // The presenter is written twice, once into the Interactor base field and once into
            // the fragment's own field; both receive the same memoized object.
            Interactor_MembersInjector.injectPresenter(instance, (ClickToPayFragment.ClickToPayPresenter) presenterProvider.get());
            ClickToPayMembersInjector.injectPresenter(instance, (ClickToPayFragment.ClickToPayPresenter) presenterProvider.get());
            // Each dependency is fetched again on every injection; a null result makes
            // checkNotNullFromComponent throw NullPointerException, and the fields injected before
            // it stay set.
            ClickToPayMembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(dependencies.clickToPayNavigator()));
            ClickToPayMembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(dependencies.context()));
            ClickToPayMembersInjector.injectMetrics(instance, Preconditions.checkNotNullFromComponent(dependencies.androidEventsService()));
            ClickToPayMembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(dependencies.schedulerProvider()));
            ClickToPayMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(dependencies.configStream()));
            ClickToPayMembersInjector.injectVenueId(instance, token);
            return instance;
        }

        @Override
        public ClickToPayRouter router() {
            return (ClickToPayRouter) routerProvider.get();
        }

        public void injectFragment(ClickToPayFragment fragment) {
            injectClickToPayFragment(fragment);
        }

        @Override
        public void inject(Interactor interactor) {
            // Any Interactor that is not a ClickToPayFragment causes ClassCastException here.
            injectFragment((ClickToPayFragment) interactor);
        }

        private Provider viewProvider;

        private Provider presenterProvider;

        private Provider componentProvider;

        private Provider fragmentProvider;

        private Provider routerProvider;
    }
}
