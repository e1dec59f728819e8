package codec.bytes.text

import java.security.MessageDigest

/** The MD5 digest of a text, in lower-case hex. */
object HashUtils {
    @JvmStatic
    fun hash(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
