package feature

import loyaltyretriever.LoyaltyRetrieverBuilder

/**
 * The loyalty retriever's builder as LoggedInBuilder makes it, over the logged-in component, which
 * implements its dependencies.
 */
class FeatureBuilder(private val dependency: FeatureDependencies) : LoyaltyRetrieverBuilder() {

    /** What the feature needs from its parent; the logged-in component satisfies it. */
    interface FeatureDependencies
}
