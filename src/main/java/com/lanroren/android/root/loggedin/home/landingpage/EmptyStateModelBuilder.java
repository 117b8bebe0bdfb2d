package com.lanroren.android.root.loggedin.home.landingpage;

/**
 * spanSizeOverride takes a click action, and the model stores it with setClickAction.
 */
public interface EmptyStateModelBuilder {
  EmptyStateModelBuilder id(CharSequence charSequence);

  EmptyStateModelBuilder spanSizeOverride(E7.a_2 voidAction);
}
