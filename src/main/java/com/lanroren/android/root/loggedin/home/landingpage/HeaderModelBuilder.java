/*
 * Chainable setters for the landing page header row, each returning the builder: an id, banner
 * URL, title, duration and heading.
 */
package com.lanroren.android.root.loggedin.home.landingpage;

public interface HeaderModelBuilder {
  HeaderModelBuilder id(CharSequence charSequence);

  HeaderModelBuilder bannerUrl(String str);

  HeaderModelBuilder title(String str);

  HeaderModelBuilder duration(String str);

  HeaderModelBuilder heading(String str);
}
