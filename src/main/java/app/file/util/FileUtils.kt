/*
 * Builds paths under the external storage root, measures and formats file and directory sizes,
 * checks whether paths exist, and deletes or copies files. The path builders are chained:
 * getAppFilePath and getSubDirPath build on getAppDirPath, which builds on getExternalStoragePath,
 * and an empty string passes up the chain to mean storage is unavailable. The String overloads go
 * through toFile, which turns null or empty into null, and every clear method ends in
 * clearDirectoryFiltered with one of the two private FileFilter classes. No state is kept apart
 * from TAG, so the methods need no call order.
 */
package app.file.util

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.content.res.AssetFileDescriptor
import app.log.AppLog2
import app.util.crypto.decrypt2
import com.xfm.og.StringDecoder
import java.io.File
import java.io.FileFilter
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

/**
 * 文件工具类
 *
 * 提供文件操作、大小计算、路径管理等工具方法
 */
@Suppress("SpellCheckingInspection")
object FileUtils {

    // ========================================
    // 常量定义
    // ========================================
    @JvmField
    val TAG = decrypt2(byteArrayOf(), 251)

    // ========================================
    // 路径获取
    // ========================================

    /**
     * 获取应用程序目录路径
     *
     * @return 应用程序目录路径，如果外部存储不可用则返回空字符串
     */
    fun getAppDirPath(): String {
        // An empty result from getExternalStoragePath means storage is unavailable, and that empty
        // string is passed on to callers unchanged.
        val path = getExternalStoragePath()
        return if (path.isNotEmpty()) {
            // Two decoded segments are joined under the storage root with the platform separator;
            // nothing is created on disk.
            path + File.separatorChar + StringDecoder.decode(byteArrayOf(), 29) + File.separatorChar + decrypt2(byteArrayOf(), 25)
        } else {
            ""
        }
    }

    /**
     * 获取指定类型对应的目录路径
     *
     * @param cacheType 类型名称
     * @return 目录完整路径
     */
    fun getCachePath(cacheType: String): String {
        // Unlike the other builders, this does not start from getExternalStoragePath, so it never
        // returns an empty string. cacheType is inserted unchecked, so an empty value yields two
        // adjacent separators.
        return StringDecoder.decode(byteArrayOf(), 247) + File.separatorChar + decrypt2(byteArrayOf(), 244) + File.separatorChar + cacheType + File.separatorChar + StringDecoder.decode(byteArrayOf(), 53)
    }

    /**
     * 获取应用下指定子目录的路径
     *
     * @param subDir 子目录名称
     * @return 子目录完整路径
     */
    fun getSubDirPath(subDir: String): String {
        val appDir = getAppDirPath()
        return if (appDir.isNotEmpty()) {
            // The trailing segment is the same decrypt2 call with 244 that getCachePath uses as
            // its second segment.
            appDir + File.separatorChar + subDir + File.separatorChar + decrypt2(byteArrayOf(), 244)
        } else {
            ""
        }
    }

    /**
     * 获取外部存储目录路径
     *
     * @return 外部存储根目录路径，如果不可用则返回空字符串
     */
    fun getExternalStoragePath(): String {
        // The root is returned only when the storage state equals a decoded constant; any other
        // state yields an empty string.
        return if (Environment.getExternalStorageState() == decrypt2(byteArrayOf(), 153)) {
            Environment.getExternalStorageDirectory().absolutePath
        } else {
            ""
        }
    }

    /**
     * 根据文件名获取应用文件存储的完整路径
     *
     * @param fileName 文件名
     * @return 文件完整路径
     */
    fun getAppFilePath(fileName: String): String {
        val appDir = getAppDirPath()
        return if (appDir.isNotEmpty()) {
            // fileName is appended as given, so a name containing separators points into
            // subdirectories.
            appDir + File.separatorChar + fileName
        } else {
            ""
        }
    }

