/*
 * Declares an empty abstract type with no fields or methods.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.recommendation;

public abstract class RecommendationBase {
}
