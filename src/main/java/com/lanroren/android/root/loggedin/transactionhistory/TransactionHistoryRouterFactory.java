/*
 * Creates the transaction history router from four providers: the component, the view, the
 * fragment and the full screen view. create and the constructor only store the providers, so
 * nothing is read until get runs. In the component this factory sits behind DoubleCheck, so get
 * runs at most once per component, and the router receives the component itself.
 */
package com.lanroren.android.root.loggedin.transactionhistory;

import com.lanroren.android.util.views.FullScreenView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionHistoryRouterFactory implements Factory<TransactionHistoryRouter> {
    private final Provider<TransactionHistoryBuilder.TransactionHistoryComponent> componentProvider;

    private final Provider<TransactionHistoryView> viewProvider;

    private final Provider<TransactionHistoryFragment> fragmentProvider;

    private final Provider<FullScreenView> fullScreenViewProvider;

    public TransactionHistoryRouterFactory(Provider<TransactionHistoryBuilder.TransactionHistoryComponent> componentProvider, Provider<TransactionHistoryView> viewProvider, Provider<TransactionHistoryFragment> fragmentProvider, Provider<FullScreenView> fullScreenViewProvider) {
        this.componentProvider = componentProvider;
        this.viewProvider = viewProvider;
        this.fragmentProvider = fragmentProvider;
        this.fullScreenViewProvider = fullScreenViewProvider;
    }

    @Override
    public TransactionHistoryRouter get() {
        // The providers are read left to right. The full screen view provider re-reads the parent
        // dependency and throws a NullPointerException if it is null, before the module is called.
        return newInstance(componentProvider.get(), viewProvider.get(), fragmentProvider.get(), fullScreenViewProvider.get());
    }

    public static TransactionHistoryRouterFactory create(Provider<TransactionHistoryBuilder.TransactionHistoryComponent> componentProvider, Provider<TransactionHistoryView> viewProvider, Provider<TransactionHistoryFragment> fragmentProvider, Provider<FullScreenView> fullScreenViewProvider) {
        return new TransactionHistoryRouterFactory(componentProvider, viewProvider, fragmentProvider, fullScreenViewProvider);
    }

    /**
     * The module's providePresenter must return a non-null router, or a NullPointerException is
     * thrown here.
     */
    public static TransactionHistoryRouter newInstance(TransactionHistoryBuilder.TransactionHistoryComponent component, TransactionHistoryView view, TransactionHistoryFragment interactor, FullScreenView fullScreenView) {
        return Preconditions.checkNotNullFromProvides(TransactionHistoryBuilder.TransactionHistoryModule.providePresenter(component, view, interactor, fullScreenView));
    }
}
