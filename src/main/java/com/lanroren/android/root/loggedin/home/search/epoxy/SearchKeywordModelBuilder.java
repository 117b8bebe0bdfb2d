/*
 * Lists the chainable setters for a search keyword model; SearchKeywordEpoxyModel_ implements each
 * one and returns itself, and setSearching2 sets the searching flag held by the parent.
 */
package com.lanroren.android.root.loggedin.home.search.epoxy;

import com.airbnb.epoxy.EpoxyModel;

/**
 * A builder interface to generate the methods of SearchKeywordEpoxyModel
 */
public interface SearchKeywordModelBuilder {

    SearchKeywordModelBuilder id(
            CharSequence key);

    SearchKeywordModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    SearchKeywordModelBuilder setKeyword(String keyword);

    SearchKeywordModelBuilder setSearching2(boolean searching);
}
