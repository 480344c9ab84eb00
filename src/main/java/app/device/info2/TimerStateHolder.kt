package app.device.info2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cache.kv.AppLogger

/** The session timer: whether the stored expiry time has passed, kept as a live flag. */
object TimerStateHolder {
    private const val EXPIRY_KEY = "timer_expiry"
    private val expired = MutableLiveData<Boolean>()

    /** A service that tells whether it is loading; none is registered by default. */
    interface LoadingService {
        fun getLoading(): LiveData<Boolean>
    }

    private var service: LoadingService? = null

    @JvmStatic
    fun getService(): LoadingService? = service

    @JvmStatic
    fun setService(service: LoadingService?) {
        this.service = service
    }

    @JvmStatic
    fun isExpiredNow(): Boolean {
        val expiry = AppLogger.instance.getString(EXPIRY_KEY).toLongOrNull() ?: 0L
        return System.currentTimeMillis() >= expiry
    }

    @JvmStatic
    fun getExpiredFlag(): LiveData<Boolean> = expired

    /** Publishes the expiry state now. */
    @JvmStatic
    fun registerListener() {
        expired.postValue(isExpiredNow())
    }
}
