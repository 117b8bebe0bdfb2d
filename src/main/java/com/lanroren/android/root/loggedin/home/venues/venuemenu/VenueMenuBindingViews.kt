/*
 * Each property is a read-only getter evaluated on every access, returning the binding's existing
 * view object. Being internal, the names are visible only within this module.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu

import android.view.View
import app.ui.binding.VenueMenuBinding

/**
 * The venue menu's views under the names its view and router give them: the header row of icons
 * is the toolbar, and the footer container holds the order.
 */
internal val VenueMenuBinding.venuemenuRibToolbar: View get() = contentLayout
internal val VenueMenuBinding.venuemenuRibFooterContainer: FooterContainerView get() = footerContainer
