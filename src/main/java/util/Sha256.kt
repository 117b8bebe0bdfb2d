package util

import java.security.MessageDigest

/** The SHA-256 digest of the UTF-8 text, as lower-case hex. */
fun String.sha256(): String =
    MessageDigest.getInstance("SHA-256")
        .digest(toByteArray(Charsets.UTF_8))
        .joinToString("") { "%02x".format(it) }
