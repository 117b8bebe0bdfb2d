/*
 * Supplies an EmptyPresenter from FreeCoffeeBuilder.Module.provideHelper and throws if that call
 * returns null. The factory holds no state, so every create() call returns the same instance.
 */
package app.orderstatus.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.uber.rib.core.EmptyPresenter;

public final class AnalyticsFactory implements Factory<EmptyPresenter> {
    private static final class Holder {
        /**
         * Built when Holder is first touched by create(), so the shared instance is created lazily
         * and only once.
         */
        private static final AnalyticsFactory instance = new AnalyticsFactory();
        
        static AnalyticsFactory get() {
            return instance;
        }
    }

    public static AnalyticsFactory create() {
        return Holder.get();
    }

    public static EmptyPresenter provide() {
        return Preconditions.checkNotNullFromProvides(FreeCoffeeBuilder.Module.provideHelper());
    }

    @Override
    public EmptyPresenter get() {
        return provide();
    }
}
