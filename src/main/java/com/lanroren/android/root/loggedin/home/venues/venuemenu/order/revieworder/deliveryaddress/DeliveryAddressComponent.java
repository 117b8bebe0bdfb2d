/*
 * Assembles the delivery-address screen's object graph with Dagger's runtime pieces. A builder
 * collects the interactor, view and parent component, and build() creates the component. Its
 * initialize step chains an ApiClient from the parent into memoized DeliveryApi and
 * GoogleDistanceMatrixApi instances, then a memoized remote source and repository, then a memoized
 * presenter built from the component, view, interactor and the parent's full-screen view. The
 * component also re-exports many of the parent's objects, null-checked on every call, and inject()
 * fills the interactor's fields.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress;

import com.uber.rib.core.Interactor;
import com.uber.rib.core.Interactor_MembersInjector;

import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.adddeliveryaddress.AddDeliveryAddressInteractor;
import com.lanroren.android.util.views.FullScreenView;
import com.brivobex.data.deliveryaddress.DeliveryAddressDataRepository_Factory;
import com.brivobex.data.deliveryaddress.DeliveryAddressRepository;
import com.brivobex.remote.ApiClient;
import com.brivobex.remote.deliveryaddress.DeliveryAddressRemoteSourceImpl_Factory;
import com.brivobex.remote.deliveryaddress.DeliveryApi;
import com.brivobex.remote.deliveryaddress.GoogleDistanceMatrixApi;

import events.AndroidEventsService;
import scheduler.SchedulerProvider;
import app.state.StateRelay;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeliveryAddressComponent {
  private DeliveryAddressComponent() {
  }

  public static DeliveryAddressBuilder.Component.Builder builder() {
    return new DeliveryAddressComponentBuilder();
  }

  private static final class DeliveryAddressComponentBuilder implements DeliveryAddressBuilder.Component.Builder {
    private DeliveryAddressInteractor interactor;

    private DeliveryAddressBuilder.ParentComponent component;

    private DeliveryAddressView view;

    @Override
    public DeliveryAddressBuilder.Component build() {
      // build() throws IllegalStateException naming the first missing input. The setters reject
      // null, so the component always gets three non-null inputs.
      Preconditions.checkBuilderRequirement(interactor, DeliveryAddressInteractor.class);
      Preconditions.checkBuilderRequirement(view, DeliveryAddressView.class);
      Preconditions.checkBuilderRequirement(component, DeliveryAddressBuilder.ParentComponent.class);
      return new DeliveryAddressComponentImpl(component, interactor, view);
    }

    @Override
    public DeliveryAddressComponentBuilder interactor(DeliveryAddressInteractor interactor) {
      this.interactor = Preconditions.checkNotNull(interactor);
      return this;
    }

    @Override
    public DeliveryAddressComponentBuilder component(DeliveryAddressBuilder.ParentComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public DeliveryAddressComponentBuilder view(DeliveryAddressView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  private static final class DeliveryAddressComponentImpl implements DeliveryAddressBuilder.Component {
    /**
     * Self-reference, passed through componentProvider so the presenter factory receives this
     * component.
     */
    private final DeliveryAddressComponentImpl componentImpl = this;

    private Provider<DeliveryAddressView> viewProvider;

    private Provider<ApiClient> apiClientProvider;

    private final DeliveryAddressBuilder.ParentComponent component;

    private Provider<DeliveryApi> deliveryApiProvider;

    private Provider<GoogleDistanceMatrixApi> googleDistanceMatrixApiProvider;

    /**
     * These provider fields are raw, so the repository value is cast to DeliveryAddressRepository
     * when injected.
     */
    private Provider deliveryAddressRemoteSourceImplProvider;

    private Provider deliveryAddressRemoteSourceProvider;

    private Provider deliveryAddressDataRepositoryProvider;

    private Provider bindDeliveryAddressRepositoryProvider;

    private Provider<DeliveryAddressInteractor> interactorProvider;

    private Provider<DeliveryAddressBuilder.Component> componentProvider;

    private Provider<FullScreenView> fullScreenViewProvider;

    private Provider<DeliveryAddressPresenter> deliveryAddressPresenterProvider;

    private Provider<AddDeliveryAddressInteractor.BackListener> addDeliveryAddressComponentProvider;

    private DeliveryAddressComponentImpl(DeliveryAddressBuilder.ParentComponent componentParam,
        DeliveryAddressInteractor interactorParam, DeliveryAddressView viewParam) {
      this.component = componentParam;
      initialize(componentParam, interactorParam, viewParam);
    }

    private void initialize(final DeliveryAddressBuilder.ParentComponent componentParam,
        final DeliveryAddressInteractor interactorParam, final DeliveryAddressView viewParam) {
      // DoubleCheck over a fixed instance returns the same view on every get().
      this.viewProvider = DoubleCheck.provider(InstanceFactory.<DeliveryAddressView>create(viewParam));
      // Reads the parent's apiClient() on each get(); both API providers below are built on it and
      // memoize their own results.
      this.apiClientProvider = new ApiClientProvider(componentParam);
      this.deliveryApiProvider = DoubleCheck.provider(DeliveryApiFactory.create(apiClientProvider));
      this.googleDistanceMatrixApiProvider = DoubleCheck.provider(GoogleDistanceMatrixApiFactory.create(apiClientProvider));
      // Unscoped factory, wrapped on the next line, so only one remote source exists per
      // component.
      this.deliveryAddressRemoteSourceImplProvider = DeliveryAddressRemoteSourceImpl_Factory.create(deliveryApiProvider, googleDistanceMatrixApiProvider);
      this.deliveryAddressRemoteSourceProvider = DoubleCheck.provider(deliveryAddressRemoteSourceImplProvider);
      // Same pattern: this repository factory is unscoped and reached only through the memoized
      // bind provider below.
      this.deliveryAddressDataRepositoryProvider = DeliveryAddressDataRepository_Factory.create(deliveryAddressRemoteSourceProvider);
      this.bindDeliveryAddressRepositoryProvider = DoubleCheck.provider(deliveryAddressDataRepositoryProvider);
      this.componentProvider = InstanceFactory.create(componentImpl);
      this.interactorProvider = InstanceFactory.create(interactorParam);
      // Reads the parent's fullScreenView() lazily and is not memoized here, but its only consumer
      // is the memoized presenter.
      this.fullScreenViewProvider = new ViewProvider(componentParam);
      // Every provider passed here must already be assigned above, since the factory captures the
      // field values at this point.
      this.deliveryAddressPresenterProvider = DoubleCheck.provider(DeliveryAddressPresenterFactory.create(componentProvider, viewProvider, interactorProvider, fullScreenViewProvider));
      // Memoized, so backListener() returns the same listener for this component on every call.
      this.addDeliveryAddressComponentProvider = DoubleCheck.provider(AddDeliveryAddressComponentFactory.create(interactorProvider));
    }

    @Override
    public DeliveryAddressPresenter presenter() {
      return deliveryAddressPresenterProvider.get();
    }

    @Override
    public ApiClient apiClient() {
      // This and the other pass-through methods read the parent on each call and add no caching. A
      // null from the parent throws NullPointerException.
      return Preconditions.checkNotNullFromComponent(component.apiClient());
    }

    @Override
    public AddDeliveryAddressInteractor.BackListener backListener() {
      return addDeliveryAddressComponentProvider.get();
    }

    public void injectInteractor(DeliveryAddressInteractor interactorParam) {
      populateInteractor(interactorParam);
    }

    @Override
    public AndroidEventsService androidEventsService() {
      return Preconditions.checkNotNullFromComponent(component.androidEventsService());
    }

    @Override
    public StateRelay stateRelay() {
      return Preconditions.checkNotNullFromComponent(component.stateRelay());
    }

    @Override
    public void inject(Interactor baseInteractor) {
      // Throws ClassCastException for any Interactor that is not a DeliveryAddressInteractor.
      injectInteractor((DeliveryAddressInteractor) baseInteractor);
    }

    @Override
    public android.content.Context context() {
      return Preconditions.checkNotNullFromComponent(component.context());
    }

    @Override
    public config.ConfigStream configStream() {
      return Preconditions.checkNotNullFromComponent(component.configStream());
    }

    @Override
    public app.core.ActionQueue actionQueue() {
      return Preconditions.checkNotNullFromComponent(component.actionQueue());
    }

    @Override
    public SchedulerProvider schedulerProvider() {
      return Preconditions.checkNotNullFromComponent(component.schedulerProvider());
    }

    @Override
    public FullScreenView fullScreenView() {
      // Goes straight to the parent rather than through fullScreenViewProvider; both read the same
      // parent method.
      return Preconditions.checkNotNullFromComponent(component.fullScreenView());
    }

    private DeliveryAddressInteractor populateInteractor(DeliveryAddressInteractor interactorParam) {
      // The view is set as the base Interactor presenter and again as the DeliveryAddressPresenter
      // field, so it must satisfy both types.
      Interactor_MembersInjector.injectPresenter(interactorParam, viewProvider.get());
      DeliveryAddressMembersInjector.injectPresenter(interactorParam, viewProvider.get());
      // A parent method returning null aborts injection with NullPointerException, and the fields
      // set so far stay in place.
      DeliveryAddressMembersInjector.injectListener(interactorParam, Preconditions.checkNotNullFromComponent(component.listener()));
      DeliveryAddressMembersInjector.injectAndroidEventsService(interactorParam, Preconditions.checkNotNullFromComponent(component.androidEventsService()));
      DeliveryAddressMembersInjector.injectSchedulerProvider(interactorParam, Preconditions.checkNotNullFromComponent(component.schedulerProvider()));
      DeliveryAddressMembersInjector.injectUserStatusStream(interactorParam, Preconditions.checkNotNullFromComponent(component.userStatusStream()));
      DeliveryAddressMembersInjector.injectStateRelay(interactorParam, Preconditions.checkNotNullFromComponent(component.stateRelay()));
      // Cast needed because the bind provider is raw; every injection receives the same memoized
      // repository.
      DeliveryAddressMembersInjector.injectDeliveryAddressRepository(interactorParam, (DeliveryAddressRepository) bindDeliveryAddressRepositoryProvider.get());
      // The venue is fetched from the parent at each injection, so a repeat injection stores
      // whatever the parent returns then.
      DeliveryAddressMembersInjector.injectVenue(interactorParam, Preconditions.checkNotNullFromComponent(component.venue()));
      return interactorParam;
    }

    /**
     * Adapter with no cache of its own; memoization happens in the DeliveryApi and distance-matrix
     * providers that wrap it.
     */
    private static final class ApiClientProvider implements Provider<ApiClient> {
      private final DeliveryAddressBuilder.ParentComponent component;

      ApiClientProvider(DeliveryAddressBuilder.ParentComponent component) {
        this.component = component;
      }

      @Override
      public ApiClient get() {
        return Preconditions.checkNotNullFromComponent(component.apiClient());
      }
    }

    /**
     * Exposes the parent's fullScreenView() as a Provider, feeding the presenter factory.
     */
    private static final class ViewProvider implements Provider<FullScreenView> {
      private final DeliveryAddressBuilder.ParentComponent component;

      ViewProvider(DeliveryAddressBuilder.ParentComponent component) {
        this.component = component;
      }

      @Override
      public FullScreenView get() {
        return Preconditions.checkNotNullFromComponent(component.fullScreenView());
      }
    }
  }
}
