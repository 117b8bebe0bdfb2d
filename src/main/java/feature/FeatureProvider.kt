package feature

/**
 * Provided once per logged-in session by LoggedInBuilder's module; no screen asks it for anything yet.
 */
class FeatureProvider
