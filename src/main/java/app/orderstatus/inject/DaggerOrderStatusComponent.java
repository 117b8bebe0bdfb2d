package app.orderstatus.inject;

import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.ActiveOrderManager;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.GroupOrderManager;
import com.lanroren.android.util.views.EmojiDialog;

import app.events.AndroidEventsService;

import android.content.Context;

import javax.inject.Provider;

/**
 * Dagger implementation of {@link OrderPartyBuilder.Component}.
 *
 */
public final class DaggerOrderStatusComponent {
    /**
     * Hand-built component for the order-party scope; instances come only from builder().
     */
    private DaggerOrderStatusComponent() {}

    public static OrderPartyBuilder.Component.Builder builder() {
        return new Builder();
    }

    private static final class Builder implements OrderPartyBuilder.Component.Builder {
        private OrderPartyInteractor interactor;
        private OrderPartyBuilder.Dependencies dependencies;

        @Override
        public OrderPartyBuilder.Component build() {
            // Fails early if either the interactor or the dependencies were never supplied to the
            // builder.
            V6.d_2.a(interactor, OrderPartyInteractor.class);
            V6.d_2.a(dependencies, OrderPartyBuilder.Dependencies.class);
            return new OrderStatusComponentImpl(dependencies, interactor);
        }

        @Override
        public Builder interactor(final OrderPartyInteractor interactor) {
            // Setters return the builder so calls can be chained.
            this.interactor = V6.d_2.b(interactor);
            return this;
        }

        @Override
        public Builder dependency(final OrderPartyBuilder.Dependencies dependencies) {
            this.dependencies = V6.d_2.b(dependencies);
            return this;
        }
    }

    private static final class OrderStatusComponentImpl implements OrderPartyBuilder.Component {
        /**
         * Self reference lets selfProvider pass this component to the router factory.
         */
        private final OrderStatusComponentImpl self = this;

        private Provider<F6.e_2> adsHelperProvider;

        private Provider<Context> contextProvider;

        private Provider<EmojiDialog> emojiDialogProvider;

        private Provider<OrderPartyBuilder.Component> selfProvider;

        private Provider<OrderPartyInteractor> interactorProvider;

        private Provider<OrderPartyRouter> orderPartyRouterProvider;

        private final OrderPartyBuilder.Dependencies dependencies;

        private void initialize(final OrderPartyBuilder.Dependencies dependencies, final OrderPartyInteractor interactorParam) {
            // The F6.e_2 helper and the EmojiDialog providers are wrapped by V6.a_2.a; how often
            // each is created again depends on that wrapper.
            this.adsHelperProvider = V6.a_2.a(ViewFactoryImpl.create());

            this.contextProvider = new ContextProvider(dependencies);

            this.emojiDialogProvider = V6.a_2.a(ViewFactory.create(contextProvider));
            // Must be assigned before orderPartyRouterProvider below, since the router factory
            // captures this provider.
            this.selfProvider = V6.c_2.a(this.self);

            this.interactorProvider = V6.c_2.a((interactorParam));
            // The router is built from this component and the interactor passed to the builder.
            this.orderPartyRouterProvider = V6.a_2.<OrderPartyRouter>a(OrderStatusFactory.create(this.selfProvider, (V6.b_2<OrderPartyInteractor>) interactorProvider));

        }

        /**
         * Injects every field of the interactor from the providers and dependencies; the same
         * instance is returned.
         */
        private OrderPartyInteractor injectFields(OrderPartyInteractor instance) {
            F6.k_2.a(instance, (F6.e_2) adsHelperProvider.get());

            OrderStatusFragmentMembersInjector.injectImageLoader(instance, (EmojiDialog) emojiDialogProvider.get());
            // Context is read from dependencies directly here, rather than through
            // contextProvider.
            OrderStatusFragmentMembersInjector.injectContext(instance, V6.d_2.<Context>d(this.dependencies.context()));
            OrderStatusFragmentMembersInjector.injectAnalytics(instance, V6.d_2.<AndroidEventsService>d(this.dependencies.getLoyaltyDependency()));
            // The GroupOrderManager goes in through injectRouter and the ActiveOrderManager
            // through injectPresenter.
            OrderStatusFragmentMembersInjector.injectRouter(instance, V6.d_2.<GroupOrderManager>d(this.dependencies.getGroupOrderManager()));
            OrderStatusFragmentMembersInjector.injectPresenter(instance, V6.d_2.<ActiveOrderManager>d(this.dependencies.getActiveOrderManager()));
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
         * Casts to OrderPartyInteractor; passing another F6.h_2 type throws ClassCastException.
         */
        @Override
        public void j0(F6.h_2 interactor) {
            injectInteractor((OrderPartyInteractor) interactor);
        }

        private OrderStatusComponentImpl(final OrderPartyBuilder.Dependencies dependencies, final OrderPartyInteractor interactorParam) {

            // dependencies is set before initialize so both are in place when the providers are
            // built.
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
                return V6.d_2.d(this.dependencies.context());
            }
        }
    }
}
