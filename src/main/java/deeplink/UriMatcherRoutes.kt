package deeplink

import android.content.UriMatcher

/**
 * The route table of [DeepLinkRouter] is written with addRoute: it is UriMatcher.addURI (authority,
 * path pattern with # for a number and * for any text, code).
 */
internal fun UriMatcher.addRoute(authority: String, path: String, code: Int) = addURI(authority, path, code)
