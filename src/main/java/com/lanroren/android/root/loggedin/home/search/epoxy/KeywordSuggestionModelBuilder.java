/*
 * Declares the chainable setters a controller uses on a keyword-suggestion model;
 * KeywordSuggestionEpoxyModel_ implements each one and returns itself, so calls can be chained in
 * any order.
 */
package com.lanroren.android.root.loggedin.home.search.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;

/**
 * A builder interface to generate the methods of KeywordSuggestionEpoxyModel
 */
public interface KeywordSuggestionModelBuilder {

    KeywordSuggestionModelBuilder id(
            CharSequence key);

    /**
     * A bound listener counts toward model equality only by being set or not.
     */
    KeywordSuggestionModelBuilder setOnBoundListener(OnModelBoundListener listener);

    KeywordSuggestionModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    KeywordSuggestionModelBuilder setHighlighted(String highlighted);

    KeywordSuggestionModelBuilder setKeyword(String keyword);
}
