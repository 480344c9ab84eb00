package app.markers

import android.content.Context

/** Decides whether a process is one that the module markers (BaseMarker) stay out of: a secondary process of the app. */
class PackagePolicy {
    fun canHandle(context: Context, processName: String): Boolean =
        processName.startsWith(context.packageName + ":")

    companion object {
        @JvmStatic
        val instance: PackagePolicy by lazy { PackagePolicy() }
    }
}
