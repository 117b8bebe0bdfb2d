/*
 * Builds a CoffeeRewardDialog from a Context through FreeCoffeeBuilder.Module.provideComponent and
 * rejects a null result. get() pulls a Context from the stored provider on each call and hands it
 * to the static provide. Callers that already hold a Context can call provide directly. The
 * factory itself caches nothing; any reuse comes from the wrapper its caller puts around it.
 */
package app.orderstatus.inject;

import android.content.Context;

import app.coffee.reward.CoffeeRewardDialog;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextPresenterFactory implements Factory<CoffeeRewardDialog> {
    private final Provider<Context> contextProvider;

    public ContextPresenterFactory(final Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextPresenterFactory create(final Provider<Context> contextProvider) {
        return new ContextPresenterFactory(contextProvider);
    }

    public static CoffeeRewardDialog provide(final Context context) {
        return Preconditions.checkNotNullFromProvides(FreeCoffeeBuilder.Module.provideComponent(context));
    }

    @Override
    public CoffeeRewardDialog get() {
        return provide(contextProvider.get());
    }
}
