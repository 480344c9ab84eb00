/*
 * Gives AppInfoSource implementations shared defaults, leaving init, device id, OAID, activity
 * start and the status LiveData to subclasses. App id, channel, secret key value and vendor key
 * come from the application's meta-data via MetaDataReader, each with a fixed fallback when the
 * lookup yields null. Name, version and package name come straight from the current Application.
 */
package app.sdk.core.base.appinfo

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.strings.constants.StringConstants
import app.startup.init.AppHolder
import app.file.util.MetaDataReader
import app.file.util.PackageHelper
import app.config.remote.ScreenConfig
import app.network.api.model.CacheEnvelope
import app.core.holder.AppInfoSource
import app.text.crypto.codec.strings.StringCipher
import com.xfm.og.StringDecoder

abstract class BaseAppInfo : AppInfoSource {

    abstract override fun init(context: Context)

    /**
     * Only a null result takes the fallback, so an empty value found by loadMetaData is returned
     * unchanged; the same holds for the other meta-data getters below.
     */
    override fun getAppId(): String = MetaDataReader.loadMetaData(
        AppHolder.getApplication(),
        StringCipher.decode(byteArrayOf(), 90),
        StringDecoder.decode(byteArrayOf(), 182)
    ) ?: StringDecoder.decode(byteArrayOf(), 243)

    override fun getAppName(): String = PackageHelper.getCurrentAppLabel(AppHolder.getApplication()).toString()

    override fun getAppVersion(): String = PackageHelper.getCurrentVersionName(AppHolder.getApplication())

    override fun getChannel(): String = MetaDataReader.loadMetaData(
        AppHolder.getApplication(),
        StringCipher.decode(byteArrayOf(), 72),
        StringDecoder.decode(byteArrayOf(), 106)
    ) ?: StringDecoder.decode(byteArrayOf(), 32)

    abstract fun getStatusLiveData(): LiveData<CacheEnvelope<ScreenConfig>>

    override fun getPackageName(): String = AppHolder.getApplication().packageName

    abstract override fun getDeviceId(): String?

    abstract override fun getOaid(): String?

    abstract override fun onActivityStarted(activity: Activity)

    override fun getSecretKeyValue(): String {
        return MetaDataReader.loadMetaData(
            AppHolder.getApplication(),
            StringDecoder.decode(byteArrayOf(), 52),
            StringCipher.decode(byteArrayOf(), 113)
        ) ?: StringDecoder.decode(byteArrayOf(), 204)
    }

    /**
     * With a non-empty configured domain the result is a fixed prefix, then domain, a dot and the
     * configured domain; otherwise a different fixed prefix and suffix surround domain.
     */
    override fun buildHostName(domain: String): String {
        val hostName = StringConstants.FallbackKeys.domain
        if (hostName != null && hostName.isNotEmpty()) {
            return StringDecoder.decode(byteArrayOf(), 53) + domain + "." + hostName
        }
        // No configured domain: use the built-in host pattern.
        return StringCipher.decode(byteArrayOf(), 227) + domain + StringDecoder.decode(byteArrayOf(), 173)
    }

    /**
     * Text that isn't a valid Int, including an empty or out-of-range value, yields 0.
     */
    override fun getFallbackVersionCode(): Int {
        return StringConstants.FallbackKeys.versionCode.toIntOrNull() ?: 0
    }

    override fun getVendorKey(): String {
        return MetaDataReader.loadMetaData(
            AppHolder.getApplication(),
            StringDecoder.decode(byteArrayOf(), 217),
            StringCipher.decode(byteArrayOf(), 26)
        ) ?: StringDecoder.decode(byteArrayOf(), 7)
    }

}
