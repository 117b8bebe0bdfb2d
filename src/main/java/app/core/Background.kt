package app.core

/**
 * A saved state of the window's status bar (core.getCurrentStatusBar), to put back later with
 * core.applyStatusBar.
 */
data class Background(
    val statusBarColor: Int,
    val systemUiVisibility: Int
)
