package app.ui.list.detail

import android.content.Context
import android.os.Build
import android.os.Process
import android.os.StatFs
import android.os.SystemClock
import app.ad.widget.loader.Settings2
import app.cache.flags.SdkManager
import app.cache.kv.ActivityTracker
import app.config.remote.ConfigResponse
import app.log.AppLog2
import app.startup.init.AppHolder
import app.ui.list.detail.network.NetworkMonitor
import app.ui.list.detail.remote.model.AdSettings
import app.ui.list.detail.remote.model.BannerConfig
import app.ui.list.detail.remote.model.ClientInfo
import app.ui.list.detail.remote.model.ExtraConfig
import app.ui.list.detail.remote.model.TypeConfig
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Single
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// What the debug page's rows read: the process, device and ad state, and the sections of the remote config.

fun appContext(): Context = AppHolder.getApplication()

/** The process's id and its parent's. */
class ProcessIds(private val pid: Int, private val ppid: Int) {
    fun getPid() = pid
    fun getPpid() = ppid
}

/** How often the app has been launched. */
object LaunchInfo {
    fun describe(): String = "launch " + SdkManager.getLaunchCount()
}

fun Settings2.Companion.sessionSummary(): String =
    "up " + (SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime()) / 1000L + "s"

fun Settings2.Companion.processInfo(): ProcessIds {
    val stat = File("/proc/self/stat").takeIf { it.canRead() }?.readText() ?: ""
    val ppid = stat.substringAfterLast(')').trim().split(' ').getOrNull(1)?.toIntOrNull() ?: 0
    return ProcessIds(Process.myPid(), ppid)
}

fun Settings2.Companion.startupInfo(): String {
    val startedAt = System.currentTimeMillis() - (SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime())
    return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(startedAt))
}

fun Settings2.Companion.threadInfo(): String = Thread.currentThread().name + " / " + Thread.activeCount()

fun Settings2.Companion.deviceInfo(): String = Build.MANUFACTURER + " " + Build.MODEL

fun Settings2.Companion.systemInfo(): String = "Android " + Build.VERSION.RELEASE + ", API " + Build.VERSION.SDK_INT

fun Settings2.Companion.storageInfo(): String {
    val stat = StatFs(appContext().filesDir.path)
    return (stat.availableBytes shr 20).toString() + "/" + (stat.totalBytes shr 20) + " MB"
}

fun Settings2.Companion.memoryInfo(): String {
    val runtime = Runtime.getRuntime()
    return ((runtime.totalMemory() - runtime.freeMemory()) shr 20).toString() + "/" + (runtime.maxMemory() shr 20) + " MB"
}

/** When an ad was last shown (ms), 0 when none was. */
fun Settings2.Companion.lastShowTime(): Single<Long> = ActivityTracker.rxCache().getLong("ad:last_show", 0L)

fun Settings2.Companion.isLoggingEnabled(): Boolean = AppLog2.isLoggable("", android.util.Log.DEBUG)

fun Settings2.Companion.isVerbose(): Boolean = Settings2.getInstance().isVerbose()

@Suppress("DEPRECATION")
fun Settings2.Companion.networkType(): String =
    NetworkMonitor.manager()?.activeNetworkInfo?.typeName ?: "NONE"

private val gson = Gson()

/** A section of the remote config: a JSON value under its name in the params. */
private fun <T> ConfigResponse.section(name: String, type: Class<T>): T? = params?.get(name)?.let { gson.fromJson(it, type) }

fun ConfigResponse.bannerConfig(): BannerConfig? = section("banner", BannerConfig::class.java)

fun ConfigResponse.typeConfig(): TypeConfig? = section("type", TypeConfig::class.java)

fun ConfigResponse.extraConfig(): ExtraConfig? = section("extra", ExtraConfig::class.java)

fun ConfigResponse.adSettings(): AdSettings? = section("ads", AdSettings::class.java)

fun ConfigResponse.clientInfo(): ClientInfo? = section("client", ClientInfo::class.java)

fun ConfigResponse.featureList(): List<String>? = params?.get("features")?.split(',')?.filter { it.isNotBlank() }

fun ConfigResponse.isLoaded(): Boolean = params != null
