/*
 * Turns an opened link's Intent into a DeepLinkWorkflow. A UriMatcher filled once in init holds
 * the same paths and codes for four web hosts, plus short routes keyed on custom authorities such
 * as venue, redeem and order. createRoute normalises the link text, logs an analytics event,
 * matches the parsed Uri to an integer code, and a when on that code builds the workflow from the
 * original Intent. Many paths share one code, and several codes build the same workflow class. A
 * link the matcher rejects goes to LoyaltyDeepLink when a path-style query parameter starts with
 * loyalty, else to HomeDeepLinkWorkflow, so null is returned only for an intent with no data.
 */
package deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.content.UriMatcher
import app.deeplink.CloseVenueMenuWorkflow
import app.deeplink.LaunchActiveOrdersWorkflow
import app.deeplink.LaunchMenuItemWorkflow
import app.deeplink.LaunchOrderPartyWorkflow
import app.deeplink.LaunchVenueMenuWorkflow
import app.deeplink.loggedin.LoggedInDeepLink
import app.deeplink.payments.LoggedInAndMenuDeepLink
import app.deeplink.payments.PaymentsDeepLink
import app.deeplink.workflows.LandingPageDeeplinkWorkflow
import app.deeplink.workflows.PopUpAdsDeeplinkWorkflow
import com.lanroren.android.root.deeplink.favourites.FavouriteOrdersDeepLinkWorkflow
import com.lanroren.android.root.deeplink.favourites.LoggedInDeepLinkWorkflow
import com.lanroren.android.root.deeplink.home.HomeDeepLinkWorkflow
import com.google.firebase.analytics.FirebaseAnalytics
import redeem.RedeemCodeDeepLink
import redeem.RedeemDeepLink
import app.root.deeplink.ReferralsDeepLinkWorkflow as ReferFriendDeepLink
import app.root.deeplink.MenuReferralsDeepLinkWorkflow as ReferStoreDeepLink
import app.menu.deeplink.MenuDeepLinkWorkflow as SupportDeepLink
import app.loggedin.deeplink.LoggedInDeepLinkWorkflow as OrderDeepLink
import app.loggedin.deeplink.LoggedInSecondaryDeepLinkWorkflow as OrderHistoryDeepLink
import app.deeplink.loggedin2.LoggedInDeepLinkWorkflow as LoyaltyDeepLink
import app.deeplink.search.LaunchSearchWorkflow as SearchDeepLink

/**
 * Its only state is the matcher, which init fills when the object is first used and createRoute
 * only reads afterwards.
 */
object DeepLinkRouter {

    /**
     * Keys on the authority and path segments only, so the scheme, query and fragment never affect
     * which code is chosen.
     */
    private val uriMatcher: UriMatcher

