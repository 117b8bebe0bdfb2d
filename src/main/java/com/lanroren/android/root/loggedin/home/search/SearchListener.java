/*
 * Callback that receives the keyword to search for.
 */
package com.lanroren.android.root.loggedin.home.search;

public interface SearchListener extends com.uber.rib.workflow.core.ActionableItem {
  void search(String keyword);
}
