package filter

/**
 * The home scope's venue filter state; one instance per home screen.
 */
class FilterData : FilterDataStream
