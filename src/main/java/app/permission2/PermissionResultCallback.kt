/*
 * Adapts a PermissionCallback to a Boolean consumer: a grant yields true and a denial yields
 * false.
 */
package app.permission2

import androidx.core.util.Consumer
import app.permissions.PermissionCallback

class PermissionResultCallback(private val consumer: Consumer<Boolean>) : PermissionCallback {
    override fun onGranted(
        permissions: List<String>,
        allGranted: Boolean
    ) {
        consumer.accept(true)
    }

    override fun onDenied(permissions: List<String?>, allGranted: Boolean) {
        // The interface's default denial handling runs first, then the consumer receives false.
        super.onDenied(permissions, allGranted)
        consumer.accept(false)
    }
}
