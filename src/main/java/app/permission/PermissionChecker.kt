package app.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionChecker {
    /** Returns the first of [permissions] that is not granted, or an empty string. */
    fun findFirstDenied(context: Context, permissions: Array<String>): String {
        return permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }.firstOrNull().orEmpty()
    }
}
