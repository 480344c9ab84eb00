package app.image.request

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import app.imaging.engine.AdManager
import app.imaging.engine.BuilderOptions
import app.imaging.engine.Registry
import app.imaging.engine.load.model.UrlModel
import app.imaging.engine.module.DelegateModule
import app.imaging.engine.network.okhttp.AdError2
import app.icon.loader.ApkEntryKey
import app.icon.loader.ApkStreamLoader
import app.icon.loader.AppIconKey
import app.icon.loader.AppIconLoader
import java.io.InputStream
import kotlin.jvm.JvmStatic

class GlideAppModule : DelegateModule() {
    companion object {
        /**
         * 用户自己的 Delegate module
         */
        @JvmStatic
        var delegate: DelegateModule? = null
    }

    override fun registerComponents(context: Context, adManager: AdManager, registry: Registry) {
        val appContext = context.applicationContext
        //---------- ApkLoad --------------
        registry.append(
            AppIconKey::class.java,
            InputStream::class.java,
            ApkStreamLoader.Factory()
        )
        registry.append(
            ApkEntryKey::class.java, Drawable::class.java,
            AppIconLoader.AppIconLoaderFactory(appContext)
        )
        //---------- ApkLoad --------------
        //---------- OkHttp --------------
        // Android 6.0 及以下通过 OkHttp 加载网络图片
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            registry.replace(
                UrlModel::class.java, InputStream::class.java,
                AdError2.OkHttpFetcherFactory(ImageHttpClient.getClient())
            )
        }
        //---------- OkHttp --------------
        delegate?.registerComponents(context, adManager, registry)
    }

    override fun applyOptions(context: Context, builderOptions: BuilderOptions) {
        delegate?.applyOptions(context, builderOptions)
    }
}
