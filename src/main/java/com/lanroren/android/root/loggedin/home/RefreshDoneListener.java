/*
 * Callback with one method, signalling that a refresh has finished.
 */
package com.lanroren.android.root.loggedin.home;

public interface RefreshDoneListener {
    void onRefreshDone();
}