    init {
        // The -1 passed in is the code for a Uri with no authority and no segments, and also what
        // match returns on a miss; no constant below is -1, so both end in the fallback. In these
        // patterns # fits one segment made only of digits, * fits any one segment, and other
        // segments compare as exact, case-sensitive strings.
        uriMatcher = UriMatcher(-1).apply {
            addRoute("shop.example", "/venue/#/table/*", VENUE_TABLE_DEEP_LINK)
            addRoute("shop.example", "/venue/#", VENUE_MENU_LAUNCHER_DEEP_LINK)
            addRoute("shop.example", "/venue/#/*", VENUE_MENU_FOOD_ITEM_DEEP_LINK)

            // /restaurant/ repeats the venue patterns with the same codes, in the same order for
            // the same reason.
            addRoute("shop.example", "/restaurant/#/table/*", VENUE_TABLE_DEEP_LINK)
            addRoute("shop.example", "/restaurant/#", VENUE_MENU_LAUNCHER_DEEP_LINK)
            addRoute("shop.example", "/restaurant/#/*", VENUE_MENU_FOOD_ITEM_DEEP_LINK)
            // /party/<id> and /party-order/<id> need exactly one more segment; a bare /party, or
            // one with two extra segments, misses and falls back.
            addRoute("shop.example", "/party/*", LAUNCH_ORDER_PARTY)
            addRoute("shop.example", "/party-order/*", LAUNCH_ACTIVE_ORDERS_WORKFLOW)

            // Three patterns share SEARCH_DEEP_LINK; nothing from the matched path is passed on,
            // since every workflow built below gets only the Intent and the cold-start flag.
            addRoute("shop.example", "/franchise/*", SEARCH_DEEP_LINK)
            addRoute("shop.example", "/search", SEARCH_DEEP_LINK)
            addRoute("shop.example", "/search/*", SEARCH_DEEP_LINK)

            // These and the /order paths below are exact single segments, so /order/5 misses on
            // the web hosts; only the order authority further down takes an id segment.
            addRoute("shop.example", "/history", HISTORY_DEEP_LINK)
            addRoute("shop.example", "/order-history", HISTORY_DEEP_LINK)
            addRoute("shop.example", "/orders-history", HISTORY_DEEP_LINK)
            addRoute("shop.example", "/order", ORDER_HISTORY_DETAIL_DEEP_LINK)
            addRoute("shop.example", "/orders", ORDER_HISTORY_DETAIL_DEEP_LINK)

            // Most account pages answer both at the top level and under /account/, e.g.
            // /favourites and /account/favourites share one code; /menu has no /account/ form.
            addRoute("shop.example", "/menu", LOGGED_IN_DEEP_LINK)
            addRoute("shop.example", "/order-favourite", FAVOURITE_ORDERS_DEEP_LINK)
            addRoute(
                "shop.example",
                "/account/order-favourite",
                FAVOURITE_ORDERS_DEEP_LINK
            )

            addRoute(
                "shop.example",
                "/favourites",
                LOGGED_IN_FAVOURITE_VENUES_DEEP_LINK
            )
            addRoute(
                "shop.example",
                "/account/favourites",
                LOGGED_IN_FAVOURITE_VENUES_DEEP_LINK
            )
            // Three payment paths share LOGGED_IN_AND_MENU_DEEP_LINK; no web path gives
            // PAYMENTS_DEEP_LINK, which only the payment-add-card authority reaches.
            addRoute(
                "shop.example",
                "/payment-settings",
                LOGGED_IN_AND_MENU_DEEP_LINK
            )
            addRoute("shop.example", "/payment", LOGGED_IN_AND_MENU_DEEP_LINK)
            addRoute(
                "shop.example",
                "/account/payment",
                LOGGED_IN_AND_MENU_DEEP_LINK
            )
            // On the web hosts /redeem takes no code segment, so REDEEM_CODE_DEEP_LINK is
            // reachable only through the redeem authority.
            addRoute("shop.example", "/redeem", REDEEM_DEEP_LINK)
            addRoute("shop.example", "/account/redeem", REDEEM_DEEP_LINK)
            // Matching is case-sensitive, so /referstore or /ReferFriend would miss; three
            // spellings lead to REFER_FRIEND_DEEP_LINK.
            addRoute("shop.example", "/referStore", REFER_STORE_DEEP_LINK)
            addRoute("shop.example", "/referFriend", REFER_FRIEND_DEEP_LINK)
            addRoute("shop.example", "/referral", REFER_FRIEND_DEEP_LINK)
            addRoute("shop.example", "/account/referral", REFER_FRIEND_DEEP_LINK)
            addRoute("shop.example", "/loyalty", LOYALTY_DEEP_LINK)
            addRoute("shop.example", "/account/loyalty", LOYALTY_DEEP_LINK)
            // Support has four aliases: /support and /contact-us, each also under /account/.
            addRoute("shop.example", "/support", SUPPORT_DEEP_LINK)
            addRoute("shop.example", "/account/support", SUPPORT_DEEP_LINK)
            addRoute("shop.example", "/contact-us", SUPPORT_DEEP_LINK)
            addRoute("shop.example", "/account/contact-us", SUPPORT_DEEP_LINK)

            // Any single segment after /ad or /ads gives POPUP_ADS_DEEP_LINK, and the numeric
            // patterns carry the same code.
            addRoute("shop.example", "/ad/*", POPUP_ADS_DEEP_LINK)
            addRoute("shop.example", "/ads/*", POPUP_ADS_DEEP_LINK)
            addRoute("shop.example", "/ad/#", POPUP_ADS_DEEP_LINK)
            addRoute("shop.example", "/ads/#", POPUP_ADS_DEEP_LINK)

            addRoute("orders.example", "/venue/#/table/*", VENUE_TABLE_DEEP_LINK)
            addRoute("orders.example", "/venue/#", VENUE_MENU_LAUNCHER_DEEP_LINK)
            addRoute("orders.example", "/venue/#/*", VENUE_MENU_FOOD_ITEM_DEEP_LINK)

            addRoute(
                "orders.example",
                "/restaurant/#/table/*",
                VENUE_TABLE_DEEP_LINK
            )
            addRoute(
                "orders.example",
                "/restaurant/#",
                VENUE_MENU_LAUNCHER_DEEP_LINK
            )
            addRoute(
                "orders.example",
                "/restaurant/#/*",
                VENUE_MENU_FOOD_ITEM_DEEP_LINK
            )
            addRoute("orders.example", "/party/*", LAUNCH_ORDER_PARTY)

            addRoute(
                "orders.example",
                "/party-order/*",
                LAUNCH_ACTIVE_ORDERS_WORKFLOW
            )

            addRoute("orders.example", "/franchise/*", SEARCH_DEEP_LINK)
            addRoute("orders.example", "/search", SEARCH_DEEP_LINK)
            addRoute("orders.example", "/search/*", SEARCH_DEEP_LINK)

            addRoute("orders.example", "/history", HISTORY_DEEP_LINK)
            addRoute("orders.example", "/order-history", HISTORY_DEEP_LINK)
            addRoute("orders.example", "/orders-history", HISTORY_DEEP_LINK)
            addRoute("orders.example", "/order", ORDER_HISTORY_DETAIL_DEEP_LINK)
            addRoute("orders.example", "/orders", ORDER_HISTORY_DETAIL_DEEP_LINK)

            addRoute("orders.example", "/menu", LOGGED_IN_DEEP_LINK)
            addRoute(
                "orders.example",
                "/order-favourite",
                FAVOURITE_ORDERS_DEEP_LINK
            )
            addRoute(
                "orders.example",
                "/account/order-favourite",
                FAVOURITE_ORDERS_DEEP_LINK
            )
            addRoute(
                "orders.example",
                "/favourites",
                LOGGED_IN_FAVOURITE_VENUES_DEEP_LINK
            )
            addRoute(
                "orders.example",
                "/account/favourites",
                LOGGED_IN_FAVOURITE_VENUES_DEEP_LINK
            )
            addRoute(
                "orders.example",
                "/payment-settings",
                LOGGED_IN_AND_MENU_DEEP_LINK
            )
            addRoute("orders.example", "/payment", LOGGED_IN_AND_MENU_DEEP_LINK)
            addRoute(
                "orders.example",
                "/account/payment",
                LOGGED_IN_AND_MENU_DEEP_LINK
            )
            addRoute("orders.example", "/redeem", REDEEM_DEEP_LINK)
            addRoute("orders.example", "/account/redeem", REDEEM_DEEP_LINK)
            addRoute("orders.example", "/referStore", REFER_STORE_DEEP_LINK)
            addRoute("orders.example", "/referFriend", REFER_FRIEND_DEEP_LINK)
            addRoute("orders.example", "/referral", REFER_FRIEND_DEEP_LINK)
            addRoute("orders.example", "/account/referral", REFER_FRIEND_DEEP_LINK)
            addRoute("orders.example", "/loyalty", LOYALTY_DEEP_LINK)
            addRoute("orders.example", "/account/loyalty", LOYALTY_DEEP_LINK)
            addRoute("orders.example", "/support", SUPPORT_DEEP_LINK)
            addRoute("orders.example", "/account/support", SUPPORT_DEEP_LINK)
            addRoute("orders.example", "/contact-us", SUPPORT_DEEP_LINK)
            addRoute("orders.example", "/account/contact-us", SUPPORT_DEEP_LINK)

            addRoute("orders.example", "/ad/*", POPUP_ADS_DEEP_LINK)
            addRoute("orders.example", "/ads/*", POPUP_ADS_DEEP_LINK)
            addRoute("orders.example", "/ad/#", POPUP_ADS_DEEP_LINK)
            addRoute("orders.example", "/ads/#", POPUP_ADS_DEEP_LINK)

            // Here /venue/# is added before the table pattern, which makes no difference: patterns
            // sharing a prefix reuse the same nodes, and only the order of children under the #
            // node matters, where table still precedes *.
            addRoute(
                "preview.shop.example",
                "/venue/#",
                VENUE_MENU_LAUNCHER_DEEP_LINK
            )
            addRoute("preview.shop.example", "/venue/#/table/*", VENUE_TABLE_DEEP_LINK)
            addRoute(
                "preview.shop.example",
                "/venue/#/*",
                VENUE_MENU_FOOD_ITEM_DEEP_LINK
            )

            addRoute(
                "preview.shop.example",
                "/restaurant/#",
                VENUE_MENU_LAUNCHER_DEEP_LINK
            )
            addRoute(
                "preview.shop.example",
                "/restaurant/#/table/*",
                VENUE_TABLE_DEEP_LINK
            )
            addRoute(
                "preview.shop.example",
                "/restaurant/#/*",
                VENUE_MENU_FOOD_ITEM_DEEP_LINK
            )
            addRoute("preview.shop.example", "/party/*", LAUNCH_ORDER_PARTY)

            addRoute(
                "preview.shop.example",
                "/party-order/*",
                LAUNCH_ACTIVE_ORDERS_WORKFLOW
            )

            addRoute("preview.shop.example", "/franchise/*", SEARCH_DEEP_LINK)
            addRoute("preview.shop.example", "/search", SEARCH_DEEP_LINK)
            addRoute("preview.shop.example", "/search/*", SEARCH_DEEP_LINK)

            addRoute("preview.shop.example", "/history", HISTORY_DEEP_LINK)
            addRoute("preview.shop.example", "/order-history", HISTORY_DEEP_LINK)
            addRoute("preview.shop.example", "/orders-history", HISTORY_DEEP_LINK)
            addRoute(
                "preview.shop.example",
                "/order",
                ORDER_HISTORY_DETAIL_DEEP_LINK
            )
            addRoute(
                "preview.shop.example",
                "/orders",
                ORDER_HISTORY_DETAIL_DEEP_LINK
            )

            addRoute("preview.shop.example", "/menu", LOGGED_IN_DEEP_LINK)
            addRoute(
                "preview.shop.example",
                "/order-favourite",
                FAVOURITE_ORDERS_DEEP_LINK
            )
            addRoute(
                "preview.shop.example",
                "/account/order-favourite",
                FAVOURITE_ORDERS_DEEP_LINK
            )
            addRoute(
                "preview.shop.example",
                "/favourites",
                LOGGED_IN_FAVOURITE_VENUES_DEEP_LINK
            )
            addRoute(
                "preview.shop.example",
                "/account/favourites",
                LOGGED_IN_FAVOURITE_VENUES_DEEP_LINK
            )
            addRoute(
                "preview.shop.example",
                "/payment-settings",
                LOGGED_IN_AND_MENU_DEEP_LINK
            )
            addRoute(
                "preview.shop.example",
                "/payment",
                LOGGED_IN_AND_MENU_DEEP_LINK
            )
            addRoute(
                "preview.shop.example",
                "/account/payment",
                LOGGED_IN_AND_MENU_DEEP_LINK
            )
            addRoute("preview.shop.example", "/redeem", REDEEM_DEEP_LINK)
            addRoute("preview.shop.example", "/account/redeem", REDEEM_DEEP_LINK)
            addRoute("preview.shop.example", "/referStore", REFER_STORE_DEEP_LINK)
            addRoute("preview.shop.example", "/referFriend", REFER_FRIEND_DEEP_LINK)
            addRoute("preview.shop.example", "/referral", REFER_FRIEND_DEEP_LINK)
            addRoute(
                "preview.shop.example",
                "/account/referral",
                REFER_FRIEND_DEEP_LINK
            )
            addRoute("preview.shop.example", "/loyalty", LOYALTY_DEEP_LINK)
            addRoute("preview.shop.example", "/account/loyalty", LOYALTY_DEEP_LINK)
            addRoute("preview.shop.example", "/support", SUPPORT_DEEP_LINK)
            addRoute("preview.shop.example", "/account/support", SUPPORT_DEEP_LINK)
            addRoute("preview.shop.example", "/contact-us", SUPPORT_DEEP_LINK)
            addRoute(
                "preview.shop.example",
                "/account/contact-us",
                SUPPORT_DEEP_LINK
            )

            addRoute("preview.shop.example", "/ad/*", POPUP_ADS_DEEP_LINK)
            addRoute("preview.shop.example", "/ads/*", POPUP_ADS_DEEP_LINK)
            addRoute("preview.shop.example", "/ad/#", POPUP_ADS_DEEP_LINK)
            addRoute("preview.shop.example", "/ads/#", POPUP_ADS_DEEP_LINK)

            // beta.orders.example carries the same paths and codes as the three hosts above.
            addRoute(
                "beta.orders.example",
                "/venue/#",
                VENUE_MENU_LAUNCHER_DEEP_LINK
            )
            addRoute(
                "beta.orders.example",
                "/venue/#/table/*",
                VENUE_TABLE_DEEP_LINK
            )
            addRoute(
                "beta.orders.example",
                "/venue/#/*",
                VENUE_MENU_FOOD_ITEM_DEEP_LINK
            )

            addRoute(
                "beta.orders.example",
                "/restaurant/#",
                VENUE_MENU_LAUNCHER_DEEP_LINK
            )
            addRoute(
                "beta.orders.example",
                "/restaurant/#/table/*",
                VENUE_TABLE_DEEP_LINK
            )
            addRoute(
                "beta.orders.example",
                "/restaurant/#/*",
                VENUE_MENU_FOOD_ITEM_DEEP_LINK
            )
            addRoute("beta.orders.example", "/party/*", LAUNCH_ORDER_PARTY)

            addRoute(
                "beta.orders.example",
                "/party-order/*",
                LAUNCH_ACTIVE_ORDERS_WORKFLOW
            )

            addRoute("beta.orders.example", "/franchise/*", SEARCH_DEEP_LINK)
            addRoute("beta.orders.example", "/search", SEARCH_DEEP_LINK)
            addRoute("beta.orders.example", "/search/*", SEARCH_DEEP_LINK)

            addRoute("beta.orders.example", "/history", HISTORY_DEEP_LINK)
            addRoute("beta.orders.example", "/order-history", HISTORY_DEEP_LINK)
            addRoute("beta.orders.example", "/orders-history", HISTORY_DEEP_LINK)
            addRoute(
                "beta.orders.example",
                "/order",
                ORDER_HISTORY_DETAIL_DEEP_LINK
            )
            addRoute(
                "beta.orders.example",
                "/orders",
                ORDER_HISTORY_DETAIL_DEEP_LINK
            )

            addRoute("beta.orders.example", "/menu", LOGGED_IN_DEEP_LINK)
            addRoute(
                "beta.orders.example",
                "/order-favourite",
                FAVOURITE_ORDERS_DEEP_LINK
            )
            addRoute(
                "beta.orders.example",
                "/account/order-favourite",
                FAVOURITE_ORDERS_DEEP_LINK
            )
            addRoute(
                "beta.orders.example",
                "/favourites",
                LOGGED_IN_FAVOURITE_VENUES_DEEP_LINK
            )
            addRoute(
                "beta.orders.example",
                "/account/favourites",
                LOGGED_IN_FAVOURITE_VENUES_DEEP_LINK
            )
            addRoute(
                "beta.orders.example",
                "/payment-settings",
                LOGGED_IN_AND_MENU_DEEP_LINK
            )
            addRoute(
                "beta.orders.example",
                "/payment",
                LOGGED_IN_AND_MENU_DEEP_LINK
            )
            addRoute(
                "beta.orders.example",
                "/account/payment",
                LOGGED_IN_AND_MENU_DEEP_LINK
            )
            addRoute("beta.orders.example", "/redeem", REDEEM_DEEP_LINK)
            addRoute("beta.orders.example", "/account/redeem", REDEEM_DEEP_LINK)
            addRoute("beta.orders.example", "/referStore", REFER_STORE_DEEP_LINK)
            addRoute(
                "beta.orders.example",
                "/referFriend",
                REFER_FRIEND_DEEP_LINK
            )
            addRoute("beta.orders.example", "/referral", REFER_FRIEND_DEEP_LINK)
            addRoute(
                "beta.orders.example",
                "/account/referral",
                REFER_FRIEND_DEEP_LINK
            )
            addRoute("beta.orders.example", "/loyalty", LOYALTY_DEEP_LINK)
            addRoute("beta.orders.example", "/account/loyalty", LOYALTY_DEEP_LINK)
            addRoute("beta.orders.example", "/support", SUPPORT_DEEP_LINK)
            addRoute("beta.orders.example", "/account/support", SUPPORT_DEEP_LINK)
            addRoute("beta.orders.example", "/contact-us", SUPPORT_DEEP_LINK)
            addRoute(
                "beta.orders.example",
                "/account/contact-us",
                SUPPORT_DEEP_LINK
            )

            addRoute("beta.orders.example", "/ad/*", POPUP_ADS_DEEP_LINK)
            addRoute("beta.orders.example", "/ads/*", POPUP_ADS_DEEP_LINK)
            addRoute("beta.orders.example", "/ad/#", POPUP_ADS_DEEP_LINK)
            addRoute("beta.orders.example", "/ads/#", POPUP_ADS_DEEP_LINK)

            // Custom-scheme links carry the route name as the authority: home/x, ad/x, ads/x and
            // landing-page/x each need exactly one segment. A bare home misses, yet it still
            // reaches HomeDeepLinkWorkflow through the fallback unless the path parameter starts
            // with loyalty.
            addRoute("home", "*", HOME_DEEP_LINK)
            addRoute("ad", "*", POPUP_ADS_DEEP_LINK)
            addRoute("ads", "*", POPUP_ADS_DEEP_LINK)
            addRoute("landing-page", "*", LANDING_PAGES_DEEP_LINK)

            // Traces under the venue authority: venue/12 gives VENUE_MENU_FOOD_ITEM_DEEP_LINK,
            // venue/12/menu gives VENUE_MENU_LAUNCHER_DEEP_LINK, venue/12/menu/34 gives
            // VENUE_TABLE_FOOD_ITEM_DEEP_LINK, venue/12/menu/starters gives the launcher code
            // through *, and venue/12/about gives CLOSE_VENUE_DEEP_LINK.
            addRoute("venue", "#", VENUE_MENU_FOOD_ITEM_DEEP_LINK)
            addRoute("venue", "#/menu/#", VENUE_TABLE_FOOD_ITEM_DEEP_LINK)
            addRoute("venue", "#/menu", VENUE_MENU_LAUNCHER_DEEP_LINK)
            addRoute("venue", "#/menu/*", VENUE_MENU_LAUNCHER_DEEP_LINK)
            addRoute("venue", "#/about", CLOSE_VENUE_DEEP_LINK)
            addRoute("venue", "/#/table/*", VENUE_TABLE_DEEP_LINK)
            // Added after the menu, about and table patterns: UriMatcher takes the first pattern whose
            // segment fits, so an earlier #/* would take /menu/5, /about and /table/A (mended).
            addRoute("venue", "#/*", VENUE_MENU_FOOD_ITEM_DEEP_LINK)

            // The restaurant authority mirrors venue, with the same codes and the same ordering
            // rule.
            addRoute("restaurant", "#", VENUE_MENU_FOOD_ITEM_DEEP_LINK)
            addRoute("restaurant", "#/menu/#", VENUE_TABLE_FOOD_ITEM_DEEP_LINK)
            addRoute("restaurant", "#/menu", VENUE_MENU_LAUNCHER_DEEP_LINK)
            addRoute("restaurant", "#/menu/*", VENUE_MENU_LAUNCHER_DEEP_LINK)
            addRoute("restaurant", "#/about", CLOSE_VENUE_DEEP_LINK)
            addRoute("restaurant", "/#/table/*", VENUE_TABLE_DEEP_LINK)
            // Added after the menu, about and table patterns: UriMatcher takes the first pattern whose
            // segment fits, so an earlier #/* would take /menu/5, /about and /table/A (mended).
            addRoute("restaurant", "#/*", VENUE_MENU_FOOD_ITEM_DEEP_LINK)

            // A "/" path puts the code on the authority itself, so favourites and favourites/
            // match, while favourites/x misses and falls back.
            addRoute("order-favourite", "/", FAVOURITE_ORDERS_DEEP_LINK)
            addRoute("favourites", "/", LOGGED_IN_FAVOURITE_VENUES_DEEP_LINK)
            addRoute("payment-settings", "/", LOGGED_IN_AND_MENU_DEEP_LINK)
            // The only route to PAYMENTS_DEEP_LINK.
            addRoute("payment-add-card", "/", PAYMENTS_DEEP_LINK)
            addRoute("support", "/", SUPPORT_DEEP_LINK)
            addRoute("menu", "/", LOGGED_IN_DEEP_LINK)
            // redeem and redeem/<code> coexist because "/" sets the authority's own code and "*"
            // adds a child. So redeem gives REDEEM_DEEP_LINK and redeem/SPRING10 gives
            // REDEEM_CODE_DEEP_LINK.
            addRoute("redeem", "/", REDEEM_DEEP_LINK)
            addRoute("redeem", "*", REDEEM_CODE_DEEP_LINK)
            addRoute("referFriend", "/", REFER_FRIEND_DEEP_LINK)
            addRoute("referStore", "/", REFER_STORE_DEEP_LINK)
            addRoute("loyalty", "/", LOYALTY_DEEP_LINK)
            addRoute("search", "/", SEARCH_DEEP_LINK)
            // Needs one segment, e.g. party-order/77; party-order alone misses.
            addRoute("party-order", "*", LAUNCH_ACTIVE_ORDERS_WORKFLOW)

            addRoute("history", "/", HISTORY_DEEP_LINK)
            addRoute("order-history", "/", HISTORY_DEEP_LINK)
            addRoute("orders-history", "/", HISTORY_DEEP_LINK)

            // order/<x> and orders/<x> need one segment, e.g. order/5; a bare order authority has
            // no code and falls back.
            addRoute("order", "*", ORDER_HISTORY_DETAIL_DEEP_LINK)
            addRoute("orders", "*", ORDER_HISTORY_DETAIL_DEEP_LINK)
        }
    }

