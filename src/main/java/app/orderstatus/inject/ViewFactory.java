/*
 * Builds an EmojiDialog from a Context through OrderPartyBuilder.Module.provideView and throws on
 * a null result. get() resolves the Context from its provider on each call, and the static provide
 * accepts a Context directly. Any reuse of the dialog comes from the caller's wrapper.
 */
package app.orderstatus.inject;

import android.content.Context;

import com.lanroren.android.util.views.EmojiDialog;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewFactory implements Factory<EmojiDialog> {
    private final Provider<Context> contextProvider;

    public ViewFactory(final Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ViewFactory create(final Provider<Context> contextProvider) {
        return new ViewFactory(contextProvider);
    }

    public static EmojiDialog provide(final Context context) {
        return Preconditions.checkNotNullFromProvides(OrderPartyBuilder.Module.provideView(context));
    }

    @Override
    public EmojiDialog get() {
        return provide(contextProvider.get());
    }
}
