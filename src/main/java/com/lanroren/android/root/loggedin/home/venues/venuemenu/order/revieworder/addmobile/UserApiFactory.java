/*
 * Supplies a UserApi. Each get() takes an ApiClient from its provider and passes it to
 * AddMobileParent.AddMobileModule.provideUserApi. Any caching comes from a DoubleCheck wrapper, as
 * in AddMobileComponent.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.addmobile;

import com.brivobex.remote.ApiClient;
import com.brivobex.remote.user.UserApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserApiFactory implements Factory<UserApi> {
  private final Provider<ApiClient> clientProvider;

  public UserApiFactory(Provider<ApiClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static UserApiFactory create(Provider<ApiClient> clientProvider) {
    return new UserApiFactory(clientProvider);
  }

  public static UserApi provideUserApi(ApiClient client) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AddMobileParent.AddMobileModule.provideUserApi(client));
  }

  @Override
  public UserApi get() {
    return provideUserApi(clientProvider.get());
  }
}
