/*
 * Gives one answer, true, for any flag name, including empty or unknown ones.
 */
package featureflags

/**
 * Switches for features by name. The project has no remote flag source, so every flag the code
 * asks for (e.g. "review_order_add_promo_enabled") reads as on.
 */
object FeatureFlags {
    fun isEnabled(flag: String): Boolean = true
}
