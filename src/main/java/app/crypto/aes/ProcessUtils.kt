/*
 * Works out the current process name by trying three sources in turn: a reflective static call, a
 * byte-by-byte file read, then the ActivityManager's running-process list. getCurrentProcessName
 * keeps the first non-empty result. The first two sources catch any Throwable and return an empty
 * string, which moves the chain on. isMainProcess compares that name with the package name.
 */
package app.crypto.aes

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import app.util.crypto.decrypt2
import com.xfm.og.StringDecoder
import java.io.FileInputStream

object ProcessUtils {
    private val processNameKey = decrypt2(byteArrayOf(), 8)

    @SuppressLint("DiscouragedPrivateApi", "PrivateApi")
    private fun readProcessNameReflect(): String {
        try {
            val obj = Class.forName(
                decrypt2(byteArrayOf(), 202),
                false, Application::class.java.classLoader
            )
            // isAccessible lets a non-public method be called, and invoke(null) treats it as
            // static.
            val result = obj.getDeclaredMethod(StringDecoder.decode(byteArrayOf(), 26)).also {
                it.isAccessible = true
            }.invoke(null)
            // A null or non-String result falls through to the empty string.
            if (result is String) {
                return result
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
        return ""
    }

    private fun readProcessNameFromCmdline(): String {
        var stream: FileInputStream? = null
        try {
            val cmdline = StringDecoder.decode(byteArrayOf(), 143)
            stream = FileInputStream(cmdline)
            val buffer = ByteArray(256)
            var len = 0
            var b: Int
            // Stops at the first zero byte or at end of stream (read returns -1), so only the text
            // before the first NUL is kept.
            while (stream.read().also { b = it } > 0) {
                buffer[len++] = b.toByte()
            }

            return String(buffer, 0, len)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        } finally {
            try {
                stream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return ""
    }

    // fallback mechanism –> when neither reflect nor proc works
    private fun getProcessNameFromActivityManager(): String {
        val pid = Process.myPid()
        // A null system service throws NullPointerException instead of yielding an empty string.
        val am = (ApplicationHolder.context.getSystemService(decrypt2(byteArrayOf(), 174))
            ?: throw NullPointerException(decrypt2(byteArrayOf(), 41))) as ActivityManager

        val list = am.runningAppProcesses
        if (list != null) {
            var target: String? = null
            // No break, so if several entries share the pid, the last one wins.
            for (p in list) {
                if (p.pid == pid) {
                    target = p.processName
                }
            }
            if (target != null) {
                return target
            }
        }
        return ""
    }

    fun extractProcessSuffix(input: String): String {
        if (input.isEmpty()) {
            return ""
        }

        var result = ""
        val index = input.indexOf(':')
        // index > 0 skips both a missing colon and a leading one: "app:remote" gives "remote", but
        // ":remote" gives "".
        if (index > 0) {
            result = input.substring(index + 1) // 获取 ':' 之后的后缀
        }
        return result
    }

    fun isMainProcess(context: Context): Boolean {
        val currentProcessName = getCurrentProcessName()
        return currentProcessName == context.packageName
    }

    // 最大程度获取进程名称
    fun getCurrentProcessName(): String {
        var inst = readProcessNameReflect()
        if (inst.isEmpty()) {
            // 反射无效，从文件获取
            inst = readProcessNameFromCmdline()
            if (inst.isEmpty()) {
                // 从 ActivityManager 获取
                inst = getProcessNameFromActivityManager()
            }
        }
        return inst
    }
}
