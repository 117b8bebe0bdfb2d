/*
 * The three sort orders for loyalty lists, each a singleton object.
 */
package com.lanroren.android.root.loggedin.loyalty

sealed class SortSetting {
    object NameSort : SortSetting()
    object DateSort : SortSetting()
    object PointsSort : SortSetting()
}
