/*
 * Message-only throwable that extends Throwable directly rather than Exception.
 */
package deeplink

class DeepLinkException(message: String) : Throwable(message)
