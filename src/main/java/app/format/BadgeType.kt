/*
 * Chooses getBadgeText's wording: BADGE gets one word, the others a sentence.
 */
package app.format

/**
 * Where a venue's status text is shown.
 */
enum class BadgeType {
    BADGE,
    DIALOG,
    BANNER
}
