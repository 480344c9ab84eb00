/*
 * Checks a runtime permission, requests it through PermissionRequester and reports the outcome as
 * a Boolean, and opens this app's page in system settings. The requested permission and the
 * checked permission come from separately decoded strings.
 */
package app.permission2

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.util.Consumer
import androidx.fragment.app.FragmentActivity
import app.permissions.PermissionRequester
import app.util.crypto.decrypt2
import com.xfm.og.StringDecoder

/**
 * 权限帮助类
 */
object PermissionHelper {
    /**
     * 判断是否已授予权限
     */
    fun hasPermission(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            StringDecoder.decode(byteArrayOf(), 144)
        }
        // Whatever the SDK level, the result depends only on the permission string decoded here.
        return ContextCompat.checkSelfPermission(
            context,
            decrypt2(byteArrayOf(), 221)
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun requestPermission(activity: FragmentActivity, consumer: Consumer<Boolean>) {
        // 按系统版本解密的结果未被使用
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            decrypt2(byteArrayOf(), 107)
        } else {
            decrypt2(byteArrayOf(), 126)
        }
        val requester = PermissionRequester.with(activity)
        // The permission requested here is decoded with StringDecoder, while hasPermission decodes
        // its permission with decrypt2.
        requester.permission(StringDecoder.decode(byteArrayOf(), 109))
        // PermissionResultCallback passes true to the consumer on grant and false on denial.
        requester.request(PermissionResultCallback(consumer))
    }

    fun openAppSettings(context: Context) {
        val intent = Intent()
        intent.action = StringDecoder.decode(byteArrayOf(), 205)
        // Builds a URI with a decoded scheme and this app's package name, which is attached to the
        // settings intent.
        val uri = Uri.fromParts(StringDecoder.decode(byteArrayOf(), 68), context.packageName, null)
        intent.data = uri
        context.startActivity(intent)
    }
}
