/*
 * The writable side of SortSettingStream: emit replaces the stored choice, and later subscribers
 * receive that choice first.
 */
package sortsetting

import com.jakewharton.rxrelay2.BehaviorRelay
import com.lanroren.android.root.loggedin.loyalty.SortSetting
import io.reactivex.Observable

class MutableSortSettingStream : SortSettingStream {

    private val relay = BehaviorRelay.create<SortSetting>()

    fun emit(setting: SortSetting) {
        relay.accept(setting)
    }

    override fun observable(): Observable<SortSetting> = relay.hide()
}
