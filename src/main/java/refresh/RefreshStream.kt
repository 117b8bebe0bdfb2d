/*
 * The read-only side; MutableRefreshStream is the writer.
 */
package refresh

import io.reactivex.Observable

/**
 * Pull-to-refresh on the home screen; each emission asks the home sections to load again.
 */
interface RefreshStream {
    fun observable(): Observable<Unit>
}
