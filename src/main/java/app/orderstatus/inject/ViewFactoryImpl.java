package app.orderstatus.inject;

/**
 * Stateless factory shared as one lazily created holder instance.
 */
public final class ViewFactoryImpl implements V6.b_2<F6.e_2> {
    private static final class Holder {
        /**
         * Created the first time create() runs.
         */
        private static final ViewFactoryImpl instance = new ViewFactoryImpl();
        
        static ViewFactoryImpl get() {
            return instance;
        }
    }

    public static ViewFactoryImpl create() {
        return Holder.get();
    }

    /**
     * Each call delegates to the order-party module's provideHelper.
     */
    public static F6.e_2 provide() {
        return V6.d_2.e(OrderPartyBuilder.Module.provideHelper());
    }

    @Override
    public F6.e_2 get() {
        return provide();
    }
}
