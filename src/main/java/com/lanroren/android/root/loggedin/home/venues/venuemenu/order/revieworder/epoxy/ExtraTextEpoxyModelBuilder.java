/*
 * Chainable setup for an extra-text row, covering a key, the text and an optional Consumer
 * listener, where each call returns the builder.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy;

import callbacks.Consumer;

import androidx.annotation.Nullable;

public interface ExtraTextEpoxyModelBuilder {

    ExtraTextEpoxyModelBuilder setKey(@Nullable CharSequence key);

    ExtraTextEpoxyModelBuilder setText(CharSequence text);

    ExtraTextEpoxyModelBuilder setListener(@Nullable Consumer listener);
}
