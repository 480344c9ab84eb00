/*
 * Wraps PackageManager lookups for the current app, for any installed package by name, and for an
 * APK file on disk. Each by-name method fetches a PackageInfo with flags 0 and passes it to one of
 * the per-info getters (getVersionCode, getVersionName, getIcon, getLabel). Those getters can also
 * be called directly on a PackageInfo returned by listPackages or getArchivePackageInfo. Looking
 * up a package that is not installed gives a fallback instead of throwing: empty text, 0, null or
 * false.
 */
package app.file.util

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build

object PackageHelper {

    /**
     * 获取当前APP的名称
     */
    fun getCurrentAppLabel(context: Context): CharSequence {
        return getAppLabel(context, context.packageName)
    }

    /**
     * 查询指定包是否可用
     */
    fun isPackageEnabled(context: Context, pkgName: String): Boolean {
        return try {
            // Any exception, including an unknown package name, is reported as not enabled.
            context.packageManager.getApplicationInfo(pkgName, 0).enabled
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 获取当前APP的版本号
     */
    fun getCurrentVersionCode(context: Context): Long {
        return getVersionCodeByName(context, context.packageName)
    }

    /**
     * 列出安装的package
     */
    fun listPackages(
        context: Context,
        includeSelf: Boolean = false,
        includeSystemApps: Boolean = false
    ): List<PackageInfo> {
        val lstPackage = mutableListOf<PackageInfo>()
        // Entries with a null PackageInfo or applicationInfo are dropped. The self check and the
        // system check are applied separately, so a package is kept only if it passes both.
        context.packageManager.getInstalledPackages(0).forEach { info ->
            val appInfo = info?.applicationInfo ?: return@forEach
            val isSelf = info.packageName == context.packageName
            // FLAG_SYSTEM is a bit in the flags mask, so it is tested with a bitwise and rather
            // than equality.
            val isSystem = (appInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0
            if (!includeSelf && isSelf) return@forEach
            if (!includeSystemApps && isSystem) return@forEach
            lstPackage.add(info)
        }
        return lstPackage
    }

    /**
     * 获取APP的名称
     */
    fun getAppLabel(context: Context, pkgName: String): CharSequence {
        // The result stays empty when the package is not installed, and getLabel may also return
        // empty.
        var result: CharSequence = ""
        try {
            val packageInfo: PackageInfo = context.packageManager.getPackageInfo(pkgName, 0)
            result = getLabel(context, packageInfo)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * 获取指定包的APK版本号
     */
    fun getVersionCodeByName(context: Context, pkgName: String): Long {
        // The result stays 0 when the package is not found.
        var versionCode: Long = 0L
        try {
            val packageInfo: PackageInfo = context.packageManager.getPackageInfo(pkgName, 0)
            versionCode = getVersionCode(context, packageInfo)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionCode
    }

    /**
     * 获取应用程序图标
     */
    fun getAppIcon(context: Context, pkgName: String): Drawable? {
        // A missing package gives null without printing the stack trace, unlike the other by-name
        // lookups.
        var appIcon: Drawable? = null
        try {
            val packageInfo: PackageInfo = context.packageManager.getPackageInfo(pkgName, 0)
            appIcon = getIcon(context, packageInfo)
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return appIcon
    }

    /**
     * 获取Apk的PackageInfo
     */
    fun getArchivePackageInfo(context: Context, path: String): PackageInfo? {
        // Paths that are not files return null before PackageManager is used.
        // getPackageArchiveInfo also returns null for a file it cannot parse.
        if (!FileUtils.isFilePath(path)) return null
        try {
            val packageMgr = context.packageManager ?: return null
            return packageMgr.getPackageArchiveInfo(path, 0)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * 获取应用程序版本名称信息
     */
    fun getVersionNameByName(context: Context, pkgName: String): String {
        var versionName = ""
        try {
            val packageInfo: PackageInfo = context.packageManager.getPackageInfo(pkgName, 0)
            versionName = getVersionName(context, packageInfo)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionName
    }

    /**
     * 获取当前APP的版本
     */
    fun getCurrentVersionName(context: Context): String {
        return getVersionNameByName(context, context.packageName)
    }

    fun getVersionCode(context: Context, info: PackageInfo): Long {
        return when {
            // From API 28 (P), longVersionCode is used. Older releases only have the Int
            // versionCode, which is widened, so 42 becomes 42L.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> info.longVersionCode
            else -> info.versionCode.toLong()
        }
    }

    fun getVersionName(context: Context, info: PackageInfo): String {
        // versionName can be null, in which case the empty string is returned.
        return info.versionName ?: ""
    }

    fun getIcon(context: Context, info: PackageInfo): Drawable? {
        try {
            val packageManager: PackageManager = context.packageManager
            // The result is null when the PackageInfo has no applicationInfo.
            return info.applicationInfo?.loadIcon(packageManager)
        } catch (e: PackageManager.NameNotFoundException) {
            return null
        }
    }

    fun getLabel(context: Context, info: PackageInfo): CharSequence {
        try {
            val packageManager: PackageManager = context.packageManager
            // loadLabel falls back to the package name when no label is set, so the result is
            // empty only when applicationInfo is null.
            return info.applicationInfo?.loadLabel(packageManager) ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return ""
    }


}
