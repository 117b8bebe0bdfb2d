package filter

/**
 * The home scope's venue filter state, as the screens that read it see it.
 */
interface FilterDataStream
