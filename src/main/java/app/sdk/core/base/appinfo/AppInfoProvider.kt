/*
 * Supplies app and device fields for an AdaptStrategy, mostly by reading SdkManager properties,
 * with version, model and serial taken from package and device helpers. Only getOaidCache goes
 * through the local cache, which it fills on a miss.
 */
package app.sdk.core.base.appinfo

import app.startup.init.AppHolder
import app.common.core.android.util.pkg.AdConfig
import app.file.util.PackageHelper
import app.device.DeviceChecks
import app.livedata.AdaptStrategy
import app.cache.flags.SdkManager
import app.config.xml2.SystemPropertyReader
import app.provider.bridge.delegate.ProviderFacade
import app.text.crypto.codec.strings.StringCipher
import com.xfm.og.StringDecoder

class AppInfoProvider : AdaptStrategy {
    private val cache = AdConfig<String>(30_000)

    private fun getCachedOaid(): String {
        var cached = cache.get()
        // Null and empty both count as a miss. The replacement depends on whether ProviderFacade
        // reports ready at that moment, and it is written back so the next get can return it.
        if (cached.isNullOrEmpty()) {
            cached = if (ProviderFacade.isReady()) StringCipher.decode(byteArrayOf(), 25) else StringDecoder.decode(byteArrayOf(), 100)
            cache.set(cached)
        }
        return cached
    }

    override fun getAppId(): String = SdkManager.appId

    override fun getChannel(): String = SdkManager.channel

    override fun getOaid(): String = SdkManager.oaid

    override fun getVersion(): String = PackageHelper.getCurrentVersionCode(AppHolder.getApplication()).toString()

    override fun getSubChannel(): String = SdkManager.subChannel

    override fun getDeviceModel(): String = DeviceChecks.getInstance().deviceModel

    override fun getSdkVersion(): String = SdkManager.sdkVersion

    override fun getDeviceId(): String = SdkManager.deviceId

    override fun getDeviceSerial(): String = SystemPropertyReader().deviceSerial

    override fun getLanguage(): String = SdkManager.language

    override fun getOaidCache(): String = getCachedOaid()
}
