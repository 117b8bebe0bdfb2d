/*
 * Chainable setters for a row's id and title text.
 */
package com.lanroren.android.root.loggedin.home.epoxy;

public interface GroupTitleBuilder {

    GroupTitleBuilder id(CharSequence key);

    GroupTitleBuilder title(CharSequence title);
}
