/*
 * Turns an ApiClient into a MenuApi through the module's static menuApi method. get pulls the
 * client from the stored provider at call time and passes it to provideMenuApi, which throws
 * NullPointerException on a null result. In the component this factory is memoised, so one MenuApi
 * feeds the menu remote source.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu;

import com.brivobex.remote.ApiClient;
import com.brivobex.remote.menu.MenuApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class MenuApiFactory implements Factory<MenuApi> {
    private final Provider<ApiClient> apiClientProvider;

    public MenuApiFactory(Provider<ApiClient> apiClientProvider) {
        this.apiClientProvider = apiClientProvider;
    }

    @Override
    public MenuApi get() {
        return provideMenuApi(apiClientProvider.get());
    }

    public static MenuApiFactory create(Provider<ApiClient> apiClientProvider) {
        return new MenuApiFactory(apiClientProvider);
    }

    public static MenuApi provideMenuApi(ApiClient apiClient) {
        return Preconditions.checkNotNullFromProvides(VenueMenuBuilder.VenueMenuModule.menuApi(apiClient));
    }
}
