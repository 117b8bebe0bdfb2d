/*
 * Declares no members and, being abstract, cannot be instantiated directly.
 */
package com.lanroren.android.root.loggedin.home;

public abstract class HomeScope {}
