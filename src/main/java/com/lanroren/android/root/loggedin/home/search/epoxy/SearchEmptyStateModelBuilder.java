package com.lanroren.android.root.loggedin.home.search.epoxy;

/**
 * A builder interface to generate the methods of SearchEmptyStateEpoxyModel
 */
public interface SearchEmptyStateModelBuilder {

    /**
     * Only an id can be set, because the model carries no other attributes.
     */
    SearchEmptyStateModelBuilder setId(
            CharSequence key);
}
