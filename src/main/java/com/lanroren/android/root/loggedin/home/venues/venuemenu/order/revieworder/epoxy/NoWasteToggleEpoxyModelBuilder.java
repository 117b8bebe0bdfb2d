/*
 * Chainable setup for the toggle row, covering a key, the toggled state and a Consumer listener,
 * where each call returns the builder.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy;

import callbacks.Consumer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface NoWasteToggleEpoxyModelBuilder {

    NoWasteToggleEpoxyModelBuilder setKey(@Nullable CharSequence key);

    NoWasteToggleEpoxyModelBuilder toggled(boolean toggled);

    NoWasteToggleEpoxyModelBuilder listener(@NonNull Consumer listener);
}
