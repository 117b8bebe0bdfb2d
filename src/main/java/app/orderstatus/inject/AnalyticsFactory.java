package app.orderstatus.inject;

/**
 * Stateless factory shared as one holder-created instance.
 */
public final class AnalyticsFactory implements V6.b_2<F6.e_2> {
    private static final class Holder {
        /**
         * The holder class creates this instance lazily, the first time create() is called.
         */
        private static final AnalyticsFactory instance = new AnalyticsFactory();
        
        static AnalyticsFactory get() {
            return instance;
        }
    }

    public static AnalyticsFactory create() {
        return Holder.get();
    }

    /**
     * Each call delegates to the free-coffee module's provideHelper.
     */
    public static F6.e_2 provide() {
        return V6.d_2.e(FreeCoffeeBuilder.Module.provideHelper());
    }

    @Override
    public F6.e_2 get() {
        return provide();
    }
}
