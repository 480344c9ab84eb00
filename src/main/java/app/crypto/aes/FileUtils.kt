/*
 * Reads text from app assets, from files on disk or from any stream, and writes a string to a
 * file. readAsset and readFile each open a stream and pass it to readStream, which buffers every
 * byte in memory and turns them into a String. The caller keeps ownership of the stream and closes
 * it in its own finally block. The read methods print failures and return null instead of
 * throwing. writeFile returns false when writing fails, but can still throw IOException while
 * creating a missing file. No state is kept between calls.
 */
package app.crypto.aes

import app.log.AppLog2
import app.util.crypto.decrypt2
import com.xfm.og.StringDecoder
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object FileUtils {
    @JvmField
    val TAG: String = StringDecoder.decode(byteArrayOf(), 66)

    /**
     * 读取Assets中的文件
     *
     * @param filePath 文件路径。文件应该存放在Assets目录下
     * @return 失败时，返回null
     */
    fun readAsset(filePath: String): String? {
        var result: String? = null
        var inputStream: InputStream? = null
        try {
            // The stream is captured through also before readStream runs, so the finally block can
            // close it. If open itself throws, inputStream stays null and nothing is closed, and
            // the method returns null.
            result = readStream(
                ApplicationHolder.context.getAssets().open(filePath).also {
                    inputStream = it
                })
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (inputStream != null) {
                try {
                    //关闭流
                    inputStream!!.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return result
    }

    /**
     * 读取文件
     *
     * @param filePath 文件路径
     * @return 失败时，返回null
     */
    fun readFile(filePath: String): String? {
        AppLog2.logVerboseLegacy(decrypt2(byteArrayOf(), 234), StringDecoder.decode(byteArrayOf(), 66) + filePath)
        // An empty path is rejected before any file access and yields null.
        if (filePath.isEmpty()) {
            AppLog2.logDebugLegacy(StringDecoder.decode(byteArrayOf(), 122), decrypt2(byteArrayOf(), 2))
            return null
        }
        val file = File(filePath)
        // A path that FileUtils2.existsAt does not accept returns null without opening a stream.
        if (!FileUtils2.existsAt(ApplicationHolder.context, file)) {
            AppLog2.logDebugLegacy(StringDecoder.decode(byteArrayOf(), 183), decrypt2(byteArrayOf(), 2))
            return null
        }
        var result: String? = null
        var inputStream: InputStream? = null
        try {
            // Same pattern as readAsset: the stream is recorded before reading, so it is closed on
            // both success and failure.
            result = readStream(FileInputStream(file).also { inputStream = it })
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (inputStream != null) {
                try {
                    //关闭流
                    inputStream!!.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return result
    }

    //读取流中的数据
    fun readStream(inputStream: InputStream): String? {
        var result: String? = null
        var byteArrayOutputStream: ByteArrayOutputStream? = null
        try {
            byteArrayOutputStream = ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            var len = 0
            // Each read takes up to 1024 bytes, and only len bytes are copied because the last
            // read can fill the buffer only partly; -1 marks the end of the stream. Example: a
            // 2500-byte stream gives reads of 1024, 1024 and 452, then -1.
            while ((inputStream.read(buffer).also { len = it }) != -1) {
                byteArrayOutputStream.write(buffer, 0, len)
            }
            // Turns the bytes into text with the platform default charset. On any read failure
            // result stays null.
            result = byteArrayOutputStream.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close()
                } catch (e: Exception) {
                }
            }
        }
        return result
    }

    /**
     * 写文件
     *
     * @param filePath 文件路径。文件所在目录可以不存在
     * @param content  写入的内容
     * @return 是否写入成功
     */
    @Throws(IOException::class)
    fun writeFile(filePath: String, content: String): Boolean {
        AppLog2.logVerboseLegacy(decrypt2(byteArrayOf(), 89), decrypt2(byteArrayOf(), 199) + filePath)
        if (filePath.length == 0) {
            AppLog2.logDebugLegacy(decrypt2(byteArrayOf(), 130), decrypt2(byteArrayOf(), 59))
            return false
        }
        val file = File(filePath)
        // createNewFile runs outside the try, so an IOException from it reaches the caller instead
        // of becoming false. mkdirs reports failure only through a return value, which is ignored
        // here.
        if (!file.exists()) {
            var parent = file.parentFile
            parent?.mkdirs()
            file.createNewFile()
        }
        var result = true
        var outputStream: FileOutputStream? = null
        try {
            // append is false, so the file is truncated and its whole content is replaced by the
            // UTF-8 bytes of content.
            outputStream = FileOutputStream(file, false)
            outputStream.write(content.toByteArray(Charsets.UTF_8))
        } catch (e: Exception) {
            result = false
            e.printStackTrace()
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return result
    }
}
