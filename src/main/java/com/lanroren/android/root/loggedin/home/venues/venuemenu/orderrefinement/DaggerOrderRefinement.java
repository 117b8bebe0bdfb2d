/*
 * Wires one order-refinement screen from five inputs: an interactor, its view, a menu item, an
 * update flag and the parent's dependencies. builder() hands out a builder that collects the
 * inputs and refuses to build until all five are set. build() passes them to a component, which
 * wraps them in providers and serves a cached router made from itself, the view and the
 * interactor. When inject is called, the component fills the interactor's fields from the same
 * inputs and from two dependency getters.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.orderrefinement;

import com.uber.rib.core.Interactor;
import com.uber.rib.core.Interactor_MembersInjector;

import com.brivobex.data.menu.entity.RefinedMenuItem;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Only static access to the builder; the private constructor allows no instances.
 */
public final class DaggerOrderRefinement {
    private DaggerOrderRefinement() {
    }

    public static OrderRefinementFactory.OrderRefinementComponent.Builder builder() {
        return new OrderRefinementBuilder();
    }

    /**
     * Fields stay null until their setter runs, and each setter rejects null at once with
     * NullPointerException, so a null field at build time means that setter was never called.
     */
    private static final class OrderRefinementBuilder implements OrderRefinementFactory.OrderRefinementComponent.Builder {
        /**
         * Boxed, so it is null until setForUpdate runs, which lets build tell an unset flag from
         * false.
         */
        private Boolean forUpdate;

        private OrderRefinementFactory.Dependencies dependencies;

        private OrderRefinementInteractor fragment;

        private OrderRefinementView view;

        private RefinedMenuItem item;

        private OrderRefinementBuilder() {
        }

        @Override
        public OrderRefinementFactory.OrderRefinementComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the missing class; the
            // checks run in this order, so if both view and item are unset, the view is the one
            // reported.
            Preconditions.checkBuilderRequirement(this.fragment, OrderRefinementInteractor.class);
            Preconditions.checkBuilderRequirement(this.view, OrderRefinementView.class);
            Preconditions.checkBuilderRequirement(this.item, RefinedMenuItem.class);
            Preconditions.checkBuilderRequirement(this.forUpdate, Boolean.class);
            Preconditions.checkBuilderRequirement(this.dependencies, OrderRefinementFactory.Dependencies.class);
            return new OrderRefinementComponentImpl(this.dependencies, this.fragment, this.view, this.item, this.forUpdate);
        }

        @Override
        public OrderRefinementBuilder setInteractor(OrderRefinementInteractor interactor) {
            this.fragment = Preconditions.checkNotNull(interactor);
            return this;
        }

        @Override
        public OrderRefinementBuilder setForUpdate(boolean isForUpdate) {
            // The primitive is autoboxed before the check and so is never null; the call only
            // marks the flag as set.
            this.forUpdate = Preconditions.checkNotNull(isForUpdate);
            return this;
        }

        @Override
        public OrderRefinementBuilder setMenuItem(RefinedMenuItem menuItem) {
            this.item = Preconditions.checkNotNull(menuItem);
            return this;
        }

        @Override
        public OrderRefinementBuilder setDependencies(OrderRefinementFactory.Dependencies componentDependencies) {
            this.dependencies = Preconditions.checkNotNull(componentDependencies);
            return this;
        }

        @Override
        public OrderRefinementBuilder setView(OrderRefinementView refinementView) {
            this.view = Preconditions.checkNotNull(refinementView);
            return this;
        }
    }

    /**
     * Created once per build call; initialize runs in the constructor, so getRouter and inject can
     * be used as soon as build returns.
     */
    private static final class OrderRefinementComponentImpl implements OrderRefinementFactory.OrderRefinementComponent {
        private final OrderRefinementComponentImpl orderRefinementComponentImpl;

        private Provider selfProvider;

        private Provider fragmentProvider;

        private Provider presenterFactoryProvider;

        private Provider presenterProvider;

        private Provider viewProvider;

        private final OrderRefinementFactory.Dependencies dependencies;

        private final Boolean forUpdate;

        private final RefinedMenuItem item;

        private OrderRefinementComponentImpl(OrderRefinementFactory.Dependencies componentDependencies, OrderRefinementInteractor interactor, OrderRefinementView view, RefinedMenuItem menuItem, Boolean isForUpdate) {
            this.orderRefinementComponentImpl = this;
            this.dependencies = componentDependencies;
            this.item = menuItem;
            this.forUpdate = isForUpdate;
            this.initialize(componentDependencies, interactor, view, menuItem, isForUpdate);
        }

        private void initialize(OrderRefinementFactory.Dependencies componentDependencies, OrderRefinementInteractor interactor, OrderRefinementView view, RefinedMenuItem menuItem, Boolean isForUpdate) {
            this.viewProvider = InstanceFactory.create(view);
            // The view also serves as the interactor's presenter.
            Provider provider = DoubleCheck.provider(this.viewProvider);
            this.presenterProvider = provider;
            // The component provides itself, so the router factory receives the same component
            // that getRouter is called on.
            this.selfProvider = InstanceFactory.create(this.orderRefinementComponentImpl);
            this.fragmentProvider = InstanceFactory.create(interactor);
            // DoubleCheck defers the factory until the first getRouter and then returns that one
            // router on every later call for this component.
            provider = DoubleCheck.provider(OrderRefinementPresenterFactory.create(this.selfProvider, this.viewProvider, this.fragmentProvider));
            this.presenterFactoryProvider = provider;
        }

        /**
         * Writes the interactor's fields in place and returns the same object. Both presenter
         * writes read the cached presenterProvider, so the base Interactor field and the subclass
         * field hold one view instance. A null from getListener or getNavigator throws
         * NullPointerException, leaving the fields written before it already set.
         */
        private OrderRefinementInteractor injectFragment(OrderRefinementInteractor interactor) {
            Interactor_MembersInjector.injectPresenter(interactor, (OrderRefinementInteractor.Presenter) this.presenterProvider.get());
            OrderRefinementMembersInjector.setPresenter(interactor, (OrderRefinementInteractor.Presenter) this.presenterProvider.get());
            OrderRefinementMembersInjector.setFactory(interactor, Preconditions.checkNotNullFromComponent(this.dependencies.getListener()));
            OrderRefinementMembersInjector.setItem(interactor, this.item);
            OrderRefinementMembersInjector.setTracker(interactor, Preconditions.checkNotNullFromComponent(this.dependencies.getNavigator()));
            OrderRefinementMembersInjector.setForUpdate(interactor, this.forUpdate.booleanValue());
            return interactor;
        }

        @Override
        public OrderRefinementRouter getRouter() {
            return (OrderRefinementRouter) this.presenterFactoryProvider.get();
        }

        /**
         * The router only receives the interactor instance; its fields are filled only when this
         * is called.
         */
        public void inject(OrderRefinementInteractor interactor) {
            this.injectFragment(interactor);
        }

        @Override
        public void inject(Interactor interactor) {
            // Any Interactor that is not an OrderRefinementInteractor fails here with
            // ClassCastException.
            this.inject(((OrderRefinementInteractor) interactor));
        }
    }

}
