/*
 * Declares an empty abstract type with no fields or methods.
 */
package com.lanroren.android.root;

public abstract class RootBase {
}
