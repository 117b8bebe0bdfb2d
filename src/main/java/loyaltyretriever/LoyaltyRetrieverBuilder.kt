package loyaltyretriever

/**
 * The loyalty retriever's builder that LoggedInRouter is handed; LoggedInBuilder makes it as
 * feature.FeatureBuilder over the logged-in component. The router keeps it and builds nothing from
 * it, so it has no members.
 */
open class LoyaltyRetrieverBuilder
