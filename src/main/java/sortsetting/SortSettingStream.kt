/*
 * A read-only contract; with MutableSortSettingStream, subscribers get nothing until the first
 * emit, since no default is set.
 */
package sortsetting

import com.lanroren.android.root.loggedin.loyalty.SortSetting
import io.reactivex.Observable

/**
 * The order chosen for the loyalty cards; a new subscriber first receives the latest choice.
 */
interface SortSettingStream {
    fun observable(): Observable<SortSetting>
}