    /**
     * Builds the workflow for the link in intent.data. isFromColdStart is passed unchanged to
     * whichever workflow is built, and context serves only to get the analytics instance.
     */
    fun createRoute(
        intent: Intent,
        isFromColdStart: Boolean,
        context: Context,
    ): DeepLinkWorkflow? {
        // Returns before logging, so intents without data leave no analytics event.
        val data = intent.data ?: return null
        var deepLink = data.toString()
        deepLink = deepLink.replace("///", "//")
        // Tests, ignoring case, whether the whole link string starts with channel=, rather than
        // reading a query parameter. channel=sms gives source sms, and any other link is tagged
        // web.
        val isLoyaltySource = deepLink.startsWith("channel=", true)
        val source: String? =
            if (isLoyaltySource) deepLink.substringAfter("channel=") else "web"
        // The bundle holds only the channel and is logged for every link with data before
        // matching, so links that end in the fallback are counted too.
        val bundle = Bundle().apply {
            putString("channel", source)
        }
        // Matching reads this rewritten Uri, while every workflow still receives the original
        // Intent.
        val uri = Uri.parse(deepLink)
        // Names are tried in order, and the first one present wins even if its value is empty;
        // ?path catches a parameter whose name itself starts with a question mark. With none
        // present, path stays empty and cannot select loyalty. getQueryParameter throws
        // UnsupportedOperationException on an opaque Uri, such as a scheme followed by no slash.
        val params = listOf("?path", "path", "af_dp")
        var path = ""
        for (param in params) {
            val foundPath: String? = uri.getQueryParameter(param)
            if (foundPath != null) {
                path = foundPath
                break
            }
        }
        // Read only by the fallback: a path value of loyalty/points, or LOYALTY in any case, sends
        // an unmatched link to LoyaltyDeepLink.
        val isDeepl =
            path.startsWith("loyalty", true)
        // Report the opened link to analytics.
        FirebaseAnalytics.getInstance(context).logEvent("open_universal_link", bundle)
        // match returns the code on the last node reached, or -1 when a segment fits no child or
        // that node has no code; -1 matches no branch, so it lands in else.
        when (uriMatcher.match(uri)) {
            HOME_DEEP_LINK -> {
                return HomeDeepLinkWorkflow(intent, isFromColdStart)
            }
            LAUNCH_ACTIVE_ORDERS_WORKFLOW -> {
                return LaunchActiveOrdersWorkflow(intent, isFromColdStart)
            }
            LAUNCH_ORDER_PARTY -> {
                return LaunchOrderPartyWorkflow(intent, isFromColdStart)
            }
            CLOSE_VENUE_DEEP_LINK -> {
                return CloseVenueMenuWorkflow(intent, isFromColdStart)
            }
            POPUP_ADS_DEEP_LINK -> {
                return PopUpAdsDeeplinkWorkflow(intent, isFromColdStart)
            }
            PAYMENTS_DEEP_LINK -> {
                return PaymentsDeepLink(intent, isFromColdStart)
            }
            LOGGED_IN_AND_MENU_DEEP_LINK -> {
                return LoggedInAndMenuDeepLink(intent, isFromColdStart)
            }
            SEARCH_DEEP_LINK -> {
                return SearchDeepLink(intent, isFromColdStart)
            }
            // Three venue codes build LaunchVenueMenuWorkflow, and since only the Intent and
            // cold-start flag are passed, the chosen code itself does not reach the workflow. Only
            // VENUE_TABLE_FOOD_ITEM_DEEP_LINK builds LaunchMenuItemWorkflow.
            VENUE_MENU_LAUNCHER_DEEP_LINK -> {
                return LaunchVenueMenuWorkflow(intent, isFromColdStart)
            }
            REDEEM_DEEP_LINK -> {
                return RedeemDeepLink(intent, isFromColdStart)
            }
            REDEEM_CODE_DEEP_LINK -> {
                return RedeemCodeDeepLink(intent, isFromColdStart)
            }
            // LOGGED_IN_DEEP_LINK builds LoggedInDeepLink, while
            // LOGGED_IN_FAVOURITE_VENUES_DEEP_LINK builds a LoggedInDeepLinkWorkflow imported from
            // the favourites package. Several other names in this when are import aliases, so
            // check the imports before changing a branch.
            LOGGED_IN_DEEP_LINK -> {
                return LoggedInDeepLink(intent, isFromColdStart)
            }
            FAVOURITE_ORDERS_DEEP_LINK -> {
                return FavouriteOrdersDeepLinkWorkflow(intent, isFromColdStart)
            }
            LOGGED_IN_FAVOURITE_VENUES_DEEP_LINK -> {
                return LoggedInDeepLinkWorkflow(intent, isFromColdStart)
            }
            LOYALTY_DEEP_LINK -> {
                return LoyaltyDeepLink(intent, isFromColdStart)
            }
            REFER_FRIEND_DEEP_LINK -> {
                return ReferFriendDeepLink(intent, isFromColdStart)
            }
            REFER_STORE_DEEP_LINK -> {
                return ReferStoreDeepLink(intent, isFromColdStart)
            }
            SUPPORT_DEEP_LINK -> {
                return SupportDeepLink(intent, isFromColdStart)
            }
            VENUE_TABLE_DEEP_LINK -> {
                return LaunchVenueMenuWorkflow(intent, isFromColdStart)
            }
            VENUE_TABLE_FOOD_ITEM_DEEP_LINK -> {
                return LaunchMenuItemWorkflow(intent, isFromColdStart)
            }
            VENUE_MENU_FOOD_ITEM_DEEP_LINK -> {
                return LaunchVenueMenuWorkflow(intent, isFromColdStart)
            }
            // Through the aliases, the history list builds LoggedInSecondaryDeepLinkWorkflow and
            // the single-order code builds LoggedInDeepLinkWorkflow, both from
            // app.loggedin.deeplink.
            HISTORY_DEEP_LINK -> {
                return OrderHistoryDeepLink(intent, isFromColdStart)
            }
            ORDER_HISTORY_DETAIL_DEEP_LINK -> {
                return OrderDeepLink(intent, isFromColdStart)
            }
            LANDING_PAGES_DEEP_LINK -> {
                return LandingPageDeeplinkWorkflow(intent, isFromColdStart)
            }
            else -> {
                // Covers every miss: an unknown path carrying path=Loyalty/rewards opens
                // LoyaltyDeepLink, and anything else opens HomeDeepLinkWorkflow; run only groups
                // the two returns.
                run {
                    if (isDeepl) {
                        return LoyaltyDeepLink(intent, isFromColdStart)
                    } else {
                        return HomeDeepLinkWorkflow(intent, isFromColdStart)
                    }
                }
            }
        }
    }

