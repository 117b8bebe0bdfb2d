/*
 * Declares an empty abstract class with no members, so it cannot be instantiated.
 */
package com.lanroren.android.root.loggedin.loyalty.venueloyalty;

public abstract class VenueLoyaltyScope {}