    /**
     * 计算指定文件的摘要值（十六进制字符串）
     *
     * @param path 文件路径
     * @return 文件的摘要值，如果计算失败则返回已得到的部分或空字符串
     */
    fun getFileMd5(path: String?): String {
        // The hex digits are appended only after digest() succeeds, and the appending loop cannot
        // throw the caught exceptions, so the result is either the full hex string or empty.
        val sb = StringBuilder()
        var fis: FileInputStream? = null
        try {
            // A null path makes File throw NullPointerException, which reaches the caller because
            // only the three exception types below are caught.
            val file = File(path)
            fis = FileInputStream(file)
            // The algorithm name comes from a decoded string; an unknown name raises
            // NoSuchAlgorithmException, which is caught below and yields an empty result.
            val md = MessageDigest.getInstance(StringDecoder.decode(byteArrayOf(61, 89, 110), 58))
            val buf = ByteArray(1024 * 10)  // 10KB 缓冲区
            var l: Int
            // l holds the count actually read, so the last partial chunk updates the digest with
            // only its valid bytes.
            while (fis.read(buf).also { l = it } != -1) {
                md.update(buf, 0, l)
            }
            val b = md.digest()
            for (n in b) {
                // 按无符号字节转为两位十六进制
                var str = Integer.toHexString(n.toInt() and 255)
                if (str.length == 1) {
                    str = "0$str"
                }
                sb.append(str)
            }

        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                // fis is still null when the FileInputStream constructor threw, and errors from
                // close are ignored.
                fis?.close()
            } catch (e: IOException) {
            }
        }

