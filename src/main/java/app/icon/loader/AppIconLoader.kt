/*
 * Lets Glide load an app icon Drawable for an ApkEntryKey. The factory builds a loader, and
 * buildLoadData picks one of three fetchers depending on which model field is set, with the model
 * itself as the cache key. Each fetcher asks PackageManager for the icon synchronously inside
 * loadData. It then reports one outcome through the callback: onDataReady or onLoadFailed.
 */
package app.icon.loader

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import app.util.crypto.decrypt2
import com.xfm.og.StringDecoder
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options as oOooo
import com.bumptech.glide.load.model.ModelLoader as o00O0o00_2
import com.bumptech.glide.load.model.MultiModelLoaderFactory as o000O0oo
import com.bumptech.glide.load.model.ModelLoaderFactory as oO0Ooo_2
import com.bumptech.glide.load.data.DataFetcher as oooOoooo_2
import com.bumptech.glide.signature.ObjectKey

class AppIconLoader(context: Context) : o00O0o00_2<ApkEntryKey, Drawable> {

    /**
     * Keeps the application context rather than the one passed in, so the loader does not retain
     * an Activity.
     */
    private val appContext: Context = context.applicationContext

    /**
     * The order of checks matters: a present applicationInfo wins. Otherwise a non-empty name is
     * read as an APK file path, and otherwise the package-name fetcher is used. ObjectKey wraps
     * the model, so cache identity follows ApkEntryKey's own equality.
     */
    override fun buildLoadData(model: ApkEntryKey, width: Int, height: Int, options: oOooo): o00O0o00_2.LoadData<Drawable> {
        return when {
            model.applicationInfo != null -> {
                o00O0o00_2.LoadData(ObjectKey(model), AppIconFetcher.ApplicationInfoFetcher(appContext, model))
            }
            model.name.isNotEmpty() -> {
                o00O0o00_2.LoadData(ObjectKey(model), AppIconFetcher.ApkFileFetcher(appContext, model))
            }
            else -> {
                o00O0o00_2.LoadData(ObjectKey(model), AppIconFetcher.PackageNameFetcher(appContext, model))
            }
        }
    }

    /**
     * Accepts every ApkEntryKey, so buildLoadData must cover all three cases.
     */
    override fun handles(model: ApkEntryKey): Boolean {
        return true
    }

    /**
     * The base loadData treats model.path as an installed package name. PackageNameFetcher uses it
     * unchanged, while the other two fetchers override it. Nothing can be interrupted, so cancel
     * and cleanup do nothing.
     */
    sealed class AppIconFetcher(val context: Context, val model: ApkEntryKey) : oooOoooo_2<Drawable> {

        override fun getDataSource(): DataSource = DataSource.LOCAL

        override fun loadData(priority: Priority, callback: oooOoooo_2.DataCallback<in Drawable>) {
            // A null or empty path fails fast with NotFoundException before PackageManager is
            // touched.
            if (model.path.isNullOrEmpty()) {
                callback.onLoadFailed(Resources.NotFoundException(StringDecoder.decode(byteArrayOf(), 140)))
                return
            }
            val pm = context.packageManager
            val applicationInfo = try {
                // Flags 0 requests basic info only. A package that is not installed throws, and
                // that exception is forwarded as the failure.
                pm.getApplicationInfo(model.path, 0)
            } catch (e: Exception) {
                callback.onLoadFailed(e)
                return
            }
            val icon = try {
                pm.getApplicationIcon(applicationInfo)
            } catch (e: Exception) {
                callback.onLoadFailed(e)
                return
            }
            callback.onDataReady(icon)
        }

        override fun cleanup() { }

        override fun cancel() { }

        override fun getDataClass(): Class<Drawable> = Drawable::class.java

        class PackageNameFetcher(context: Context, model: ApkEntryKey) : AppIconFetcher(context, model)

        class ApkFileFetcher(context: Context, model: ApkEntryKey) : AppIconFetcher(context, model) {
            /**
             * Reads the archive file named by model.name instead of an installed package.
             * getPackageArchiveInfo can return null for an unparsable file, which the next step
             * reports as a failure.
             */
            override fun loadData(priority: Priority, callback: oooOoooo_2.DataCallback<in Drawable>) {
                val path = model.name
                val pm = context.packageManager
                val pkgInfo = try {
                    pm.getPackageArchiveInfo(path, 0)
                } catch (e: Exception) {
                    callback.onLoadFailed(e)
                    return
                }
                val appInfo = pkgInfo?.applicationInfo ?: run {
                    callback.onLoadFailed(RuntimeException(decrypt2(byteArrayOf(), 97) + path))
                    return
                }
                // 需要设置路径才能加载应用图标
                appInfo.sourceDir = path
                appInfo.publicSourceDir = path
                val icon = try {
                    // The icon is resolved through the patched source paths, and any exception is
                    // forwarded rather than retried.
                    pm.getApplicationIcon(appInfo)
                } catch (e: Exception) {
                    callback.onLoadFailed(e)
                    return
                }
                callback.onDataReady(icon)
            }
        }

        class ApplicationInfoFetcher(context: Context, model: ApkEntryKey) : AppIconFetcher(context, model) {
            override fun loadData(priority: Priority, callback: oooOoooo_2.DataCallback<in Drawable>) {
                val pm = context.packageManager
                val info = model.applicationInfo
                // buildLoadData picks this fetcher only when applicationInfo is non-null. A null
                // info still ends in onLoadFailed rather than a crash.
                val icon = if (info != null) {
                    try {
                        pm.getApplicationIcon(info)
                    } catch (e: Exception) {
                        callback.onLoadFailed(e)
                        return
                    }
                } else {
                    null
                }
                if (icon != null) {
                    callback.onDataReady(icon)
                } else {
                    callback.onLoadFailed(RuntimeException(decrypt2(byteArrayOf(), 98)))
                }
            }
        }
    }

    /**
     * Each build call returns a new AppIconLoader bound to the stored context, and teardown has
     * nothing to release.
     */
    class AppIconLoaderFactory(private val appContext: Context) : oO0Ooo_2<ApkEntryKey, Drawable> {
        override fun build(multiFactory: o000O0oo): o00O0o00_2<ApkEntryKey, Drawable> = AppIconLoader(appContext)
        override fun teardown() { }
    }

}
