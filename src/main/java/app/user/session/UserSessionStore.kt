package app.user.session

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.startup.init.AppHolder
import app.file.util.MetaDataReader
import app.base.core.common.util.registry.Registry
import app.feature.user.remote.AttributionApiHolder
import app.attribution.PrivacyConsent
import app.feature.user.remote.model.AttributionResponse
import app.cache.flags.AnalyticsReporter
import app.cache.flags.SdkManager
import app.security.crypto.strings.decoder.decrypt2
import com.google.gson.Gson
import com.renbevia.device.DeviceIdentity
import com.tencent.mmkv.MMKV
import com.xfm.og.StringDecoder
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.ApiException

object UserSessionStore {
    private val mmkvLazy = lazy { MMKV.mmkvWithID(decrypt2(byteArrayOf(), 64)) }
    private val gsonLazy = lazy { AppHolder.getApp().getGson() }
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private val userLiveData = MutableLiveData<AttributionResponse?>()
    private val keyName = StringDecoder.decode(byteArrayOf(), 181)

    private suspend fun loadUserFromNetwork(): AttributionResponse? = withContext(Dispatchers.Default) {
        return@withContext try {
            val baseDeveloperId = MetaDataReader.getMetaDataOrDefault(AppHolder.getApplication(), decrypt2(byteArrayOf(), 70), "")
            var advId = DeviceIdentity.getDeviceId()
            val oaid = SdkManager.instance.getOaid()
            val appKey = SdkManager.instance.getAppKey()
            
            // Without a device id, the OAID stands in for it and the app key becomes the final key
            val finalKey: String
            if (advId.length == 0) {
                advId = oaid
                finalKey = appKey
            } else {
                finalKey = advId
            }
            
            // Falls back to the app key when no OAID is available
            val superId = if (oaid.length == 0) appKey else advId

            val queryResponse = AttributionApiHolder.getApi().queryAttribution(
                baseDeveloperId,
                decrypt2(byteArrayOf(), 234),
                superId.uppercase(Locale.ROOT),
                finalKey.uppercase(Locale.ROOT),
                if (oaid.length == 0) null else oaid.uppercase(Locale.ROOT)
            )

            val responseBody = queryResponse as AttributionResponse
            // Only these two account types are reported and cached
            if (responseBody.getUserAccount()?.getAccountType() == StringDecoder.decode(byteArrayOf(), 140) || responseBody.getUserAccount()?.getAccountType() == StringDecoder.decode(byteArrayOf(), 254)) {
                AnalyticsReporter.reportEvent(StringDecoder.decode(byteArrayOf(), 208), mapOf(decrypt2(byteArrayOf(), 118) to if (responseBody.getUserAccount()?.getAccountType() == StringDecoder.decode(byteArrayOf(), 92)) StringDecoder.decode(byteArrayOf(), 117) else StringDecoder.decode(byteArrayOf(), 176)))
                getMmkv().putString(decrypt2(byteArrayOf(), 236), getGson().toJson(responseBody))
            }

            responseBody
        } catch (e: Exception) {
            if (e is ApiException) {
                PrivacyConsent.recordConsent(e.code)
            }
            null
        }
    }

    /** Read cached user from MMKV without hitting the network. Returns null if no cache exists. */
    private fun readCachedUser(): AttributionResponse? {
        val json = getMmkv().getString(decrypt2(byteArrayOf(), 253), "")
        return if (json.isNullOrEmpty()) null
        else try { getGson().fromJson(json, AttributionResponse::class.java) } catch (_: Exception) { null }
    }

    fun getUserData(): LiveData<AttributionResponse?> = userLiveData

    fun obtainEntry(): Registry.Entry = Registry.obtain(StringDecoder.decode(byteArrayOf(), 149))

    private fun getGson(): Gson = gsonLazy.value

    fun getMmkv(): MMKV = mmkvLazy.value

    /**
     * Get user data: returns cached user immediately if exists, otherwise fetches from network.
     * Does NOT re-request on every call - only when no cache/valid data exists.
     */
    suspend fun getUser(): AttributionResponse? {
        val cached = readCachedUser()
        val resp = cached ?: loadUserFromNetwork()
        withContext(Dispatchers.Main) {
            userLiveData.value = resp
        }
        return resp
    }

    /** Restore user data from MMKV cache. Returns true if cached data was found. */
    fun restoreCachedUser(): Boolean {
        val cached = readCachedUser() ?: return false
        scope.launch {
            userLiveData.value = cached
        }
        return true
    }

    fun isSpecialAccount(resp: AttributionResponse?): Boolean {
        return resp?.getUserAccount()?.getAccountType() == decrypt2(byteArrayOf(), 208)
    }
}
