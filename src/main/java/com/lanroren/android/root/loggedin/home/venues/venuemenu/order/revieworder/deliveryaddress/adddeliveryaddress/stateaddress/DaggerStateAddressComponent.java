/*
 * Assembles the state address component: a builder collects the interactor, view, state list and
 * parent component, then builds an implementation that wires providers for the view, the component
 * itself and the interactor. The component supplies the router from a provider that creates the
 * router once and then returns that cached instance. Calling inject fills the interactor's
 * presenter, navigator, listener and state fields from these inputs and from the parent component.
 * Callers must set all four builder values before build, and must call inject with a
 * StateAddressContract before the interactor relies on those fields.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.adddeliveryaddress.stateaddress;

import com.uber.rib.core.Interactor;
import com.uber.rib.core.Interactor_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class DaggerStateAddressComponent {
  private DaggerStateAddressComponent() {
  }

  public static StateAddressBuilder.StateAddressComponent.Builder builder() {
    return new StateAddressComponentBuilder();
  }

  private static final class StateAddressComponentBuilder implements StateAddressBuilder.StateAddressComponent.Builder {
    private StateAddressContract fragment;

    private StateAddressView view;

    private List states;

    private StateAddressBuilder.ParentComponent module;

    @Override
    public StateAddressBuilder.StateAddressComponent build() {
      // Each of the four values is required: build throws IllegalStateException for the first
      // unset one, checked in the order fragment, view, states, module.
      Preconditions.checkBuilderRequirement(fragment, StateAddressContract.class);
      Preconditions.checkBuilderRequirement(view, StateAddressView.class);
      Preconditions.checkBuilderRequirement(states, List.class);
      Preconditions.checkBuilderRequirement(module, StateAddressBuilder.ParentComponent.class);
      return new StateAddressComponentImpl(module, fragment, view, states);
    }

    @Override
    public StateAddressComponentBuilder stateRegions(List stateRegions) {
      // Each setter rejects null at once with NullPointerException. Setters may be called in any
      // order, and calling one again replaces the earlier value.
      this.states = Preconditions.checkNotNull(stateRegions);
      return this;
    }

    @Override
    public StateAddressComponentBuilder interactor(StateAddressContract interactor) {
      this.fragment = Preconditions.checkNotNull(interactor);
      return this;
    }

    @Override
    public StateAddressComponentBuilder parentDependency(
        StateAddressBuilder.ParentComponent parentDependency) {
      this.module = Preconditions.checkNotNull(parentDependency);
      return this;
    }

    @Override
    public StateAddressComponentBuilder view(StateAddressView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  private static final class StateAddressComponentImpl implements StateAddressBuilder.StateAddressComponent {
    /**
     * Kept so that selfProvider can hand this same component to the presenter factory.
     */
    private final StateAddressComponentImpl self = this;

    private Provider<StateAddressView> viewProvider;

    private Provider<StateAddressContract.Presenter> injectorProvider;

    private Provider<StateAddressBuilder.StateAddressComponent> selfProvider;

    private Provider<StateAddressContract> fragmentProvider;

    private Provider<StateAddressPresenter> presenterProvider;

    private final StateAddressBuilder.ParentComponent module;

    private final List states;

    private StateAddressComponentImpl(StateAddressBuilder.ParentComponent moduleParam,
        StateAddressContract fragmentParam, StateAddressView viewParam, List statesParam) {
      this.module = moduleParam;
      this.states = statesParam;
      initialize(moduleParam, fragmentParam, viewParam, statesParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(StateAddressBuilder.ParentComponent moduleParam,
        StateAddressContract fragmentParam, StateAddressView viewParam, List statesParam) {
      this.viewProvider = InstanceFactory.create(viewParam);
      // the view serves as the interactor's presenter
      this.injectorProvider = DoubleCheck.provider((Provider) viewProvider);
      this.selfProvider = InstanceFactory.create(self);
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      // DoubleCheck caches the first result, so every getRouter call on this component returns the
      // same presenter. The three providers above must exist first, because the factory keeps
      // references to them.
      this.presenterProvider = DoubleCheck.provider(StateAddressPresenterFactory.create(selfProvider, viewProvider, fragmentProvider));
    }

    private StateAddressContract injectFragment(StateAddressContract instance) {
      // Both presenter slots get injectorProvider.get(), which is the view, so the Interactor's
      // presenter and the contract's own presenter field refer to one object.
      Interactor_MembersInjector.injectPresenter(instance, injectorProvider.get());
      StateAddressMembersInjector.setInjector(instance, injectorProvider.get());
      // checkNotNullFromComponent throws NullPointerException if the parent component returns null
      // for the events service or the listener. The states list is passed on as it was given to
      // the builder.
      StateAddressMembersInjector.setNavigator(instance, Preconditions.checkNotNullFromComponent(module.getAndroidEvents()));
      StateAddressMembersInjector.setListener(instance, Preconditions.checkNotNullFromComponent(module.getListener()));
      StateAddressMembersInjector.setStates(instance, states);
      return instance;
    }

    @Override
    public StateAddressPresenter getRouter() {
      return presenterProvider.get();
    }

    public void injectStateAddress(StateAddressContract interactor) {
      injectFragment(interactor);
    }

    @Override
    public void inject(Interactor interactor) {
      // Any Interactor that is not a StateAddressContract fails here with a
      // ClassCastException.
      injectStateAddress((StateAddressContract) interactor);
    }
  }
}
