/*
 * Hashes the signing certificates of an installed package with a message-digest algorithm and
 * caches the results for each package and key pair. collectHashes reads the signatures through the
 * package manager and passes each one to computeUpperHexDigest, where the key also serves as the
 * algorithm name. The three get*Value helpers return only the first hash in that list. Failures
 * are printed and absorbed, so callers get fallback strings or empty lists instead of exceptions.
 */
package app.signature

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import app.util.crypto.decrypt2
import com.xfm.og.StringDecoder
import java.security.MessageDigest
import java.util.Locale

object SignatureHasher {
    val firstKey = decrypt2(byteArrayOf(), 27)
    val secondKey = decrypt2(byteArrayOf(), 81)
    val thirdKey = StringDecoder.decode(byteArrayOf(), 173)

    /**
     * Keyed by packageName + key, it keeps the list from the first call even when that list is
     * empty after a failure, so later calls never query that pair again.
     */
    private val signatureCache = hashMapOf<String, ArrayList<String>>()

    private fun computeUpperHexDigest(signature: Signature, algorithm: String): String {
        val data = signature.toByteArray()
        var result = decrypt2(byteArrayOf(), 103)
        // An unknown algorithm name makes getInstance throw, which leaves result at its initial
        // fallback value.
        try {
            MessageDigest.getInstance(algorithm)?.let { digest ->
                val hashText = StringBuilder()
                // Each byte becomes two uppercase hex digits plus a separator, for example -1
                // becomes 255, then 0x1FF, then "1ff", then "ff", then "FF".
                digest.digest(data).forEach { byte ->
                    val unsigned = 0xFF and byte.toInt()
                    // Setting bit 8 keeps the leading zero, which substring(1, 3) then cuts off
                    val hex = (unsigned or 0x100).toString(16).substring(1, 3)
                    hashText.append(hex.uppercase(Locale.getDefault()))
                    hashText.append(StringDecoder.decode(byteArrayOf(), 126))
                }
                // Drops the trailing separator
                result = hashText.substring(0, hashText.length - 1).toString()
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return result
    }

    private fun computeLowerHexDigest(signature: Signature, algorithm: String): String {
        val data = signature.toByteArray()
        var result = decrypt2(byteArrayOf(), 251)
        try {
            MessageDigest.getInstance(algorithm)?.let { digest ->
                val hashText = StringBuilder()
                digest.digest(data).forEach { byte ->
                    val unsigned = 0xFF and byte.toInt()
                    val hex = (unsigned or 0x100).toString(16).substring(1, 3)
                    hashText.append(hex)
                }
                result = hashText.toString()
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return result
    }

    private fun getPackageSignatures(context: Context, packageName: String) = try {
        // This throws when the package is not installed, and the catch turns that into null, which
        // collectHashes treats as having no signatures.
        context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
    } catch (exception: Exception) {
        exception.printStackTrace()
        null
    }

    /**
     * Returns the first signature's hash for the key, or "" when there are no signatures or the
     * lookup failed.
     */
    fun getThirdValue(context: Context, packageName: String) =
        collectHashes(context, packageName, thirdKey)?.firstOrNull() ?: ""

    fun getFirstValue(context: Context, packageName: String) =
        collectHashes(context, packageName, firstKey)?.firstOrNull() ?: ""

    fun getSecondValue(context: Context, packageName: String) =
        collectHashes(context, packageName, secondKey)?.firstOrNull() ?: ""

    fun collectHashes(context: Context?, packageName: String, key: String?): ArrayList<String>? {
        // Returns early, before the cache is read or written.
        if (context == null || key == null) {
            return null
        }
        signatureCache[packageName + key]?.let { return it }
        val hashes = ArrayList<String>()
        try {
            getPackageSignatures(context, packageName)?.forEach { signature ->
                val hash = when (key) {
                    firstKey -> computeUpperHexDigest(signature, firstKey)
                    secondKey -> computeUpperHexDigest(signature, secondKey)
                    thirdKey -> computeUpperHexDigest(signature, thirdKey)
                    else -> StringDecoder.decode(byteArrayOf(), 73)
                }
                hashes.add(hash)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        signatureCache[packageName + key] = hashes
        return hashes
    }
}
