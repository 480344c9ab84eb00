package app.permissions

/** The answer to a runtime permission request. */
interface PermissionCallback {
    fun onGranted(permissions: List<String>, allGranted: Boolean)

    fun onDenied(permissions: List<String?>, allGranted: Boolean) {}
}
