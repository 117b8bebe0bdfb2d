/*
 * Supplies an EmptyPresenter from OrderPartyBuilder.Module.provideHelper and throws if that
 * returns null. It holds no state, so one instance is shared by every caller.
 */
package app.orderstatus.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.uber.rib.core.EmptyPresenter;

public final class ViewFactoryImpl implements Factory<EmptyPresenter> {
    private static final class Holder {
        /**
         * Created lazily on the first create() call, when Holder is initialized.
         */
        private static final ViewFactoryImpl instance = new ViewFactoryImpl();
        
        static ViewFactoryImpl get() {
            return instance;
        }
    }

    public static ViewFactoryImpl create() {
        return Holder.get();
    }

    public static EmptyPresenter provide() {
        return Preconditions.checkNotNullFromProvides(OrderPartyBuilder.Module.provideHelper());
    }

    @Override
    public EmptyPresenter get() {
        return provide();
    }
}
