/*
 * Declares an empty abstract type with no members or behavior.
 */
package com.lanroren.android.root.loggedin.transactionhistory.transactiondetail;

public abstract class DeliveryAddressEmptyStateModelBuilder {
}
