/*
 * Wires the order-party object graph. A builder takes an interactor and a Dependencies object, and
 * build() checks both before creating the component. initialize() sets up cached providers for the
 * helper presenter, the EmojiDialog and the router. Injection fills six fields of an interactor:
 * two come from the cached providers and four are read straight from Dependencies on each call.
 */
package app.orderstatus.inject;

import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor;
import com.lanroren.android.util.views.EmojiDialog;

import events.AndroidEventsService;
import android.content.Context;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.uber.rib.core.Interactor_MembersInjector;
import com.uber.rib.core.EmptyPresenter;
import com.uber.rib.core.Interactor;

/**
 * Dagger implementation of {@link OrderPartyBuilder.Component}.
 *
 */
public final class DaggerOrderStatusComponent {
    private DaggerOrderStatusComponent() {}

    public static OrderPartyBuilder.Component.Builder builder() {
        // Returns a new builder on each call; each build() yields an independent component with
        // its own cached instances.
        return new Builder();
    }

    private static final class Builder implements OrderPartyBuilder.Component.Builder {
        private OrderPartyInteractor interactor;
        private OrderPartyBuilder.Dependencies dependencies;

        @Override
        public OrderPartyBuilder.Component build() {
            // checkBuilderRequirement throws when interactor() or dependency() was never called,
            // so no component is ever built with a null input.
            Preconditions.checkBuilderRequirement(interactor, OrderPartyInteractor.class);
            Preconditions.checkBuilderRequirement(dependencies, OrderPartyBuilder.Dependencies.class);
            return new OrderStatusComponentImpl(dependencies, interactor);
        }

        @Override
        public Builder interactor(final OrderPartyInteractor interactor) {
            // Null is rejected here at the setter rather than later at build(). A second call
            // replaces the value stored earlier.
            this.interactor = Preconditions.checkNotNull(interactor);
            return this;
        }

        @Override
        public Builder dependency(final OrderPartyBuilder.Dependencies dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }
    }

    private static final class OrderStatusComponentImpl implements OrderPartyBuilder.Component {
        /**
         * Set before the constructor body runs, so selfProvider wraps a non-null reference.
         */
        private final OrderStatusComponentImpl self = this;

        private Provider<EmptyPresenter> adsHelperProvider;

        private Provider<Context> contextProvider;

        private Provider<EmojiDialog> emojiDialogProvider;

        private Provider<OrderPartyBuilder.Component> selfProvider;

        private Provider<OrderPartyInteractor> interactorProvider;

        private Provider<OrderPartyRouter> orderPartyRouterProvider;

        private final OrderPartyBuilder.Dependencies dependencies;

        private void initialize(final OrderPartyBuilder.Dependencies dependencies, final OrderPartyInteractor interactorParam) {
            // The EmptyPresenter helper and the EmojiDialog providers are wrapped by DoubleCheck.provider; how often
            // each is created again depends on that wrapper.
            this.adsHelperProvider = DoubleCheck.provider(ViewFactoryImpl.create());

            // Must come before the EmojiDialog provider, because ViewFactory.create stores this
            // provider reference immediately.
            this.contextProvider = new ContextProvider(dependencies);

            this.emojiDialogProvider = DoubleCheck.provider(ViewFactory.create(contextProvider));
            this.selfProvider = InstanceFactory.create(this.self);

            this.interactorProvider = InstanceFactory.create((interactorParam));
            // The router factory receives the component itself and the builder's interactor.
            // DoubleCheck makes getRouter() return one shared router per component.
            this.orderPartyRouterProvider = DoubleCheck.provider(OrderStatusFactory.create(this.selfProvider, (Factory<OrderPartyInteractor>) interactorProvider));

        }

        private OrderPartyInteractor injectFields(OrderPartyInteractor instance) {
            // The helper and the dialog come from DoubleCheck providers, so every interactor
            // injected by this component shares the same two objects.
            Interactor_MembersInjector.injectPresenter(instance, (EmptyPresenter) adsHelperProvider.get());

            OrderStatusFragmentMembersInjector.injectImageLoader(instance, (EmojiDialog) emojiDialogProvider.get());
            // Context is fetched straight from Dependencies here instead of through
            // contextProvider; both paths call dependencies.context().
            OrderStatusFragmentMembersInjector.injectContext(instance, Preconditions.<Context>checkNotNullFromComponent(this.dependencies.context()));
            // This value and the next two are read again on each injection. Each
            // checkNotNullFromComponent throws on a null return, leaving the fields set before it
            // in place.
            OrderStatusFragmentMembersInjector.injectAnalytics(instance, Preconditions.<AndroidEventsService>checkNotNullFromComponent(this.dependencies.getLoyaltyDependency()));
            // The router field takes a different OrderPartyInteractor type from the one being
            // injected, which is why the type name is written out in full.
            OrderStatusFragmentMembersInjector.injectRouter(instance, Preconditions.<com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderPartyInteractor>checkNotNullFromComponent(this.dependencies.getGroupOrderManager()));
            OrderStatusFragmentMembersInjector.injectPresenter(instance, Preconditions.<OrderStatusInteractor>checkNotNullFromComponent(this.dependencies.getActiveOrderManager()));
            return instance;
        }

        @Override
        public OrderPartyRouter getRouter() {
            return (OrderPartyRouter) orderPartyRouterProvider.get();
        }

        public void injectInteractor(final OrderPartyInteractor interactor) {
            injectFields(interactor);
        }

        /**
         * Casts to OrderPartyInteractor; passing another Interactor type throws ClassCastException.
         */
        @Override
        public void inject(Interactor interactor) {
            injectInteractor((OrderPartyInteractor) interactor);
        }

        private OrderStatusComponentImpl(final OrderPartyBuilder.Dependencies dependencies, final OrderPartyInteractor interactorParam) {

            // Set before initialize() so that injectFields can use it; ContextProvider is handed
            // the same object separately.
            this.dependencies = dependencies;
            initialize(dependencies, interactorParam);
        }

        private static final class ContextProvider implements Provider<Context> {
            private final OrderPartyBuilder.Dependencies dependencies;

            ContextProvider(final OrderPartyBuilder.Dependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public Context get() {
                // Runs each time the provider is read. The EmojiDialog provider reads it only when
                // it first builds the dialog.
                return Preconditions.checkNotNullFromComponent(this.dependencies.context());
            }
        }
    }
}
