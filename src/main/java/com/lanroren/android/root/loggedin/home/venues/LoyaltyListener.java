package com.lanroren.android.root.loggedin.home.venues;

import java.util.List;

/**
 * Callback that receives the loyalty list; the list is raw, so element type is not checked at
 * compile time.
 */
public interface LoyaltyListener {
    void onSetLoyalty(List loyalties);
}
