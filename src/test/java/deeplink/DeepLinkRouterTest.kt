/*
 * Tests DeepLinkRouter.createRoute, which turns a VIEW intent's data URI into a workflow object,
 * by checking only the class of the workflow it picks. route builds the intent, leaves its data
 * unset when the link is null, and passes the application context. The links cover https paths on
 * several hosts and btq: scheme links.
 */
package deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.deeplink.CloseVenueMenuWorkflow
import app.deeplink.LaunchMenuItemWorkflow
import app.deeplink.LaunchVenueMenuWorkflow
import app.deeplink.search.LaunchSearchWorkflow
import app.menu.deeplink.MenuDeepLinkWorkflow
import app.root.deeplink.MenuReferralsDeepLinkWorkflow
import app.loggedin.deeplink.LoggedInSecondaryDeepLinkWorkflow
import com.lanroren.android.root.deeplink.home.HomeDeepLinkWorkflow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import redeem.RedeemCodeDeepLink
import redeem.RedeemDeepLink
import app.deeplink.loggedin2.LoggedInDeepLinkWorkflow as LoyaltyDeepLink
import app.loggedin.deeplink.LoggedInDeepLinkWorkflow as OrderDeepLink
import com.lanroren.android.root.deeplink.favourites.LoggedInDeepLinkWorkflow as FavouritesDeepLink

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeepLinkRouterTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun route(link: String?) = DeepLinkRouter.createRoute(
        Intent(Intent.ACTION_VIEW).apply { if (link != null) data = Uri.parse(link) }, true, context
    )

    @Test
    fun anIntentWithoutDataHasNoRoute() {
        // An intent without data gives no route at all.
        assertNull(route(null))
    }

    @Test
    fun eachLinkPicksTheWorkflowOfItsScreen() {
        // Each link maps to the workflow class it must pick. The link is the assertion message, so
        // a failure names it, and the !! fails on a link with no route.
        mapOf(
            "https://shop.example/favourites" to FavouritesDeepLink::class.java,
            "https://orders.example/search?query=flat%20white" to LaunchSearchWorkflow::class.java,
            "https://shop.example/venue/12/table/A4" to LaunchVenueMenuWorkflow::class.java,
            "btq://venue/12/menu/5" to LaunchMenuItemWorkflow::class.java,
            "btq://venue/12/about" to CloseVenueMenuWorkflow::class.java,
            "btq:///redeem/" to RedeemDeepLink::class.java,
            "btq://redeem/FREECOFFEE" to RedeemCodeDeepLink::class.java,
            "https://shop.example/referStore" to MenuReferralsDeepLinkWorkflow::class.java,
            "https://shop.example/contact-us" to MenuDeepLinkWorkflow::class.java,
            "https://preview.shop.example/order-history" to LoggedInSecondaryDeepLinkWorkflow::class.java,
            "btq://order/42" to OrderDeepLink::class.java,
        ).forEach { (link, workflow) -> assertEquals(link, workflow, route(link)!!.javaClass) }
    }

    @Test
    fun anUnmatchedLinkOpensLoyaltyOnlyWhenItsPathStartsWithLoyalty() {
        // A link matching no route falls back to its path query parameter. "Loyalty/points" starts
        // with Loyalty and opens loyalty, while "menu" falls through to home.
        assertEquals(LoyaltyDeepLink::class.java, route("https://shop.example/go?path=Loyalty/points")!!.javaClass)
        assertEquals(HomeDeepLinkWorkflow::class.java, route("https://shop.example/go?path=menu")!!.javaClass)
    }

}
