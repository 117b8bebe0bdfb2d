/*
 * Declares an abstract base type with no members, which cannot be instantiated directly.
 */
package com.lanroren.android.root.loggedin.loyalty;

public abstract class LoyaltyBase {}
