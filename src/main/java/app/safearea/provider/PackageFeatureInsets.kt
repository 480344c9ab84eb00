/*
 * Keeps the inherited insets but reports them as shown only when the package manager lists the
 * feature named by a GfKj.oooO000 string.
 */
package app.safearea.provider

import android.content.Context
import com.xfm.og.GfKj

class PackageFeatureInsets : DefaultInsetsProvider() {
    override fun isShown(context: Context): Boolean {
        return context.packageManager.hasSystemFeature(GfKj.oooO000(byteArrayOf(), 13))
    }
}
