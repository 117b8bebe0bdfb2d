/*
 * The setting keys. PreferenceConfig looks each one up by its constant name, so renaming a
 * constant changes the preference it reads. A new constant is loaded with no other change.
 */
package config

/**
 * The app's settings, each read by BuildConfigHolder.getValue. Their values come from the app's
 * preferences under the same names (PreferenceConfig).
 */
enum class BuildConfigKey {
    BASE_URL,
    CLIENT_ID,
    CLIENT_SECRET,
    GOOGLE_API_BASE_URL,
    GOOGLE_API_KEY,
    GOOGLE_WEB_API_KEY,
    GOOGLE_CLIENT_ID,
    FATZEBRA_URL,
    FATZEBRA_USERNAME,
    FATZEBRA_TOKEN,
    FATZEBRA_USERNAME_FDI,
    FATZEBRA_TOKEN_FDI,
    APPSFLYER_KEY,
    CLOUDINARY_NAME,
    URBANAIRSHIP_KEY_DEV,
    URBANAIRSHIP_SECRET_DEV,
    URBANAIRSHIP_KEY_PROD,
    URBANAIRSHIP_SECRET_PROD
}
