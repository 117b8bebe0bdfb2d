/*
 * Wires the free-coffee object graph. The builder collects an interactor and a Dependencies
 * object, and build() creates a component with providers for the helper presenter, the reward
 * dialog and the router. The Context and the events service are not stored; they are read from
 * Dependencies when needed. inject() fills the fields of an existing interactor from those
 * providers. getRouter() builds the router once, from the component itself and the interactor
 * given to the builder. Each component keeps its own cached helper, dialog and router.
 */
package app.orderstatus.inject;

import events.AndroidEventsService;
import app.coffee.reward.CoffeeRewardDialog;

import android.content.Context;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.uber.rib.core.Interactor_MembersInjector;
import com.uber.rib.core.EmptyPresenter;
import com.uber.rib.core.Interactor;

public final class DaggerAppComponent {
    private DaggerAppComponent() {}

    /**
     * Returns a new builder on each call, so separate builds give separate components, each with
     * its own caches.
     */
    public static FreeCoffeeBuilder.Component.Builder builder() {
        return new Builder();
    }

    private static final class Builder implements FreeCoffeeBuilder.Component.Builder {
        private FreeCoffeeInteractor interactor;

        private FreeCoffeeBuilder.Dependencies dependencies;

        @Override
        public FreeCoffeeBuilder.Component build() {
            // Both setters must run before build(). If one is missing, checkBuilderRequirement
            // throws instead of producing a component with a null input.
            Preconditions.checkBuilderRequirement(this.interactor, FreeCoffeeInteractor.class);
            Preconditions.checkBuilderRequirement(this.dependencies, FreeCoffeeBuilder.Dependencies.class);
            return new AppComponentImpl(this.dependencies, this.interactor);
        }

        @Override
        public Builder interactor(final FreeCoffeeInteractor interactor) {
            // Each setter passes its argument through Preconditions.checkNotNull before storing it, and returns this
            // so calls can be chained.
            this.interactor = Preconditions.checkNotNull(interactor);
            return this;
        }

        @Override
        public Builder dependency(final FreeCoffeeBuilder.Dependencies dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }
    }

    private static final class AppComponentImpl implements FreeCoffeeBuilder.Component {
        /**
         * Set by the field initializer, which runs before the constructor body, so it is non-null
         * when initialize() wraps it into selfProvider.
         */
        private final AppComponentImpl self = this;

        private Provider<Context> contextProvider;

        private Provider<EmptyPresenter> adsHelperProvider;

        private Provider<CoffeeRewardDialog> coffeeRewardDialogProvider;

        private Provider<FreeCoffeeBuilder.Component> selfProvider;

        private Provider<FreeCoffeeInteractor> freeCoffeeInteractorProvider;

        private Provider<FreeCoffeeRouter> freeCoffeeRouterProvider;

        private final FreeCoffeeBuilder.Dependencies dependencies;

        private void initialize(final FreeCoffeeBuilder.Dependencies dependencies, final FreeCoffeeInteractor interactorParam) {
            // The helper and dialog providers are wrapped by DoubleCheck.provider, while the self and
            // interactor providers come from InstanceFactory.create around fixed instances.
            this.adsHelperProvider = DoubleCheck.provider(AnalyticsFactory.create());

            // Must be assigned before the next step, because ContextPresenterFactory.create
            // captures this provider reference at that moment; moving it later would hand the
            // factory null.
            this.contextProvider = new ContextProvider(dependencies);

            this.coffeeRewardDialogProvider = DoubleCheck.provider(ContextPresenterFactory.create(contextProvider));
            this.selfProvider = InstanceFactory.create(this.self);

            this.freeCoffeeInteractorProvider = InstanceFactory.create((interactorParam));
            // selfProvider and freeCoffeeInteractorProvider must already exist here for the same
            // reason. DoubleCheck makes getRouter() build the router on the first call and return
            // that same router afterwards.
            this.freeCoffeeRouterProvider = DoubleCheck.provider(PresenterFactory.create(this.selfProvider, (Factory<FreeCoffeeInteractor>) freeCoffeeInteractorProvider));

        }

        private FreeCoffeeInteractor injectFields(FreeCoffeeInteractor instance) {
            // The helper and dialog providers are DoubleCheck-wrapped, so interactors injected
            // through one component share the same presenter and dialog instances.
            Interactor_MembersInjector.injectPresenter(instance, (EmptyPresenter) adsHelperProvider.get());
            OrderStatusActivityMembersInjector.injectRouter(instance, (CoffeeRewardDialog) coffeeRewardDialogProvider.get());
            // The events service is not cached. getLoyaltyDependency() is called on every
            // injection, and a null return throws after the two earlier fields have already been
            // set.
            OrderStatusActivityMembersInjector.injectPresenter(instance, Preconditions.<AndroidEventsService>checkNotNullFromComponent(dependencies.getLoyaltyDependency()));
            return instance;
        }

        @Override
        public FreeCoffeeRouter getRouter() {
            return (FreeCoffeeRouter) freeCoffeeRouterProvider.get();
        }

        public void injectInteractor(final FreeCoffeeInteractor interactor) {
            injectFields(interactor);
        }

        @Override
        public void inject(Interactor interactor) {
            // Casts to FreeCoffeeInteractor, so any other Interactor subtype raises
            // ClassCastException before any field is set.
            injectInteractor((FreeCoffeeInteractor) interactor);
        }

        private AppComponentImpl(final FreeCoffeeBuilder.Dependencies dependencies, final FreeCoffeeInteractor interactorParam) {

            // Assigned before initialize() so that injectFields can read it; ContextProvider
            // receives its own reference to the same Dependencies object.
            this.dependencies = dependencies;
            initialize(dependencies, interactorParam);
        }

        private static final class ContextProvider implements Provider<Context> {
            private final FreeCoffeeBuilder.Dependencies dependencies;

            ContextProvider(final FreeCoffeeBuilder.Dependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public Context get() {
                // Asks Dependencies for the Context on every get(). The dialog provider reads it
                // only when it first builds the dialog.
                return Preconditions.checkNotNullFromComponent(this.dependencies.context());
            }
        }
    }
}
