/*
 * Helpers for identifying processes. readProcessName reads a text file whose path is built around
 * a pid, and getCurrentProcessName applies it to this process. substringAfterColon extracts the
 * text after the first colon, and isOtherPackage compares a name with the context's package.
 */
package app.file.util

import android.content.Context
import android.os.Process
import app.util.crypto.decrypt2
import java.io.File
import okio.buffer
import okio.source

/**
 * 进程名工具类
 * 提供进程名获取相关功能
 */
object ProcessNames {

    /**
     * 获取冒号后的子字符串
     * @param sub 输入字符串
     * @return 冒号后的子字符串
     */
    fun substringAfterColon(sub: String): String {
        return if (sub.isEmpty()) {
            ""
        } else {
            val colonIndex = sub.indexOf(':')
            // A colon at index 0 also returns empty, so ":x" gives "" while "pkg:remote" gives
            // "remote"; only the first colon splits, so "a:b:c" gives "b:c".
            if (colonIndex > 0) {
                sub.substring(colonIndex + 1)
            } else {
                ""
            }
        }
    }
    
    /**
     * 读取进程名
     * @param pid 进程ID
     * @return 进程名，如果读取失败则返回空字符串
     */
    fun readProcessName(pid: Int): String {
        val path = decrypt2(byteArrayOf(), 195) + pid + decrypt2(byteArrayOf(), 79)
        val file = File(path)
        // Both the file source and its buffer are closed by use; any read error prints the stack
        // trace and yields null, which becomes an empty string below.
        val content = try {
            file.source().use { source -> source.buffer().use { it.readUtf8() } }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // 去掉首尾的可忽略字符（如结尾的 NUL）
        return content?.trim { Character.isIdentifierIgnorable(it) } ?: ""
    }
    
    /**
     * 获取当前进程名
     * @return 当前进程名
     */
    fun getCurrentProcessName(): String {
        return readProcessName(Process.myPid())
    }
    
    /**
     * 判断是否是其他包
     * @param context 上下文
     * @param packageName 要比较的包名
     * @return 是否是其他包
     */
    fun isOtherPackage(context: Context, packageName: String): Boolean {
        return context.packageName != packageName
    }
}
