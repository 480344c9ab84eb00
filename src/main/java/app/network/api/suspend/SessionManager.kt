package app.network.api.suspend

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cache.kv.AppLogger
import app.config.remote.ConfigResponse
import app.crypto.aes.GsonUtils
import app.network.api.RequestSigner
import app.network.api.model.CacheEnvelope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.await

/**
 * The app's session with its server: the remote config (fetched with the signed device parameters,
 * cached in the key-value store and read back from it) and the account state.
 */
class SessionManager private constructor() {

    /** The account's token as the server hands it. */
    class Token(val widget: String = "", private val kindDefault: Boolean = false) {
        fun getKindDefault(): Boolean = kindDefault
    }

    private val configLive = MutableLiveData<CacheEnvelope<ConfigResponse>?>()
    private val accountState = MutableLiveData<Token?>()

    /** The remote config: the last one fetched, else the cached one. */
    fun configResult(): CacheEnvelope<ConfigResponse>? = configLive.value ?: loadCached()?.also { configLive.postValue(it) }

    fun getUserStateLive(): LiveData<CacheEnvelope<ConfigResponse>?> = configLive

    val userStateValue: CacheEnvelope<ConfigResponse>? get() = configResult()

    fun getAccountState(): LiveData<Token?> = accountState

    val accountStateLive: LiveData<Token?> get() = accountState

    fun getCurrentToken(): Token? = accountState.value

    fun setToken(token: Token?) = accountState.postValue(token)

    /** Fetches the remote config when forced or when none is cached; true when a config is held after. */
    suspend fun refreshTokenIfNeeded(force: Boolean): Boolean {
        if (!force && configResult()?.isSuccess() == true) return true
        val envelope = try {
            val params = RequestSigner.buildDeviceParams().toMutableList()
            val answer = SuspendApi.ApiServiceFactory().post(RequestSigner.signRequestBase64(params)).await()
            val gson = Gson()
            val config = answer.data?.let { gson.fromJson(gson.toJsonTree(it), ConfigResponse::class.java) }
            CacheEnvelope(answer.code, answer.message, config)
        } catch (e: Exception) {
            CacheEnvelope.error<ConfigResponse>(message = e.message.toString())
        }
        if (envelope.isSuccess()) {
            GsonUtils.toJson3(envelope)?.let { AppLogger.instance.putString(CONFIG_KEY, it) }
            configLive.postValue(envelope)
        }
        return configResult()?.isSuccess() == true
    }

    private fun loadCached(): CacheEnvelope<ConfigResponse>? {
        val json = AppLogger.instance.getString(CONFIG_KEY)
        if (json.isEmpty()) return null
        return GsonUtils.fromJsonType(json, object : TypeToken<CacheEnvelope<ConfigResponse>>() {}.type)
    }

    companion object {
        private const val CONFIG_KEY = "remote_config"

        @JvmField
        val instance = SessionManager()

        @JvmStatic
        fun getInstance(): SessionManager = instance
    }
}
