/*
 * Resolves a deep link into a running search. parseIntent reads the query from the intent URI into
 * a LaunchSearchDeepLinkModel. createWorkflow then appends three steps to the inherited home
 * chain: the logged-in streams give the home stream, the home contract gives its venue state as a
 * search listener, and that listener receives the query. Each step's actionable item feeds the
 * next, so the types fix the order of the onStep calls.
 */
package app.deeplink.search

import android.content.Intent
import com.lanroren.android.root.RootWorkflowFactory
import com.lanroren.android.root.deeplink.home.HomeDeepLinkWorkflow
import com.lanroren.android.root.loggedin.LoggedInStreams
import com.lanroren.android.root.loggedin.home.HomeContract
import com.lanroren.android.root.loggedin.home.search.SearchListener
import com.uber.rib.workflow.core.ActionableItem
import com.uber.rib.workflow.core.Step
import com.uber.rib.workflow.core.Step.NoValue
import deeplink.DeepLinkException
import deeplink.DeepLinkModel
import io.reactivex.Observable
import io.reactivex.Single

/**
 * [DeepLinkWorkflow] that launches Search and initiates the search with hinted query string.
 * */
class LaunchSearchWorkflow(
        intent: Intent,
        replaceExisting: Boolean
) : HomeDeepLinkWorkflow(intent, replaceExisting) {

    data class LaunchSearchDeepLinkModel(
            val query: String
    ) : DeepLinkModel

    override fun parseIntent(intent: Intent?): DeepLinkModel {
        // extract the data out of the intent and build the deep link model which will be used
        // to configure each step of the workflow

        try {
            val data = intent!!.data!!
            // A parameter named query wins; otherwise the last path segment is used, so both
            // ?query=pizza and a path ending in /pizza yield pizza.
            val query = data.getQueryParameter("query") ?: data.lastPathSegment!!

            return LaunchSearchDeepLinkModel(query)
        } catch (e: KotlinNullPointerException) {
            throw DeepLinkException("Invalid deeplink")
        }
    }

    override fun createWorkflow(
            rootActionableItem: RootWorkflowFactory,
            deepLinkModel: DeepLinkModel
    ): Step<*, *>? {
        // The cast assumes the inherited chain ends with LoggedInStreams. The last lambda captures
        // deepLinkModel because the companion functions cannot reach it.
        return (super.createWorkflow(rootActionableItem, deepLinkModel) as Step<NoValue, LoggedInStreams>)
                .onStep(LaunchSearchWorkflow::searchStep)
                .onStep(LaunchSearchWorkflow::homeStep)
                .onStep { noValue, searchActionableItem ->
                    launchSearch(
                            deepLinkModel,
                            noValue,
                            searchActionableItem
                    )
                }
    }

    private companion object {

        private fun searchStep(
                unused: NoValue,
                loggedInActionableItem: LoggedInStreams
        ): Step<NoValue, HomeContract> {

            return loggedInActionableItem.homeStream() as Step<NoValue, HomeContract>
        }

        private fun homeStep(
                unused: NoValue,
                homeActionableItem: HomeContract
        ): Step<NoValue, SearchListener> {
            return homeActionableItem.observeVenueState() as Step<NoValue, SearchListener>
        }

        private fun launchSearch(
                deepLinkModel: DeepLinkModel,
                unused: NoValue,
                searchActionableItem: SearchListener
        ): Step<NoValue, ActionableItem> {
            // The cast relies on the model having come from parseIntent; any other DeepLinkModel
            // type throws ClassCastException here.
            searchActionableItem.search((deepLinkModel as LaunchSearchDeepLinkModel).query)

            // final step whose actionable item scope never emits nor completes
            return Step.from(
                    Single.just(
                            Step.Data.toActionableItem(ActionableItem { neverObservable() })
                    )
            )
        }

        private fun <T> neverObservable(): Observable<T> {

            return Observable.never()
        }
    }
}
