/*
 * Loads an asset's full text into memory by copying its stream through a 1024-byte buffer,
 * yielding null when opening or reading throws.
 */
package app.asset.crypto

import android.content.Context
import java.io.ByteArrayOutputStream
import java.io.InputStream

/**
 * 读取 asset 文件的全部文本，读取失败时返回 null
 */
object AssetReader {

    fun readAsset(context: Context, fileName: String): String? {
        var input: InputStream? = null
        var output: ByteArrayOutputStream? = null
        var content: String? = null
        try {
            input = context.assets.open(fileName)
            output = ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            var n: Int
            while (true) {
                n = input.read(buffer)
                if (n == -1) {
                    // Content is set only once read returns -1, so an exception mid-read leaves
                    // null rather than partial text; the bytes decode with the platform default
                    // charset.
                    content = output.toString()
                    break
                }
                output.write(buffer, 0, n)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // 关闭失败时仍返回已读取的内容
            try {
                output?.close()
                input?.close()
            } catch (ignored: Exception) {
            }
        }
        return content
    }
}
