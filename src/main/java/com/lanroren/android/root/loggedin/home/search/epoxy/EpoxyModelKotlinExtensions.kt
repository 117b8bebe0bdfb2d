/*
 * Kotlin extension functions give the search list's Epoxy models a chained, builder-style API.
 * Each attribute function calls one setter on the model and returns that setter's result, so calls
 * chain. The onBind functions wrap a typed Kotlin lambda in an OnModelBoundListener over raw
 * EpoxyModel<Any> and cast the model and holder back to their types before calling the lambda.
 */
package com.lanroren.android.root.loggedin.home.search.epoxy

import app.core.EpoxyViewHolder
import app.core.TrendHolder
import app.trend.SearchTrendEpoxyModel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelBoundListener
import com.brivobex.data.trend.entity.TrendEntity
import com.lanroren.android.root.loggedin.home.search.epoxy.places.ViewMoreEpoxyModel
import venue.epoxy.ViewMoreButtonModel

/*
 * The builder names Epoxy's processor gives the attributes of the search list models, set on the
 * fields the models store them in; bound listeners get the model and its typed view or holder.
 */

fun SearchTrendEpoxyModel.name(name: String): SearchTrendEpoxyModel = withId(name)

fun SearchTrendEpoxyModel.trend(trend: TrendEntity): SearchTrendEpoxyModel = setTrend(trend)

/**
 * The casts are checked only when Epoxy calls the listener: a holder that is not a TrendHolder
 * throws ClassCastException at bind time, not when onBind is set.
 */
fun SearchTrendEpoxyModel.onBind(listener: (SearchTrendEpoxyModel, TrendHolder, Int) -> Unit): SearchTrendEpoxyModel =
    setListener(OnModelBoundListener<EpoxyModel<Any>, Any> { model, holder, position ->
        listener(model as SearchTrendEpoxyModel, holder as TrendHolder, position)
    })

fun KeywordSuggestionEpoxyModel_.highlighted(highlighted: String): KeywordSuggestionEpoxyModel_ = setHighlighted(highlighted)

fun KeywordSuggestionEpoxyModel_.keyword(keyword: String): KeywordSuggestionEpoxyModel_ = setKeyword(keyword)

/**
 * Registers the listener through setOnBoundListener, and the holder is cast to EpoxyViewHolder
 * when the model is bound.
 */
fun KeywordSuggestionEpoxyModel_.onBind(listener: (KeywordSuggestionEpoxyModel_, EpoxyViewHolder, Int) -> Unit): KeywordSuggestionEpoxyModel_ =
    setOnBoundListener(OnModelBoundListener<EpoxyModel<Any>, Any> { model, holder, position ->
        listener(model as KeywordSuggestionEpoxyModel_, holder as EpoxyViewHolder, position)
    })

fun SearchKeywordEpoxyModel_.keyword(keyword: String): SearchKeywordEpoxyModel_ = setKeyword(keyword)

fun SearchKeywordEpoxyModel_.searching(searching: Boolean): SearchKeywordEpoxyModel_ = setSearching2(searching)

/**
 * The second value passed on is the bound view cast to ViewMoreEpoxyModel, so the lambda receives
 * that object instead of a holder type.
 */
fun ViewMoreButtonModel.onBind(listener: (ViewMoreButtonModel, ViewMoreEpoxyModel, Int) -> Unit): ViewMoreButtonModel =
    boundListener(OnModelBoundListener<EpoxyModel<Any>, Any> { model, view, position ->
        listener(model as ViewMoreButtonModel, view as ViewMoreEpoxyModel, position)
    })
