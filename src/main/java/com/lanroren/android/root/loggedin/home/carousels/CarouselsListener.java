package com.lanroren.android.root.loggedin.home.carousels;

import functions.BiConsumerFunction;

import java.util.List;

public interface CarouselsListener {
    /**
     * The list is raw, so the compiler does not check its element type.
     */
    void onSetCarousels(List carousels, BiConsumerFunction hasData);
}
