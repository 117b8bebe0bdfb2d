/*
 * An empty abstract class that holds no state and declares no members.
 */
package com.lanroren.android.root.loggedin.payments;

public abstract class PaymentsScope {
}
