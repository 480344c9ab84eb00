/*
 * Tracks whether this app's live wallpaper service is the one currently set, and drives the system
 * flow for choosing it. Callers open the picker, the wallpaper side signals back through
 * notifyStarted, and a five-second wait turns a missing signal into an inactive state exposed via
 * activeState. A single OverlayItem callback, stored once unless forced, receives an enabled state
 * and an image loaded from a URL. Both LiveData holders are replaceable fields, so readers should
 * fetch activeState and startingState again after resetLiveData.
 */
package app.route.extra

import android.app.Application
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import app.cache.flags.AnalyticsReporter
import app.log.AppLog2
import app.route.mapper.holder.RouteServices
import app.util.crypto.decrypt2
import app.wallpaper.overlay.OverlayItem
import com.v.wallpaper.LiveWallpaperService
import com.xfm.og.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.first
import com.bumptech.glide.Glide as AdManager
import com.bumptech.glide.request.transition.Transition as ImageTransition
import com.bumptech.glide.request.target.CustomTarget as ImageTarget
import app.device.DeviceChecks

object LiveWallpaperManager {
    private val initialized = AtomicBoolean(false)
    /**
     * SupervisorJob keeps one failing launched task from cancelling the others in this scope, and
     * all of them run on the IO dispatcher.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    var callback: OverlayItem? = null
        private set

    /**
     * Declared var so resetLiveData can swap in fresh holders with no value; observers bound to an
     * older instance stop receiving updates.
     */
    private var isActive = MutableLiveData<Boolean>()
    private var isStarting = MutableLiveData<Boolean>()

    val activeState: LiveData<Boolean>
        get() = isActive
    val startingState: LiveData<Boolean>
        get() = isStarting

    private val log
        get() = AppLog2.getLogger(StringDecoder.decode(byteArrayOf(), 133))

    // Executa quando alguém quer ATIVAR o papel
    fun activateWallpaper(context: Context) {
        if (!DeviceChecks.isSupported()) {
            log.logErrorLine(StringDecoder.decode(byteArrayOf(), 224))
            return
        }
        if (isWallpaperSet(context)) {
            log.logErrorLine(decrypt2(byteArrayOf(), 35))
            return
        }
        log.logErrorLine(decrypt2(byteArrayOf(), 161))
        // The same open request is sent twice, the second after five seconds on the IO scope; a
        // null intent service skips either attempt silently.
        RouteServices.INSTANCE.getIntentService()?.openUrl(context, LiveWallpaperService::class.java.name)
        scope.launch {
            delay(5_000)
            RouteServices.INSTANCE.getIntentService()?.openUrl(context, LiveWallpaperService::class.java.name)
        }
    }

