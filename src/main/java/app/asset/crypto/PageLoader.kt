/*
 * Maps a file name to an asset path, reads that asset as Base64 text through AssetReader, decrypts
 * it with SymmetricCipher and wraps the plaintext in Response2. An empty path, an empty or
 * unreadable asset and an empty decryption result each become an error response.
 */
package app.asset.crypto

import android.content.Context
import app.config.Response2
import app.util.crypto.StringCipher
import com.xfm.og.StringDecoder

/**
 * 读取 asset 加密文件 → 解密 → 返回明文。
 */
object PageLoader {

    private val PREFIX = StringDecoder.decode(byteArrayOf(), 147)

    fun loadPage(
        context: Context,
        fileName: String,
        assetKey: String
    ): Response2<String>? {
        LogPrinter.debug(StringDecoder.decode(byteArrayOf(), 192), StringDecoder.decode(byteArrayOf(), 193).plus(fileName))

        // The stored asset name is a prefix plus a digest of fileName, so callers pass the logical
        // name, not the stored one.
        val cacheKey = buildCacheKey(fileName)
        val result: Response2<String>? = if (cacheKey.isEmpty()) {
            Response2.FACTORY.error(message = StringCipher.decrypt2(byteArrayOf(), 222) + cacheKey + "]")
        } else {
            val cipherText = AssetReader.readAsset(context, cacheKey)
            if (cipherText.isNullOrEmpty()) {
                Response2.FACTORY.error(message = StringCipher.decrypt2(byteArrayOf(), 106) + cipherText + "]")
            } else {
                // assetKey serves as both secret and IV; any cipher failure comes back as an empty
                // string and is reported by the check below.
                val source = SymmetricCipher.decrypt(cipherText, assetKey, assetKey)
                if (source.isEmpty()) {
                    Response2.FACTORY.error(message = StringCipher.decrypt2(byteArrayOf(), 46) + source + "]")
                } else {
                    Response2.FACTORY.success(source)
                }
            }
        }
        return result ?: Response2.FACTORY.error(message = StringCipher.decrypt2(byteArrayOf(), 174))
    }

    private fun buildCacheKey(fileName: String): String =
        StringCipher.decrypt2(byteArrayOf(), 77) + hashName(fileName)

    private fun hashName(fileName: String): String = DigestUtil.digestHexA(fileName)
}
