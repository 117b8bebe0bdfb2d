package app.orderstatus.inject;

import app.events.AndroidEventsService;

import app.coffee.reward.CoffeeRewardDialog;

import android.content.Context;

import javax.inject.Provider;

/**
 * Hand-built component for the free-coffee scope; the constructor is private so instances come
 * only from builder().
 */
public final class DaggerAppComponent {
    private DaggerAppComponent() {}

    public static FreeCoffeeBuilder.Component.Builder builder() {
        return new Builder();
    }

    private static final class Builder implements FreeCoffeeBuilder.Component.Builder {
        private FreeCoffeeInteractor interactor;

        private FreeCoffeeBuilder.Dependencies dependencies;

        @Override
        public FreeCoffeeBuilder.Component build() {
            // Both inputs are checked before the component is built, so build() fails rather than
            // producing a component with a missing interactor or dependencies.
            V6.d_2.a(this.interactor, FreeCoffeeInteractor.class);
            V6.d_2.a(this.dependencies, FreeCoffeeBuilder.Dependencies.class);
            return new AppComponentImpl(this.dependencies, this.interactor);
        }

        @Override
        public Builder interactor(final FreeCoffeeInteractor interactor) {
            // Each setter passes its argument through V6.d_2.b before storing it, and returns this
            // so calls can be chained.
            this.interactor = V6.d_2.b(interactor);
            return this;
        }

        @Override
        public Builder dependency(final FreeCoffeeBuilder.Dependencies dependencies) {
            this.dependencies = V6.d_2.b(dependencies);
            return this;
        }
    }

    private static final class AppComponentImpl implements FreeCoffeeBuilder.Component {
        /**
         * Holds a reference to this component so selfProvider can hand it to the router factory
         * while the component is still being set up.
         */
        private final AppComponentImpl self = this;

        private Provider<Context> contextProvider;

        private Provider<F6.e_2> adsHelperProvider;

        private Provider<CoffeeRewardDialog> coffeeRewardDialogProvider;

        private Provider<FreeCoffeeBuilder.Component> selfProvider;

        private Provider<FreeCoffeeInteractor> freeCoffeeInteractorProvider;

        private Provider<FreeCoffeeRouter> freeCoffeeRouterProvider;

        private final FreeCoffeeBuilder.Dependencies dependencies;

        private void initialize(final FreeCoffeeBuilder.Dependencies dependencies, final FreeCoffeeInteractor interactorParam) {
            // The helper and dialog providers are wrapped by V6.a_2.a, while the self and
            // interactor providers come from V6.c_2.a around fixed instances.
            this.adsHelperProvider = V6.a_2.a(AnalyticsFactory.create());

            // Context is read from dependencies on every get() rather than captured once here.
            this.contextProvider = new ContextProvider(dependencies);

            this.coffeeRewardDialogProvider = V6.a_2.a(ContextPresenterFactory.create(contextProvider));
            this.selfProvider = V6.c_2.a(this.self);

            this.freeCoffeeInteractorProvider = V6.c_2.a((interactorParam));
            // The router needs the component itself, so selfProvider must be assigned before this
            // line or the factory would receive null.
            this.freeCoffeeRouterProvider = V6.a_2.<FreeCoffeeRouter>a(PresenterFactory.create(this.selfProvider, (V6.b_2<FreeCoffeeInteractor>) freeCoffeeInteractorProvider));

        }

        /**
         * Fills the interactor's fields from the providers and dependencies; the same instance is
         * returned.
         */
        private FreeCoffeeInteractor injectFields(FreeCoffeeInteractor instance) {
            F6.k_2.a(instance, (F6.e_2) adsHelperProvider.get());
            OrderStatusActivityMembersInjector.injectRouter(instance, (CoffeeRewardDialog) coffeeRewardDialogProvider.get());
            // The AndroidEventsService value is taken from getLoyaltyDependency().
            OrderStatusActivityMembersInjector.injectPresenter(instance, V6.d_2.<AndroidEventsService>d(dependencies.getLoyaltyDependency()));
            return instance;
        }

        @Override
        public FreeCoffeeRouter getRouter() {
            return (FreeCoffeeRouter) freeCoffeeRouterProvider.get();
        }

        public void injectInteractor(final FreeCoffeeInteractor interactor) {
            injectFields(interactor);
        }

        /**
         * Interface entry point; it casts, so an interactor of another type fails with
         * ClassCastException.
         */
        @Override
        public void j0(F6.h_2 interactor) {
            injectInteractor((FreeCoffeeInteractor) interactor);
        }

        /**
         * dependencies is assigned before initialize runs, so anything that reads the field during
         * setup sees it set.
         */
        private AppComponentImpl(final FreeCoffeeBuilder.Dependencies dependencies, final FreeCoffeeInteractor interactorParam) {

            this.dependencies = dependencies;
            initialize(dependencies, interactorParam);
        }

        /**
         * Looks up context lazily on each get(), so changes in what dependencies returns are
         * visible.
         */
        private static final class ContextProvider implements Provider<Context> {
            private final FreeCoffeeBuilder.Dependencies dependencies;

            ContextProvider(final FreeCoffeeBuilder.Dependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public Context get() {
                return V6.d_2.d(this.dependencies.context());
            }
        }
    }
}
