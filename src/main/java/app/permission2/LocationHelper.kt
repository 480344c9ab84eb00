/*
 * Checks location permission and whether a provider is enabled, asks for one location fix, opens
 * system settings screens, requests the permission, and formats the current time with a weekday.
 * requestSingleLocation shares one mutable slot holding the caller's consumer with a
 * LocationUpdateListener, and whichever side answers first clears it. Callers are expected to
 * obtain permission with requestLocationPermission before asking for a fix. Otherwise the consumer
 * is immediately given null.
 */
package app.permission2

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.core.util.Consumer
import androidx.fragment.app.FragmentActivity
import app.binding.mapper.quaternary.DateFormatter
import app.startup.init.AppHolder
import app.log.AppLog2
import app.permissions.PermissionRequester
import app.util.crypto.decrypt2
import com.xfm.og.StringDecoder
import kotlin.jvm.internal.Ref

/**
 * 位置权限帮助类
 */
object LocationHelper {

    /**
     * 判断是否有位置权限
     */
    fun hasLocationPermission(context: Context): Boolean {
        // Grants only count as true when the platform reports PERMISSION_GRANTED; a denied or
        // never-requested permission gives false.
        return ContextCompat.checkSelfPermission(
            context,
            StringDecoder.decode(byteArrayOf(), 99)
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 判断位置服务是否开启
     */
    fun isLocationEnabled(): Boolean {
        // Uses the application context from AppHolder rather than a caller's context, so this
        // check needs no argument.
        val locationManager =
            AppHolder.getApplication().getSystemService(StringDecoder.decode(byteArrayOf(), 56)) as LocationManager
        return locationManager.isProviderEnabled(StringDecoder.decode(byteArrayOf(), 17))
    }


    /**
     * The lint warning is suppressed because permission is checked at run time just below rather
     * than proven by lint.
     */
    @SuppressLint("MissingPermission")
    fun requestSingleLocation(context: Context, consumer: Consumer<Location>) {
        // The consumer sits in a Ref so this method and the listener see the same slot. On each
        // shown path it is called through ?. and then set to null, which delivers at most one
        // answer.
        val pending = Ref.ObjectRef<Consumer<Location>>()
        pending.element = consumer
        if (!hasLocationPermission(context) || !isLocationEnabled()) {
            AppLog2.logInfoLegacy(decrypt2(byteArrayOf(), 8), decrypt2(byteArrayOf(), 139))
            // Callers must treat a null Location as "no fix available".
            pending.element?.accept(null)
            pending.element = null
            return
        }
        val locationManager = getLocationManager(context)
        // One listener object serves every provider, so its single removeUpdates(this) cancels all
        // registrations at once.
        val listener = LocationUpdateListener(locationManager, pending)

        val providers =
            locationManager.getProviders(true)
        for (provider in providers) {
            // The arguments are a 500 ms minimum interval and a 0 m minimum distance, so the first
            // update from any provider ends the request. If getProviders(true) returns an empty
            // list, nothing is registered and the consumer is never called.
            locationManager.requestLocationUpdates(provider, 500, 0f, listener)
        }
    }

    /**
     * 获取当前的位置服务
     */
    fun getLocationManager(context: Context): LocationManager {
        // Unlike isLocationEnabled, this resolves the service from the caller's context.
        return context.getSystemService(decrypt2(byteArrayOf(), 200)) as LocationManager
    }

    fun openLocationSettings(context: Context) {
        val intent = Intent()
        intent.action = StringDecoder.decode(byteArrayOf(), 240)
        context.startActivity(intent)
    }

    fun openAppSettings(context: Context) {
        val intent = Intent()
        intent.action = StringDecoder.decode(byteArrayOf(), 160)
        // The URI has a decoded scheme and this app's package name as its scheme-specific part,
        // with no fragment.
        val uri = Uri.fromParts(decrypt2(byteArrayOf(), 52), context.packageName, null)
        intent.data = uri
        context.startActivity(intent)
    }


    fun requestLocationPermission(activity: FragmentActivity, consumer: Consumer<Boolean>) {
        val requester = PermissionRequester.with(activity)
        requester.permission(decrypt2(byteArrayOf(), 109))
        // LocationPermissionCallback turns the result into true on grant and false on denial.
        requester.request(LocationPermissionCallback(consumer))
    }

    /**
     * 获取格式化后的当前时间，并填入星期
     */
    fun withTimestamp(format: String = StringDecoder.decode(byteArrayOf(), 32)): String {
        // The weekday is filled in afterwards, so the appended pattern carries a placeholder.
        // Formatting and the weekday both use the same curTimeMillis, so the date and the day name
        // cannot straddle midnight.
        val timeFormat = format + StringDecoder.decode(byteArrayOf(), 177)
        val curTimeMillis = System.currentTimeMillis()
        val dateTime = DateFormatter.formatDate(curTimeMillis, timeFormat)
        val dayOfWeek = DateFormatter.getWeekdayName(curTimeMillis)
        return dateTime.replace(StringDecoder.decode(byteArrayOf(), 216), dayOfWeek)
    }
}
