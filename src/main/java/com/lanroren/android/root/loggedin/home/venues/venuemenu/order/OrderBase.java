/*
 * Empty abstract base type with no members or behaviour of its own.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order;

public abstract class OrderBase {}
