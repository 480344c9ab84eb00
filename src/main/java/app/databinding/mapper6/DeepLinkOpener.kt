/*
 * Opens a uri string in another app and reports the outcome as one of three integer codes, handing
 * every non-opened uri to the constructor's fallbackHandler. A context is captured from AppHolder
 * at construction and can be replaced by openUri, and launchInPackage reads it too.
 * launchInPackage checks installation on the IO dispatcher and then starts the activity on the
 * main dispatcher.
 */
package app.databinding.mapper6

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.net.toUri
import app.startup.init.AppHolder
import app.log.AppLog2
import app.util.crypto.string.codec.decrypt2
import com.xfm.og.StringDecoder
import io.reactivex.rxjava3.functions.Consumer
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeepLinkOpener(private val fallbackHandler: Consumer<Uri>) {

    /**
     * Starts as the application from AppHolder; when openUri is given a context, that context
     * replaces this one for all later calls.
     */
    var context: Context?


    init {
        val instance: AppHolder = AppHolder
        this.context = instance.getApplication()
    }

    companion object {
        const val RESULT_OPENED = 0
        const val RESULT_NOT_HANDLED = 1
        const val RESULT_ERROR = 2
    }

    /**
     * getPackageInfo throws when the package is not installed, giving false; a null context leaves
     * the manager null, so the comparison is also false.
     */
    suspend fun isPackageInstalled(packageName: String): Boolean {
        var packageManager : PackageManager?
        val context = this.context
        if(context!= null)
        {
            packageManager = context.packageManager
        }else
        {
            packageManager = null
        }
        return try {
            packageManager?.getPackageInfo(
                packageName,
                0
            ) != null
        } catch (exception: Exception) {
            false
        }
    }

    /**
     * A null uri or a null scheme yields false, since equals on a null receiver matches only a
     * null argument.
     */
    fun isWebUri(uri: Uri?): Boolean = uri != null && (uri.scheme.equals(decrypt2(byteArrayOf(), 130), ignoreCase = true) || uri.scheme.equals(StringDecoder.decode(byteArrayOf(), 133), ignoreCase = true))

    // Starts the given package with a prefixed uri; false if it is not installed or could not be started.
    suspend fun launchInPackage(packageName: String, uri: String): Boolean {
        val isSuccess = withContext(Dispatchers.IO) {
            isPackageInstalled(packageName)
        }
        if (! isSuccess) {
            return false
        } else {
            // The decoded prefix is put in front of the caller's uri, so the uri argument is only
            // the remainder of the final address.
            val url = decrypt2(byteArrayOf(), 94) + uri
            val intent = Intent(decrypt2(byteArrayOf(), 111))
            intent.setPackage(packageName)
            intent.setData(url.toUri())
            var result = false
            withContext(Dispatchers.Main) {
                val context = this@DeepLinkOpener.context
                if (context != null) {
                    // Starting an activity from a non-Activity context without
                    // FLAG_ACTIVITY_NEW_TASK makes startActivity throw.
                    if (context !is Activity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    try {
                        context.startActivity(intent)
                        result = true
                    } catch (exception: Exception) {
                        result = false
                    }
                }
            }
            // Stays false when the context is null, because startActivity is never reached.
            return result
        }
    }

    // Returns RESULT_OPENED when an activity was started; any other result hands the uri to fallbackHandler.
    fun openUri(url: String, context: Context? = null): Int {
        if (url.isEmpty()) {
            // An empty url returns before the fallback, so fallbackHandler is not called.
            return RESULT_NOT_HANDLED
        } else {
            val uri: Uri
            uri = try {
                url.toUri()
            } catch (exception: Exception) {
                logger.logTraceLine(StringDecoder.decode(byteArrayOf(), 54) + url)
                // A parse failure also returns early without calling the fallback.
                return RESULT_NOT_HANDLED
            }

            logger.logErrorLine(StringDecoder.decode(byteArrayOf(), 4) + url)

            var result = RESULT_NOT_HANDLED

            // When the scheme matches either decoded value, no activity is started and the uri
            // goes straight to the fallback with RESULT_NOT_HANDLED.
            if (!uri.scheme.equals(decrypt2(byteArrayOf(), 38), ignoreCase = true) && !uri.scheme.equals(StringDecoder.decode(byteArrayOf(), 157), ignoreCase = true)) {
                if (context != null) {
                    val weakReference = WeakReference(context)
                    this.context = weakReference.get()
                }
                var localContext = this.context
                if (localContext != null) {
                    val intent = Intent(decrypt2(byteArrayOf(), 31))
                    if (localContext !is Activity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }

                    intent.addCategory(StringDecoder.decode(byteArrayOf(), 160))
                    intent.addCategory(decrypt2(byteArrayOf(), 128))
                    intent.setData(uri)
                    try {
                        localContext.startActivity(intent)
                        result = RESULT_OPENED
                    } catch (exception: Exception) {
                        logger.logVerboseLine(StringDecoder.decode(byteArrayOf(), 248) + url)
                        // A failed start is reported as RESULT_ERROR rather than
                        // RESULT_NOT_HANDLED, but both reach the fallback below.
                        result = RESULT_ERROR
                    }
                }
            }

            if (result != RESULT_OPENED) {
                fallbackHandler.accept(uri)
            }
            return result
        }
    }

    /**
     * A getter, so the logger is looked up again with the same tag on every access.
     */
    val logger: AppLog2.TagLogger get() = AppLog2.getLogger(decrypt2(byteArrayOf(), 57))
}
