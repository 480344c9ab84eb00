/*
 * Builds an OptionItem for a key. Each recognized key gets an icon resource plus a title and a
 * subtitle read from the application's strings, and the key is stored in the item unchanged.
 */
package app.privacy.dialog

import app.startup.init.AppHolder
import app.util.crypto.decrypt2
import com.mxw.sjtdzt.R

//根据键创建选项数据
object ItemFactory {
    fun createItem(key: String): OptionItem {
        val application = AppHolder.getApplication()
        // Branches are tried top to bottom against decoded keys; any other key gives icon 0 with
        // an empty title and subtitle.
        return when (key) {
            decrypt2(byteArrayOf(), 92) -> OptionItem(
                R.drawable.b8l,
                application.getString(R.string.mfd),
                application.getString(R.string.h59),
                key
            )

            decrypt2(byteArrayOf(), 33) -> OptionItem(
                R.drawable.bi7,
                application.getString(R.string.yrq),
                application.getString(R.string.k8d),
                key
            )

            decrypt2(byteArrayOf(), 162) -> OptionItem(
                R.mipmap.rgf,
                application.getString(R.string.xst),
                application.getString(R.string.tcx),
                key
            )

            else -> OptionItem(0, "", "", key)
        }
    }
}