        return sb.toString()
    }

    // ========================================
    // 大小计算
    // ========================================

    /**
     * 获取文件或目录的大小（字节）
     *
     * @param file 文件或目录对象
     * @return 文件或目录的总大小，字节为单位
     */
    fun getSize(file: File?): Long {
        // A null file counts as size 0.
        if (file == null) return 0
        return if (file.isDirectory) {
            getDirectorySize(file)
        } else {
            getFileSize(file)
        }
    }

    /**
     * 根据路径字符串获取文件或目录大小
     *
     * @param path 文件或目录路径
     * @return 文件或目录的总大小，字节为单位
     */
    fun getSizeOfPath(path: String?): Long {
        // A null or empty path becomes null in toFile and so gives 0.
        return getSize(toFile(path))
    }

    /**
     * 计算单个文件的大小
     *
     * @param file 文件对象
     * @return 文件大小（字节），文件不存在则返回 0
     */
    private fun getFileSize(file: File?): Long {
        // A missing path or a directory gives 0, because isExistingFile requires isFile.
        return if (file != null && isExistingFile(file)) file.length() else 0
    }

    /**
     * 递归计算目录大小
     *
     * @param dir 目录对象
     * @return 目录内所有文件的总大小（字节）
     */
    private fun getDirectorySize(dir: File): Long {
        // A missing path or a non-directory contributes 0.
        if (!isExistingDirectory(dir)) return 0

        var size: Long = 0
        // listFiles can return null, for example on an I/O error, and that case is treated like an
        // empty directory.
        val files = dir.listFiles()
        if (files != null && files.isNotEmpty()) {
            for (file in files) {
                // Sizes are summed recursively: a 100-byte file plus a subdirectory holding a
                // 50-byte file gives 150.
                size += if (file.isDirectory) {
                    getDirectorySize(file)  // 递归计算子目录
                } else {
                    file.length()
                }
            }
        }
        return size
    }

    /**
     * 按大小区间格式化文件大小
     *
     * @param size 文件大小（字节）
     * @return 格式化后的字符串
     */
    fun formatSize(size: Long): String {
        // The thresholds mix steps of 1000 and 1024: 1000 B, then 10240 (10 KB), 102400 (100 KB),
        // 1024000 (1000 KB), and the same pattern for MB, GB and TB. For example, 5000 takes the
        // second branch and passes 5000/1024 ≈ 4.88 to the decoded format.
        return when {
            size < 1000 -> {
                // 小于 1000 B
                java.lang.String.format(Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 18), size)
            }
            size < 10240 -> {
                // 小于 10 KB
                java.lang.String.format(Locale.getDefault(), decrypt2(byteArrayOf(), 216), size * 1.0f / 1024)
            }
            size < 102400 -> {
                // 小于 100 KB
                java.lang.String.format(Locale.getDefault(), decrypt2(byteArrayOf(), 169), size * 1.0f / 1024)
            }
            // toInt truncates rather than rounds: 1023999 / 1024 ≈ 999.999 gives 999.
            size < 1024000 -> {
                // 小于 1000 KB，取整数
                java.lang.String.format(Locale.getDefault(), decrypt2(byteArrayOf(), 57), (size * 1.0f / 1024).toInt())
            }
            size < 10485760 -> {
                // 小于 10 MB
                java.lang.String.format(Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 114), size * 1.0f / 1024 / 1024)
            }
            size < 104857600 -> {
                // 小于 100 MB
                java.lang.String.format(Locale.getDefault(), decrypt2(byteArrayOf(), 124), size * 1.0f / 1024 / 1024)
            }
            size < 1048576000 -> {
                // 小于 1000 MB，取整数
                java.lang.String.format(Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 207), (size * 1.0f / 1024 / 1024).toInt())
            }
            // From here on the literals exceed the Int range, so Kotlin types them as Long.
            size < 10737418240 -> {
                // 小于 10 GB
                java.lang.String.format(Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 129), size * 1.0f / 1024 / 1024 / 1024)
            }
            size < 107374182400 -> {
                // 小于 100 GB
                java.lang.String.format(Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 66), size * 1.0f / 1024 / 1024 / 1024)
            }
            size < 1073741824000 -> {
                // 小于 1000 GB，取整数
                java.lang.String.format(Locale.getDefault(), decrypt2(byteArrayOf(), 97), (size * 1.0f / 1024 / 1024 / 1024).toInt())
            }
            else -> {
                // 大于等于 1000 GB
                java.lang.String.format(Locale.getDefault(), decrypt2(byteArrayOf(), 252), size * 1.0f / 1024 / 1024 / 1024 / 1024)
            }
        }
    }

    /**
     * 按大小区间格式化文件大小（另一组格式）
     *
     * @param size 文件大小（字节）
     * @return 格式化后的字符串
     */
    fun formatSizeCompact(size: Long): String {
        // Uses the same thresholds, divisors and truncation points as formatSize; only the decoded
        // format strings differ.
        return when {
            size < 1000 -> {
                java.lang.String.format(Locale.getDefault(), decrypt2(byteArrayOf(), 146), size)
            }
            size < 10240 -> {
                java.lang.String.format(Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 228), size * 1.0f / 1024)
            }
            size < 102400 -> {
                java.lang.String.format(Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 160), size * 1.0f / 1024)
            }
            size < 1024000 -> {
                java.lang.String.format(Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 41), (size * 1.0f / 1024).toInt())
            }
            size < 10485760 -> {
                java.lang.String.format(Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 120), size * 1.0f / 1024 / 1024)
            }
            size < 104857600 -> {
                java.lang.String.format(Locale.getDefault(), decrypt2(byteArrayOf(), 108), size * 1.0f / 1024 / 1024)
            }
            size < 1048576000 -> {
                java.lang.String.format(Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 252), (size * 1.0f / 1024 / 1024).toInt())
            }
            size < 10737418240 -> {
                java.lang.String.format(Locale.getDefault(), decrypt2(byteArrayOf(), 82), size * 1.0f / 1024 / 1024 / 1024)
            }
            size < 107374182400 -> {
                java.lang.String.format(Locale.getDefault(), decrypt2(byteArrayOf(), 178), size * 1.0f / 1024 / 1024 / 1024)
            }
            size < 1073741824000 -> {
                java.lang.String.format(Locale.getDefault(), decrypt2(byteArrayOf(), 150), (size * 1.0f / 1024 / 1024 / 1024).toInt())
            }
            else -> {
                java.lang.String.format(Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 216), size * 1.0f / 1024 / 1024 / 1024 / 1024)
            }
        }
    }

    /**
     * 获取文件大小的单位字符串
     *
     * @param size 文件大小（字节）
     * @return 单位字符串
     */
    fun getSizeUnit(size: Long): String {
        // The boundaries match the points where formatSize changes divisor, so a size gets the
        // unit string for that divisor. For example, 5000 falls in the second branch here and is
        // divided by 1024 there.
        return when {
            size < 1000 -> StringDecoder.decode(byteArrayOf(), 156)
            size < 1024000 -> decrypt2(byteArrayOf(), 203)
            size < 1048576000 -> StringDecoder.decode(byteArrayOf(), 184)
            size < 1073741824000 -> decrypt2(byteArrayOf(), 210)
            else -> StringDecoder.decode(byteArrayOf(), 163)
        }
    }

    // ========================================
    // 文件存在性检查
    // ========================================

    /**
     * 检查文件是否真实存在
     *
     * @param file 文件对象
     * @return 如果文件存在且是文件类型则返回 true
     */
    fun isExistingFile(file: File?): Boolean {
        // Both existence and isFile must hold, so a directory gives false.
        return file != null && file.exists() && file.isFile
    }

    /**
     * 检查目录是否真实存在
     *
     * @param dir 目录对象
     * @return 如果目录存在且是目录类型则返回 true
     */
    fun isExistingDirectory(dir: File?): Boolean {
        return dir != null && dir.exists() && dir.isDirectory
    }

    /**
     * 判断指定路径是否为存在的文件
     *
     * @param path 文件路径
     * @return 如果路径指向存在的文件则返回 true
     */
    @Suppress("RedundantIf")
    fun isFilePath(path: String?): Boolean {
        val file = toFile(path)
        // Same test as isExistingFile, applied after converting the path.
        return if (file != null && file.exists() && file.isFile) {
            true
        } else {
            false
        }
    }

    /**
     * 判断指定路径是否为存在的目录
     *
     * @param path 目录路径
     * @return 如果路径指向存在的目录则返回 true
     */
    fun isDirectoryPath(path: String?): Boolean {
        val file = toFile(path)
        return isExistingDirectory(file)
    }

    /**
     * 检查文件是否存在
     *
     * @param context 上下文
     * @param file 文件对象
     * @return 如果文件存在则返回 true
     */
    fun isFileAvailable(context: Context, file: File): Boolean {
        // When the file is missing, this falls back to isPathAvailable, which checks existence
        // again and then tries ContentResolver.
        return if (file.exists()) {
            true
        } else {
            isPathAvailable(context, file.absolutePath)
        }
    }

    /**
     * 检查路径是否存在（本地不存在时尝试通过 ContentResolver 打开）
     *
     * @param context 上下文
     * @param path 文件路径
     * @return 如果文件存在则返回 true
     */
    fun isPathAvailable(context: Context, path: String): Boolean {
        // A null or empty path returns false before any lookup.
        val file = toFile(path) ?: return false
        return if (file.exists()) {
            true
        } else {
            existsInMediaStore(context, path)
        }
    }

    /**
     * 检查路径作为 URI 能否通过 ContentResolver 打开（仅 Android 10 及以上）
     *
     * @param context 上下文
     * @param path 文件路径或 URI
     * @return 如果能够打开则返回 true
     */
    private fun existsInMediaStore(context: Context, path: String): Boolean {
        // Below Android 10 this always returns false. The descriptor is closed at once, because
        // only the ability to open the URI counts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                // The path string is parsed as a URI as it stands, so a content URI string can
                // succeed even though no local file exists.
                val uri = Uri.parse(path)
                val descriptor: AssetFileDescriptor? =
                    context.contentResolver.openAssetFileDescriptor(uri, StringDecoder.decode(byteArrayOf(), 216))
                if (descriptor == null) {
                    return false
                }
                try {
                    descriptor.close()
                } catch (e: IOException) {
                }

            } catch (e: FileNotFoundException) {
                return false
            }
            return true
        }
        return false

    }

    // ========================================
    // 文件删除
    // ========================================

    /**
     * 删除目录下所有文件和子目录（递归删除）
     *
     * @param dir 目录对象
     * @return 删除成功返回 true，失败返回 false
     */
    fun clearDirectory(dir: File?): Boolean {
        // Every child is accepted and removed, while dir itself is kept.
        return clearDirectoryFiltered(dir, AcceptAllFilter())
    }

    /**
     * 删除目录内符合过滤器的项目
     *
     * @param dir 目录对象
     * @param filter 文件过滤器
     * @return 删除成功返回 true，失败返回 false
     */
    fun clearDirectoryFiltered(dir: File?, filter: FileFilter?): Boolean {
        // A null dir or filter gives false, a missing dir counts as already cleared, and an
        // existing non-directory gives false.
        if (dir == null || filter == null) return false
        if (!dir.exists()) return true
        if (!dir.isDirectory) return false

        val files = dir.listFiles()
        if (files != null && files.isNotEmpty()) {
            for (file in files) {
                // The method stops at the first failed deletion; earlier deletions stay done and
                // later children are left untouched. An accepted entry that is neither a file nor
                // a directory counts as success without being deleted.
                if (filter.accept(file)) {
                    val success = if (file.isFile) {
                        file.delete()
                    } else if (file.isDirectory) {
                        deleteRecursively(file)
                    } else {
                        true
                    }
                    if (!success) {
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * 清除目录下所有文件（不删除目录本身）
     *
     * @param dir 目录对象
     * @return 清除成功返回 true，失败返回 false
     */
    fun clearFiles(dir: File?): Boolean {
        // Subdirectories are rejected by FileOnlyFilter, so they and their contents remain.
        return clearDirectoryFiltered(dir, FileOnlyFilter())
    }

    /**
     * 清除目录下所有文件（不删除目录本身）
     *
     * @param path 目录路径
     * @return 清除成功返回 true，失败返回 false
     */
    fun clearFiles(path: String?): Boolean {
        return clearFiles(toFile(path))
    }

    /**
     * 清除目录（通过路径）
     *
     * @param path 目录路径
     * @return 清除成功返回 true，失败返回 false
     */
    fun clearDirectoryPath(path: String?): Boolean {
        return clearDirectory(toFile(path))
    }

    /**
     * 清除目录内符合过滤器的项目
     *
     * @param path 目录路径
     * @param filter 文件过滤器
     * @return 清除成功返回 true，失败返回 false
     */
    fun clearDirectoryPath(path: String?, filter: FileFilter?): Boolean {
        return clearDirectoryFiltered(toFile(path), filter)
    }

    /**
     * 删除文件或目录（目录递归删除）
     *
     * @param file 文件或目录对象
     * @return 不存在时或者删除成功时返回 true，失败返回 false
     */
    fun delete(file: File?): Boolean {
        if (file == null) return false
        // A missing path is not a directory, so it goes to deleteFileIfExists, which reports true
        // for it.
        return if (file.isDirectory) deleteRecursively(file) else deleteFileIfExists(file)
    }

    /**
     * 删除文件或目录
     *
     * @param path 文件路径
     * @return 不存在时或者删除成功时返回 true，失败返回 false
     */
    fun delete(path: String?): Boolean {
        return delete(toFile(path))
    }

    /**
     * 删除文件（如果存在）
     *
     * @param file 文件对象
     * @return 文件不存在或删除成功返回 true，删除失败返回 false
     */
    private fun deleteFileIfExists(file: File?): Boolean {
        // An existing regular file gives the result of delete(), a missing path gives true, and an
        // existing entry that is not a regular file gives false.
        return if (file != null && file.exists() && file.isFile) file.delete() else file != null && !file.exists()
    }

    /**
     * 递归删除目录
     *
     * @param fileOrDirectory 目录对象
     * @return 删除成功或不存在返回 true，失败或不是目录返回 false
     */
    private fun deleteRecursively(fileOrDirectory: File?): Boolean {
        if (fileOrDirectory == null) return false
        // A missing directory counts as deleted; an existing non-directory falls through to return
        // false below.
        if (!fileOrDirectory.exists()) return true

        if (fileOrDirectory.isDirectory) {
            val children = fileOrDirectory.listFiles()
            if (children != null && children.isNotEmpty()) {
                for (child in children) {
                    // Children that are neither files nor directories are left in place, so the
                    // final delete decides the outcome for that directory.
                    if (child.isFile) {
                        if (!child.delete()) {
                            return false
                        }
                    } else if (child.isDirectory) {
                        if (!deleteRecursively(child)) {
                            return false
                        }
                    }
                }
            }
            // The directory is deleted last, because File.delete does not remove a directory that
            // still has entries.
            return fileOrDirectory.delete()
        } else {
            return false
        }
    }

    /**
     * 将路径字符串转换为 File 对象
     *
     * @param path 文件路径
     * @return File 对象，如果路径为 null 或空字符串则返回 null
     */
    fun toFile(path: String?): File? {
        // Only null and "" map to null; a blank string such as " " still becomes a File.
        return if (path == null || path.isEmpty()) null else File(path)
    }


    /**
     * 复制文件
     *
     * @param sourceFilePath 源文件路径
     * @param targetFilePath 目标文件路径
     * @return 复制成功返回 true，源文件不可读或出错返回 false
     */
    fun copyFile(
        sourceFilePath: String,
        targetFilePath: String
    ): Boolean {
        try {
            val srcFile = File(sourceFilePath)
            // Only the source is validated. FileOutputStream creates the target or truncates an
            // existing one.
            if (!srcFile.exists() || !srcFile.isFile || !srcFile.canRead()) {
                return false
            }
            val fis = FileInputStream(sourceFilePath)
            val fos = FileOutputStream(targetFilePath)
            // The copy goes in 1 KB chunks, and len limits each write to the bytes just read.
            val byteArray = ByteArray(1024)
            var len = 0

            while (fis.read(byteArray).also {
                    len = it
                } != -1) {
                fos.write(byteArray, 0, len)
            }
            fis.close()
            fos.flush()
            fos.close()
        } catch (e: Exception) {
            // Any exception is logged as a decoded prefix followed by its message, and the copy is
            // reported as failed.
            AppLog2.logDebugLegacy(
                decrypt2(byteArrayOf(), 150),
                StringDecoder.decode(
                    byteArrayOf(),
                    63
                ) + e.message
            )
            return false
        }

        return true
    }

    // ========================================
    // 内部辅助类
    // ========================================

    /**
     * 文件过滤器 - 只接受文件
     */
    private class FileOnlyFilter : FileFilter {
        override fun accept(pathname: File): Boolean {
            // Rejects directories and anything else that is not a regular file.
            return pathname.isFile
        }
    }

    /**
     * 文件过滤器 - 接受所有文件
     */
    private class AcceptAllFilter : FileFilter {
        override fun accept(pathname: File): Boolean {
            // Accepts every entry, so the caller removes everything inside the directory.
            return true
        }
    }
}
