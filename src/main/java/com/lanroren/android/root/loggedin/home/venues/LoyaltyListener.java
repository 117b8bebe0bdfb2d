/*
 * Callback interface that hands a list of LoyaltyEntity objects to whoever implements it.
 */
package com.lanroren.android.root.loggedin.home.venues;

import java.util.List;

import com.brivobex.data.loyalty.entity.LoyaltyEntity;

public interface LoyaltyListener {
    void onSetLoyalty(List<LoyaltyEntity> loyalties);
}
