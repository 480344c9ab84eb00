/*
 * Reads app resources through the Application from AppContext, which is fetched again on each
 * access.
 */
package app.binding.util

import android.content.res.Resources
import androidx.annotation.StringRes
import app.startup.AppContext

object ResourceHelper
{
    fun getString(@StringRes resId: Int): String
    {
        val resources = resources
        // Throws Resources.NotFoundException when resId does not exist.
        val value = resources.getString(resId)
        return value
    }

    // 得到资源
    val resources: Resources
        get()
        {
            return AppContext.getApplication().resources
        }
}