    /**
     * Route codes must each stay distinct and differ from -1, the miss value. Their numeric order
     * means nothing; only equality between the addRoute calls and the when branches matters.
     */
    private const val VENUE_MENU_LAUNCHER_DEEP_LINK = 3
    private const val VENUE_TABLE_DEEP_LINK = 19
    private const val CLOSE_VENUE_DEEP_LINK = 4
    private const val PAYMENTS_DEEP_LINK = 7
    private const val FAVOURITE_ORDERS_DEEP_LINK = 5
    private const val LOYALTY_DEEP_LINK = 15
    private const val REFER_FRIEND_DEEP_LINK = 13
    private const val REFER_STORE_DEEP_LINK = 14
    private const val SUPPORT_DEEP_LINK = 9
    private const val LOGGED_IN_DEEP_LINK = 10
    private const val LOGGED_IN_AND_MENU_DEEP_LINK = 6
    private const val LOGGED_IN_FAVOURITE_VENUES_DEEP_LINK = 8
    private const val REDEEM_DEEP_LINK = 11
    private const val SEARCH_DEEP_LINK = 18
    private const val REDEEM_CODE_DEEP_LINK = 12
    private const val VENUE_TABLE_FOOD_ITEM_DEEP_LINK = 17
    private const val LANDING_PAGES_DEEP_LINK = 25
    private const val VENUE_MENU_FOOD_ITEM_DEEP_LINK = 2
    private const val HOME_DEEP_LINK = 1
    private const val POPUP_ADS_DEEP_LINK = 24
    private const val LAUNCH_ORDER_PARTY = 21
    private const val HISTORY_DEEP_LINK = 20
    private const val LAUNCH_ACTIVE_ORDERS_WORKFLOW = 22
    private const val ORDER_HISTORY_DETAIL_DEEP_LINK = 23
}
