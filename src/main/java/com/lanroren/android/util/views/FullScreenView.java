package com.lanroren.android.util.views;

/**
 * Marker interface to indicate a full screen view
 */
public interface FullScreenView {

}
