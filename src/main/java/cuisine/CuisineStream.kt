/*
 * The read-only side of the cuisine list; MutableCuisineStream implements it and feeds it.
 */
package cuisine

import com.brivobex.data.cuisine.CuisineEntity
import io.reactivex.Observable

/**
 * The cuisines loaded by the home screen, offered as keywords on the search screen; a new
 * subscriber first receives the latest list.
 */
interface CuisineStream {
    fun observable(): Observable<List<CuisineEntity>>
}
