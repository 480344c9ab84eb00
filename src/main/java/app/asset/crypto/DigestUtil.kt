package app.asset.crypto

import app.util.crypto.StringCipher
import java.security.MessageDigest

/**
 * object DigestUtil
 * ──────────────────
 * Thin utility wrapper around [MessageDigest] that exposes a minimal hex-digest API.
 * All digest methods catch exceptions internally and return an empty string on failure.
 */
object DigestUtil {

    /**
     * Computes a hex digest of the UTF-8 encoded [input] string.
     *
     * @param input The string to hash.
     * @return Lowercase hexadecimal digest, or an empty string on error.
     */
    fun digestHexA(input: String): String =
        try {
            val digest = MessageDigest.getInstance(StringCipher.decode(byteArrayOf(), 133))
                .digest(input.toByteArray())
            toHex(digest)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

    /**
     * Computes a hex digest of the UTF-8 encoded [input] string.
     *
     * @param input The string to hash.
     * @return Lowercase hexadecimal digest, or an empty string on error.
     */
    fun digestHexB(input: String): String =
        try {
            val digest = MessageDigest.getInstance(StringCipher.decode(byteArrayOf(), 7))
                .digest(input.toByteArray())
            toHex(digest)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

    /**
     * Computes a hex digest of the UTF-8 encoded [input] string.
     *
     * @param input The string to hash.
     * @return Lowercase hexadecimal digest, or an empty string on error.
     */
    fun digestHexC(input: String): String =
        try {
            val digest = MessageDigest.getInstance(StringCipher.decode(byteArrayOf(), 39))
                .digest(input.toByteArray())
            toHex(digest)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

    /**
     * Converts a byte array to a lowercase hexadecimal string.
     *
     * Each byte is masked to an unsigned value (0–255) before conversion.
     * Values shorter than two characters get a prefix appended before them.
     *
     * @param bytes The raw digest bytes to encode.
     * @return The hexadecimal [String].
     */
    fun toHex(bytes: ByteArray): String {
        val sb = StringBuilder()
        for (b in bytes) {
            val hex = Integer.toHexString(b.toInt() and 0xFF)
            if (hex.length < 2) sb.append(StringCipher.decode(byteArrayOf(), 73))
            sb.append(hex)
        }
        return sb.toString()
    }
}
