package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.adddeliveryaddress;

import com.lanroren.android.util.views.FullScreenView;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the presenter from four providers; every get calls all four, so each call can build a new
 * presenter from fresh inputs.
 */
public final class AddDeliveryAddressPresenter_Factory implements Factory<AddDeliveryAddressPresenter> {
  /**
   * Despite its name, this provider yields the component, not a builder.
   */
  private final Provider<AddDeliveryAddressFactory.AddDeliveryAddressComponent> builderProvider;

  private final Provider<AddDeliveryAddressView> viewProvider;

  private final Provider<AddDeliveryAddressInteractor> interactorProvider;

  private final Provider<FullScreenView> fullScreenViewProvider;

  public AddDeliveryAddressPresenter_Factory(
      Provider<AddDeliveryAddressFactory.AddDeliveryAddressComponent> builderProvider,
      Provider<AddDeliveryAddressView> viewProvider,
      Provider<AddDeliveryAddressInteractor> interactorProvider,
      Provider<FullScreenView> fullScreenViewProvider) {
    this.builderProvider = builderProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.fullScreenViewProvider = fullScreenViewProvider;
  }

  @Override
  public AddDeliveryAddressPresenter get() {
    // Providers are called in argument order: component, view, interactor, full-screen view.
    return newInstance(builderProvider.get(), viewProvider.get(), interactorProvider.get(), fullScreenViewProvider.get());
  }

  /**
   * Only stores the providers; none is called until get.
   */
  public static AddDeliveryAddressPresenter_Factory create(
      Provider<AddDeliveryAddressFactory.AddDeliveryAddressComponent> builderProvider,
      Provider<AddDeliveryAddressView> viewProvider,
      Provider<AddDeliveryAddressInteractor> interactorProvider,
      Provider<FullScreenView> fullScreenViewProvider) {
    return new AddDeliveryAddressPresenter_Factory(builderProvider, viewProvider, interactorProvider, fullScreenViewProvider);
  }

  /**
   * Static so the presenter can be built directly from values without creating a factory.
   */
  public static AddDeliveryAddressPresenter newInstance(AddDeliveryAddressFactory.AddDeliveryAddressComponent builder, AddDeliveryAddressView view, AddDeliveryAddressInteractor interactor, FullScreenView fullScreenView) {
    return Preconditions.checkNotNullFromProvides(AddDeliveryAddressFactory.AddDeliveryAddressModule.providePresenter(builder, view, interactor, fullScreenView));
  }
}
