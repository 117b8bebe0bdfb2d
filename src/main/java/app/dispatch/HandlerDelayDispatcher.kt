package app.dispatch

import kotlinx.coroutines.Delay
import kotlinx.coroutines.x0_2

/**
 * Sealed, so every subclass must sit in this package and module.
 */
sealed class HandlerDelayDispatcher : x0_2(), Delay
