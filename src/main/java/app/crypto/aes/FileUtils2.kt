/*
 * Wraps java.io.File operations for sizes, existence checks, deletion and clearing. The String
 * overloads go through toFile, so a null or empty path becomes a null File. Sizes are summed
 * recursively over directories. Deletion removes children depth-first before their directory and
 * stops at the first failed delete. Clearing tests each direct child against a FileFilter and
 * deletes matched files and whole matched subdirectories. existsAt checks the file system first
 * and only then tries the path as a content URI through a ContentResolver.
 */
package app.crypto.aes

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import app.util.crypto.strings.decoder.StringCipher
import com.xfm.og.StringDecoder
import java.io.File
import java.io.FileFilter
import java.io.FileNotFoundException
import java.io.IOException

object FileUtils2 {

    fun getCacheDirectory(context: Context): File {
        // Falls back to the internal cache directory when externalCacheDir is null, for example
        // when external storage is unavailable.
        return context.externalCacheDir ?: context.cacheDir
    }

    private fun getFileLength(file: File?): Long {
        if (file != null && isRegularFile(file)) {
            return file.length()
        }
        return 0L
    }

    fun isRegularFile(file: File?): Boolean {
        return file != null && file.exists() && file.isFile
    }

    private fun getDirectorySize(file: File): Long {
        if (!isDirectory(file)) {
            return 0L
        }
        // listFiles returns null when the directory cannot be read, and such a directory counts as
        // 0 bytes.
        val children = file.listFiles()
        if (children == null || children.isEmpty()) {
            return 0L
        }
        var total = 0L
        for (child in children) {
            // Nested sizes add up: a directory holding a 10-byte file and a subdirectory with a
            // 5-byte file gives 15.
            total += if (child.isDirectory) {
                getDirectorySize(child)
            } else {
                child.length()
            }
        }
        return total
    }

    private fun deleteRecursive(dir: File?): Boolean {
        if (dir == null) {
            return false
        }
        if (!dir.exists()) {
            // A target that does not exist counts as already deleted.
            return true
        }
        if (!dir.isDirectory) {
            return false
        }
        val children = dir.listFiles()
        if (children != null && children.isNotEmpty()) {
            for (child in children) {
                if (child.isFile) {
                    // Returns at the first failure, so earlier deletions stay done and later
                    // children are left untouched.
                    if (!child.delete()) return false
                } else if (child.isDirectory) {
                    if (!deleteRecursive(child)) return false
                }
            }
        }
        return dir.delete()
    }

    fun getSize(path: String?): Long {
        return getSize(toFile(path))
    }

    fun isDirectoryPath(path: String?): Boolean {
        return isDirectory(toFile(path))
    }

    // On Android 10+ a path may be a content URI; check whether it can be opened.
    private fun canOpenUri(context: Context, uriString: String): Boolean {
        // Below API 29 no URI check is made, so the path is treated as absent.
        if (Build.VERSION.SDK_INT < 29) {
            return false
        }
        try {
            val uri = Uri.parse(uriString)
            // Opening and then closing a descriptor is the whole check. A null result or
            // FileNotFoundException means the URI can't be opened, and other exceptions propagate.
            val descriptor = context.contentResolver.openAssetFileDescriptor(
                uri,
                StringCipher.decrypt2(byteArrayOf(), 12)
            ) ?: return false
            try {
                descriptor.close()
            } catch (ignored: IOException) {
            }
            return true
        } catch (e: FileNotFoundException) {
            return false
        }
    }

    fun isRegularFile(path: String?): Boolean {
        return isRegularFile(toFile(path))
    }

    fun getExternalStoragePath(): String {
        if (Environment.getExternalStorageState() ==
            StringDecoder.decode(byteArrayOf(), 122)
        ) {
            return Environment.getExternalStorageDirectory().absolutePath
        }
        // Otherwise returns an empty string rather than null.
        return ""
    }

    private fun deleteFile(file: File?): Boolean {
        if (file == null) {
            return false
        }
        if (file.exists()) {
            // An existing entry that is not a regular file, such as a directory, returns false
            // without being deleted.
            return file.isFile && file.delete()
        }
        return true
    }

    fun delete(file: File?): Boolean {
        if (file == null) {
            return false
        }
        // Directories go through deleteRecursive. Anything else goes through deleteFile, where a
        // missing path returns true.
        if (file.isDirectory) {
            return deleteRecursive(file)
        }
        return deleteFile(file)
    }

    fun delete(path: String?): Boolean {
        return delete(toFile(path))
    }

    fun existsAt(context: Context, path: String): Boolean {
        val file = toFile(path)
        if (file != null) {
            // toFile builds a File for any non-empty string, so a URI string that is not a real
            // file falls through to canOpenUri.
            return if (file.exists()) true else canOpenUri(context, path)
        }
        return false
    }

    fun existsAt(context: Context, file: File): Boolean {
        return if (file.exists()) {
            true
        } else {
            existsAt(context, file.absolutePath)
        }
    }

    fun getCacheFile(context: Context): File {
        // Builds a fixed name inside the cache directory without creating the file.
        return File(getCacheDirectory(context), StringCipher.decrypt2(byteArrayOf(), 101))
    }

    fun isDirectory(file: File?): Boolean {
        return file != null && file.exists() && file.isDirectory
    }

    fun getSize(file: File?): Long {
        if (file == null) {
            return 0L
        }
        // A missing path skips this branch, and getFileLength then returns 0.
        if (file.isDirectory) {
            return getDirectorySize(file)
        }
        return getFileLength(file)
    }

    fun clearDirectory(path: String?): Boolean {
        return clearDirectory(toFile(path))
    }

    fun clearDirectory(file: File?): Boolean {
        // The filter accepts every child, so all contents are deleted but the directory itself
        // remains.
        return clearDirectory(
            file,
            object : FileFilter {
                override fun accept(pathname: File?): Boolean {
                    return true
                }
            }
        )
    }

    fun clearFiles(path: String?): Boolean {
        return clearFiles(toFile(path))
    }

    fun clearFiles(file: File?): Boolean {
        // Only direct regular files are deleted; subdirectories and their contents stay.
        return clearDirectory(
            file,
            object : FileFilter {
                override fun accept(pathname: File): Boolean {
                    return pathname.isFile
                }
            }
        )
    }

    fun clearDirectory(path: String?, filter: FileFilter?): Boolean {
        return clearDirectory(toFile(path), filter)
    }

    fun clearDirectory(file: File?, filter: FileFilter?): Boolean {
        // A null file or filter returns false, while a missing directory returns true.
        if (file != null && filter != null) {
            if (!file.exists()) return true
            if (!file.isDirectory) return false
            val children = file.listFiles()
            if (children == null || children.isEmpty()) return true
            for (child in children) {
                // Only direct children are tested. An accepted subdirectory is deleted whole,
                // whatever its contents.
                if (filter.accept(child)) {
                    if (child.isFile) {
                        if (!child.delete()) return false
                    } else if (child.isDirectory) {
                        if (!deleteRecursive(child)) return false
                    }
                }
            }
            return true
        }
        return false
    }

    fun toFile(path: String?): File? {
        // Null and "" both give null, which the path-taking methods turn into false or 0.
        return if (!path.isNullOrEmpty()) File(path) else null
    }
}
