package review

import javax.inject.Inject

/**
 * Injected into the order status screen next to the in-app review request; the screen reads
 * nothing from it.
 */
class ReviewStore @Inject constructor()
