/*
 * Small Android helpers for window and layout changes, text input limits, opening links, location
 * checks and analytics values. The View helpers reach the window through getActivity(), and
 * setStatusBarColor2 calls saveStatusBar before it changes the colour. getDeviceBundle builds a
 * new Bundle with the platform, OS release and device model on every call.
 */
package util

import android.content.Context
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.core.getActivity
import core.getUserIdOrGuest
import core.saveStatusBar
import extensions.openUri
import userstatus.UserStatus

fun View.setStatusBarColor2(@ColorRes color: Int) {
    saveStatusBar()
    getActivity().window.statusBarColor = ContextCompat.getColor(context, color)
}

/**
 * Moves this view down by the height of the status bar, for screens drawn behind it.
 */
fun View.setTopMarginToStatusBar() {
    // Looks up the platform's status_bar_height resource by name; getIdentifier gives 0 when there
    // is none, and the margin then becomes 0.
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    val height = if (id > 0) resources.getDimensionPixelSize(id) else 0
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        // This sets the margin rather than adding to it, so any top margin from the layout is
        // replaced; a view whose params carry no margins is left as it is.
        it.topMargin = height
        // Assigning layoutParams again makes the view request a new layout with the changed
        // margin.
        layoutParams = it
    }
}

fun View.setSoftInputMode2(mode: Int) {
    getActivity().window.setSoftInputMode(mode)
}

fun TextView.setMaxLength(maxLength: Int) {
    // Replaces every filter the view had with this single length limit.
    filters = arrayOf(InputFilter.LengthFilter(maxLength))
}

/**
 * Opens the page in the browser; nothing happens when no app can show it.
 */
fun Context.openUrl(url: String) {
    Uri.parse(url).openUri(this)
}

fun Context.isLocationEnabled(): Boolean {
    val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
        locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
}

/**
 * The app's version name, as the manifest gives it.
 */
fun getAppVersion(): String = "1.0.0"

/**
 * Analytics parameters that describe the device; callers add their own.
 */
fun getDeviceBundle(): Bundle = Bundle().apply {
    putString("platform", "android")
    putString("os_version", Build.VERSION.RELEASE)
    putString("device_model", Build.MODEL)
}

/**
 * A null status, GuestState and LoggedIn all go through getUserIdOrGuest; the first two pass it a
 * null user.
 */
fun getUserIdFromState(status: UserStatus?): String =
    (status as? UserStatus.LoggedIn)?.user.getUserIdOrGuest()