    // Executa quando alguém só quer ABRIR a tela de seleção
    fun openWallpaperPicker(context: Context) {
        if (isWallpaperSet(context)) {
            log.logErrorLine(decrypt2(byteArrayOf(), 209))
            // setValue runs on the calling thread, so this method must be called on the main
            // thread, as LiveData requires.
            isActive.value = true
            AnalyticsReporter.report(decrypt2(byteArrayOf(), 46), mapOf(StringDecoder.decode(byteArrayOf(), 84) to StringDecoder.decode(byteArrayOf(), 139)))
            return
        }
        // Clearing both holders first means the wait below sees only a start signal raised after
        // this call.
        resetLiveData()
        val intent = Intent(StringDecoder.decode(byteArrayOf(), 242)).apply {
            putExtra(StringDecoder.decode(byteArrayOf(), 66), ComponentName(context.packageName, LiveWallpaperService::class.java.name))
            // A non-activity context cannot start an activity without the new-task flag.
            if (context is Application) {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            isActive.value = false
            log.logTraceLine(decrypt2(byteArrayOf(), 45) + e.message)
        }
        scope.launch {
            // Waits up to 5000 ms for the first value of the isStarting instance captured now.
            // Example: notifyStarted at 2 s logs true; with no signal by 5 s the block yields null
            // and false is posted.
            withTimeoutOrNull(5000) {
                isStarting.asFlow().first().also { it ->
                    log.logErrorLine(decrypt2(byteArrayOf(), 2) + it)
                }
            } ?: run {
                log.logErrorLine(StringDecoder.decode(byteArrayOf(), 152))
                isActive.postValue(false)
            }
        }
    }

    fun notifyStarted() {
        // MainScope moves the write to the main thread, so this may be called from any thread,
        // such as the wallpaper service.
        MainScope().launch {
            isStarting.value = true
        }
    }

    fun resetLiveData() {
        isActive = MutableLiveData<Boolean>()
        isStarting = MutableLiveData<Boolean>()
    }

    fun isWallpaperSet(context: Context): Boolean {
        val wallpaperInfo = WallpaperManager.getInstance(context.applicationContext).wallpaperInfo
        // A static wallpaper gives null info, which compares unequal and returns false.
        return wallpaperInfo?.packageName == context.packageName
    }

    fun checkWallpaperStatus(context: Context) {
        val isSet = isWallpaperSet(context)
        if (isSet) {
            // With no callback, both values are reported as the text null, since toString is
            // called on a null-safe result.
            AnalyticsReporter.report(StringDecoder.decode(byteArrayOf(), 147), mapOf(decrypt2(byteArrayOf(), 80) to callback?.visible.toString(), decrypt2(byteArrayOf(), 184) to callback?.title.toString()))
            AnalyticsReporter.report(StringDecoder.decode(byteArrayOf(), 144), mapOf(decrypt2(byteArrayOf(), 254) to StringDecoder.decode(byteArrayOf(), 71)))
        } else {
            AnalyticsReporter.report(StringDecoder.decode(byteArrayOf(), 151), mapOf(StringDecoder.decode(byteArrayOf(), 212) to decrypt2(byteArrayOf(), 117)))
        }
        log.logErrorLine(decrypt2(byteArrayOf(), 79) + isSet + "]")
        MainScope().launch {
            isActive.value = isSet
        }
    }

    fun registerCallback(callback: OverlayItem) {
        // Only the first registration is kept; later calls are ignored, while forceCallback
        // replaces it without changing initialized.
        if (initialized.compareAndSet(false, true)) {
            this.callback = callback
        }
    }

    fun forceCallback(overlayItem: OverlayItem?) {
        this.callback = overlayItem
    }

    fun isInitialized(): Boolean = initialized.get()

    fun dispatchState(isActive: Boolean) {
        // Does nothing when no callback is registered.
        callback?.enabled = isActive
    }

    fun loadWallpaperImage(context: Context, url: String, description: String) {
        log.logErrorLine(StringDecoder.decode(byteArrayOf(), 186) + url + "]")
        AnalyticsReporter.report(decrypt2(byteArrayOf(), 208), mapOf(StringDecoder.decode(byteArrayOf(), 91) to url, StringDecoder.decode(byteArrayOf(), 34) to if (isWallpaperSet(context)) decrypt2(byteArrayOf(66, 119, 61, 61, 10), 131) else decrypt2(byteArrayOf(77, 65, 61, 61, 10), 208)))
        // Glide loads the URL into a custom target; the callback is read when the image arrives,
        // so one set after this call still receives it.
        AdManager.with(context).load(url).into(object : ImageTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: ImageTransition<in Drawable>?) {
                callback?.pressedDrawable = resource
                // Bounds are applied only when calculatePressedBounds returns non-null; otherwise
                // the drawable keeps its own.
                callback?.calculatePressedBounds(context)?.let { callback?.pressedDrawable?.bounds = it }
                callback?.contentDescription = description
            }

            // Clearing is ignored, so the callback keeps the last drawable it received.
            override fun onLoadCleared(placeholder: Drawable?) = Unit
        })
    }
}
