package app.token

import java.security.MessageDigest

/** Signs a request: the MD5 hex digest of its relative path, query and the secret key. */
object TokenSigner {
    fun sign(forSigning: String): String =
        MessageDigest.getInstance("MD5").digest(forSigning.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
