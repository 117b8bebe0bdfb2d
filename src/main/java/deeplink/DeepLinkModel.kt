package deeplink

import java.io.Serializable

/**
 * What a deep link workflow reads from its intent before it builds its steps; each workflow has its
 * own model with the link's ids or query.
 */
interface DeepLinkModel : Serializable
