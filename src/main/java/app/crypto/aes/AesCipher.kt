/*
 * Encrypts and decrypts text with a javax.crypto Cipher. Before each init, the caller's key and IV
 * strings are cut or filled to exactly 16 characters. Encryption runs encrypt → encryptBytes and
 * returns Base64 text with no line breaks. Decryption runs decryptBase64 → decryptBytes and
 * returns a string in the shared charset. Each call builds a fresh Cipher, so the object holds
 * only constants read once at load. Any exception prints its stack trace and an empty result is
 * used instead of throwing.
 */
package app.crypto.aes

import android.util.Base64
import app.util.crypto.decrypt2
import com.xfm.og.StringDecoder
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesCipher {
    private val charset = Charset.forName(StringDecoder.decode(byteArrayOf(), 180))
    @JvmField
    val transformation = decrypt2(byteArrayOf(), 228)
    private val aesAlgorithm = decrypt2(byteArrayOf(), 59)
    private val ivAlgorithm = StringDecoder.decode(byteArrayOf(), 253)
    private val keyAlgorithm = StringDecoder.decode(byteArrayOf(), 116)
    private const val keySize = 16

    /**
     * Appends paddingChar (length − str.length) times. A string already at or past length is
     * returned unchanged.
     */
    private fun padEnd(str: String, length: Int, paddingChar: String): String {
        if (str.length < length) {
            val sb = StringBuilder(str)
            val count = length - str.length
            for (i in 0 until count) {
                sb.append(paddingChar)
            }
            return sb.toString()
        }
        return str
    }

    private fun toBase64(bytes: ByteArray): String =
        Base64.encodeToString(bytes, Base64.NO_WRAP)

    /**
     * Keys reach this point already cut or filled to 16 characters by fitToBlockSize, so padEnd's
     * count is 16 − 16 = 0 and it adds nothing.
     */
    private fun toKeySpec(key: String): SecretKeySpec = SecretKeySpec(
        padEnd(key, keySize, StringDecoder.decode(byteArrayOf(), 118))
            .toByteArray(charset),
        StringDecoder.decode(byteArrayOf(), 140)
    )

    // Truncates to 16 characters or pads until the length is 16.
    private fun fitToBlockSize(text: String): String {
        var str = text

        // For example, a 20-character input keeps its first 16 characters, and an input of exactly
        // 16 passes through untouched.
        if (text.length.compareTo(16) > 0) str = str.substring(0, 16)
        else if (text.length.compareTo(16) < 0) {
            val sb = StringBuilder(str)
            while (sb.length != 16)
                sb.append(decrypt2(byteArrayOf(), 48))
            str = sb.toString()
        }
        return str
    }

    private fun fromBase64(text: String): ByteArray =
        Base64.decode(text, Base64.NO_WRAP)

    fun decryptBytes(bytes: ByteArray, key: String, iv: String): String {
        // Stays empty if init or doFinal throws, so a failed decryption yields an empty string
        // rather than an exception.
        var result = ByteArray(0)
        try {
            Cipher.getInstance(decrypt2(byteArrayOf(), 48)).apply {
                init(
                    Cipher.DECRYPT_MODE,
                    toKeySpec(fitToBlockSize(key)),
                    IvParameterSpec(fitToBlockSize(iv).toByteArray(charset))
                )
                result = doFinal(bytes)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return String(result, charset)
    }

    /**
     * The input must be Base64 without line wrapping, matching what encryptBytes produces.
     */
    fun decryptBase64(bytes: String, key: String, iv: String): String =
        decryptBytes(fromBase64(bytes), key, iv)

    fun encryptBytes(bytes: ByteArray, key: String, iv: String): String {
        // If an exception is thrown this stays empty, and the method returns the Base64 of zero
        // bytes.
        var result = ByteArray(0)
        try {
            Cipher.getInstance(StringDecoder.decode(byteArrayOf(), 100)).apply {
                init(
                    Cipher.ENCRYPT_MODE,
                    toKeySpec(fitToBlockSize(key)),
                    IvParameterSpec(fitToBlockSize(iv).toByteArray(charset))
                )
                result = doFinal(bytes)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return toBase64(result)
    }

    fun encrypt(src: String, key: String, iv: String): String =
        encryptBytes(src.toByteArray(charset), key, iv)

}
