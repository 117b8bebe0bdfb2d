/*
 * Pairs the required primary and secondary buttons of an ad action.
 */
package com.brivobex.data.ads.entity

data class AdAction(val primary: ActionButtonPrimary,
                    val secondary: ActionButtonSecondary)
