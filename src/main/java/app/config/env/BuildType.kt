/*
 * Declared STAGING then PROD, so STAGING has ordinal 0.
 */
package app.config.env

/**
 * The backend environment the app talks to; support staff can switch it (EnvironmentStore).
 */
enum class BuildType {
    STAGING,
    PROD
}
