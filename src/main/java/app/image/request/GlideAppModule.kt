/*
 * Registers Glide loaders that turn AppIconKey into an InputStream and ApkEntryKey into a
 * Drawable. On API 23 and lower it also swaps the URL-to-stream loader for one built on
 * ImageHttpClient's shared client. After its own registrations it forwards both Glide callbacks to
 * the static delegate, so a delegate can add to or replace what this module set up. The delegate
 * only takes part if it is assigned before Glide calls these methods.
 */
package app.image.request

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import com.bumptech.glide.Glide as AdManager
import com.bumptech.glide.GlideBuilder as BuilderOptions
import com.bumptech.glide.Registry
import com.bumptech.glide.load.model.GlideUrl as UrlModel
import com.bumptech.glide.module.AppGlideModule as DelegateModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader as AdError2
import app.icon.loader.ApkEntryKey
import app.icon.loader.ApkStreamLoader
import app.icon.loader.AppIconKey
import app.icon.loader.AppIconLoader
import java.io.InputStream
import kotlin.jvm.JvmStatic

class GlideAppModule : DelegateModule() {
    /**
     * The delegate is held statically so it can be set without an instance of this module; while
     * it is null, both overrides do only this module's own work.
     */
    companion object {
        /**
         * 用户自己的 Delegate module
         */
        @JvmStatic
        var delegate: DelegateModule? = null
    }

    override fun registerComponents(context: Context, adManager: AdManager, registry: Registry) {
        // The icon loader factory gets the application context rather than the caller's context,
        // so it never holds on to an Activity.
        val appContext = context.applicationContext
        //---------- ApkLoad --------------
        registry.append(
            AppIconKey::class.java,
            InputStream::class.java,
            ApkStreamLoader.Factory()
        )
        // append gives this loader lower priority than any loader already registered for
        // ApkEntryKey to Drawable.
        registry.append(
            ApkEntryKey::class.java, Drawable::class.java,
            AppIconLoader.AppIconLoaderFactory(appContext)
        )
        //---------- ApkLoad --------------
        //---------- OkHttp --------------
        // Android 6.0 及以下通过 OkHttp 加载网络图片
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            // replace drops every existing GlideUrl-to-InputStream loader, so on these API levels
            // every URL load goes through this OkHttp client.
            registry.replace(
                UrlModel::class.java, InputStream::class.java,
                AdError2.Factory(ImageHttpClient.getClient())
            )
        }
        //---------- OkHttp --------------
        delegate?.registerComponents(context, adManager, registry)
    }

    override fun applyOptions(context: Context, builderOptions: BuilderOptions) {
        // With no delegate set, Glide's builder options stay at their defaults.
        delegate?.applyOptions(context, builderOptions)
    }
}
