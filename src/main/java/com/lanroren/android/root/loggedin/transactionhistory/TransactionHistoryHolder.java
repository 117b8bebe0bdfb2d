/*
 * An empty abstract base type that declares no members or behavior.
 */
package com.lanroren.android.root.loggedin.transactionhistory;

public abstract class TransactionHistoryHolder {
}
