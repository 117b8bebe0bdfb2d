/*
 * Chainable setters for the empty state row: its id and the action run when browse all is clicked.
 */
package com.lanroren.android.root.loggedin.home.landingpage;

import kotlin.jvm.functions.Function0;

public interface EmptyStateModelBuilder {
  EmptyStateModelBuilder id(CharSequence charSequence);

  EmptyStateModelBuilder onBrowseAllClicked(Function0 voidAction);
}
