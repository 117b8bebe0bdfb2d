package com.lanroren.android.root.splash

/**
 * Type of splash that should be shown.
 * Registered splash type should include user name.
 */

sealed class SplashType {
    object Default : SplashType()
    /**
     * name is shown as-is in the message view after the main animation.
     */
    data class Registered(val name: String) : SplashType()
}
