package app.icon.loader

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import app.util.crypto.decrypt2
import com.xfm.og.StringDecoder
import oooOoooo.oO000OO0.oooO000.o000O0oo.oOooo
import oooOoooo.oO000OO0.oooO000.o000O0oo.o0o00O0o.o00O0o00_2
import oooOoooo.oO000OO0.oooO000.o000O0oo.o0o00O0o.o000O0oo
import oooOoooo.oO000OO0.oooO000.o000O0oo.o0o00O0o.oO0Ooo_2
import oooOoooo.oO000OO0.oooO000.o000O0oo.oO0Ooo.oooOoooo_2

class AppIconLoader(context: Context) : o00O0o00_2<ApkEntryKey, Drawable> {

    private val appContext: Context = context.applicationContext

    override fun oO00O0O0(model: ApkEntryKey, width: Int, height: Int, options: oOooo): o00O0o00_2.oooO000<Drawable> {
        return when {
            model.applicationInfo != null -> {
                o00O0o00_2.oooO000(oooOoooo.oO000OO0.oooO000.o00o0oo.oooOoooo_2(model), AppIconFetcher.ApplicationInfoFetcher(appContext, model))
            }
            model.getName().isNotEmpty() -> {
                o00O0o00_2.oooO000(oooOoooo.oO000OO0.oooO000.o00o0oo.oooOoooo_2(model), AppIconFetcher.ApkFileFetcher(appContext, model))
            }
            else -> {
                o00O0o00_2.oooO000(oooOoooo.oO000OO0.oooO000.o00o0oo.oooOoooo_2(model), AppIconFetcher.PackageNameFetcher(appContext, model))
            }
        }
    }

    override fun oooO000(model: ApkEntryKey): Boolean {
        return true
    }

    sealed class AppIconFetcher(val context: Context, val model: ApkEntryKey) : oooOoooo_2<Drawable> {

        override fun getDataSource(): oooOoooo.oO000OO0.oooO000.o000O0oo.oooO000 = oooOoooo.oO000OO0.oooO000.o000O0oo.oooO000.oO00O0O0

        override fun oooOoooo(priority: oooOoooo.oO000OO0.oooO000.oOooo, callback: oooOoooo_2.oooO000<in Drawable>) {
            if (model.getPath().isNullOrEmpty()) {
                callback.o000OOo0(Resources.NotFoundException(StringDecoder.decode(byteArrayOf(), 140)))
                return
            }
            val pm = context.packageManager
            val applicationInfo = try {
                pm.getApplicationInfo(model.getPath(), 0)
            } catch (e: Exception) {
                callback.o000OOo0(e)
                return
            }
            val icon = try {
                pm.getApplicationIcon(applicationInfo)
            } catch (e: Exception) {
                callback.o000OOo0(e)
                return
            }
            callback.o0oo0(icon)
        }

        override fun oO00O0O0() { }

        override fun cancel() { }

        override fun oooO000(): Class<Drawable> = Drawable::class.java

        class PackageNameFetcher(context: Context, model: ApkEntryKey) : AppIconFetcher(context, model)

        class ApkFileFetcher(context: Context, model: ApkEntryKey) : AppIconFetcher(context, model) {
            override fun oooOoooo(priority: oooOoooo.oO000OO0.oooO000.oOooo, callback: oooOoooo_2.oooO000<in Drawable>) {
                val path = model.getName()
                val pm = context.packageManager
                val pkgInfo = try {
                    pm.getPackageArchiveInfo(path, 0)
                } catch (e: Exception) {
                    callback.o000OOo0(e)
                    return
                }
                val appInfo = pkgInfo?.applicationInfo ?: run {
                    callback.o000OOo0(RuntimeException(decrypt2(byteArrayOf(), 97) + path))
                    return
                }
                // 需要设置路径才能加载应用图标
                appInfo.sourceDir = path
                appInfo.publicSourceDir = path
                val icon = try {
                    pm.getApplicationIcon(appInfo)
                } catch (e: Exception) {
                    callback.o000OOo0(e)
                    return
                }
                callback.o0oo0(icon)
            }
        }

        class ApplicationInfoFetcher(context: Context, model: ApkEntryKey) : AppIconFetcher(context, model) {
            override fun oooOoooo(priority: oooOoooo.oO000OO0.oooO000.oOooo, callback: oooOoooo_2.oooO000<in Drawable>) {
                val pm = context.packageManager
                val info = model.applicationInfo
                val icon = if (info != null) {
                    try {
                        pm.getApplicationIcon(info)
                    } catch (e: Exception) {
                        callback.o000OOo0(e)
                        return
                    }
                } else {
                    null
                }
                if (icon != null) {
                    callback.o0oo0(icon)
                } else {
                    callback.o000OOo0(RuntimeException(decrypt2(byteArrayOf(), 98)))
                }
            }
        }
    }

    class AppIconLoaderFactory(private val appContext: Context) : oO0Ooo_2<ApkEntryKey, Drawable> {
        override fun o000OOo0(multiFactory: o000O0oo): o00O0o00_2<ApkEntryKey, Drawable> = AppIconLoader(appContext)
        override fun oooO000() { }
    }

}
