/*
 * Supplies the intro pages as a new mutable list of two PolicyItem entries, each pairing a
 * drawable with text.
 */
package app.privacy.dialog

import app.startup.init.AppHolder
import com.mxw.sjtdzt.R

object IntroPages {

    fun getPageItems(): MutableList<PolicyItem> {
        // Strings are resolved through the application context from AppHolder.
        val app = AppHolder.getApplication()

        return mutableListOf(
            PolicyItem(
                imageRes = R.drawable.m2i,
                description = app.getString(R.string.h8k)
            ),
            PolicyItem(
                imageRes = R.drawable.s63,
                description = app.getString(R.string.esh)
            )
        )
    }
}
