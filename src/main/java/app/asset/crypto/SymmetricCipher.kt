/*
 * Encrypts and decrypts strings or bytes with a caller-supplied secret and IV, exchanging
 * ciphertext as unwrapped Base64. The secret is right-padded to 16 characters before it becomes
 * the key, and every text-to-byte conversion uses one shared charset. Cipher failures are printed
 * and collapse to empty output: an empty Base64 string when encrypting, an empty string when
 * decrypting.
 */
package app.asset.crypto

import android.util.Base64
import app.util.crypto.StringCipher
import com.xfm.og.StringDecoder
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * 对称加解密，密钥与 IV 由调用方传入
 * - key: 16 位，不足时在末尾补齐
 */
object SymmetricCipher {

    @JvmField
    val PREFIX: String = StringDecoder.decode(byteArrayOf(), 93)
    private val SUFFIX = StringCipher.decrypt2(byteArrayOf(), 36)
    private val SEPARATOR = StringCipher.decrypt2(byteArrayOf(), 18)
    private val MARKER = StringDecoder.decode(byteArrayOf(), 241)

    private const val KEY_LENGTH = 16
    private val CHARSET: Charset = Charset.forName(StringCipher.decrypt2(byteArrayOf(), 29))

    // ---------------- encrypt / decrypt ----------------

    fun encrypt(plainText: String, secret: String, iv: String): String =
        encryptBytes(plainText.toByteArray(CHARSET), secret, iv)

    /**
     * Base64 decoding runs before decryptBytes' try block, so malformed input throws here instead
     * of producing an empty string.
     */
    fun decrypt(cipherTextBase64: String, secret: String, iv: String): String =
        decryptBytes(cipherTextBase64.fromBase64(), secret, iv)

    fun encryptBytes(plainBytes: ByteArray, secret: String, iv: String): String {
        val encrypted = try {
            val key = buildKey(secret)
            val cipher = Cipher.getInstance(StringDecoder.decode(byteArrayOf(), 126))
            // Unlike the secret, the IV string is converted without padding, so any length the
            // cipher rejects ends in the catch below.
            cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(iv.toByteArray(CHARSET)))
            cipher.doFinal(plainBytes)
        } catch (e: Exception) {
            e.printStackTrace()
            ByteArray(0)
        }
        return encrypted.toBase64()
    }

    fun decryptBytes(cipherBytes: ByteArray, secret: String, iv: String): String {
        val decrypted = try {
            val key = buildKey(secret)
            val cipher = Cipher.getInstance(StringDecoder.decode(byteArrayOf(), 248))
            cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(iv.toByteArray(CHARSET)))
            cipher.doFinal(cipherBytes)
        } catch (e: Exception) {
            e.printStackTrace()
            ByteArray(0)
        }
        return String(decrypted, CHARSET)
    }

    // ---------------- internals ----------------

    private fun buildKey(raw: String): SecretKeySpec {
        val padded = raw.padRight(KEY_LENGTH, StringCipher.decrypt2(byteArrayOf(), 151))
        return SecretKeySpec(padded.toByteArray(CHARSET), StringDecoder.decode(byteArrayOf(), 244))
    }

    private fun ByteArray.toBase64(): String = Base64.encodeToString(this, Base64.NO_WRAP)

    private fun String.fromBase64(): ByteArray = Base64.decode(this, Base64.NO_WRAP)

    /**
     * padChar is appended once per missing character, and a string already at or over length comes
     * back unchanged. For example, a 20-character secret keeps all 20 characters, while a
     * 10-character secret gets padChar appended 6 times.
     */
    private fun String.padRight(length: Int, padChar: String): String {
        var result = this
        val missing = length - this.length
        if (missing > 0) {
            val sb = StringBuilder(this)
            repeat(missing) { sb.append(padChar) }
            result = sb.toString()
        }
        return result
    }
}
