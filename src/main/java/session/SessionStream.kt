package session

/**
 * Provided once per logged-in session by LoggedInBuilder's module; no screen reads it yet.
 */
class SessionStream
