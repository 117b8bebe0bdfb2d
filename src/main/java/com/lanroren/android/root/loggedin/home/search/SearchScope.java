/*
 * Empty abstract class that declares no members, state or behavior.
 */
package com.lanroren.android.root.loggedin.home.search;

public abstract class SearchScope {
}
