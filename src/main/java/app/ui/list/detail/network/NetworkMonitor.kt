package app.ui.list.detail.network

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.startup.init.AppHolder

/** The device's network as the debug page shows it: connected or not, and the state of the active network. */
@Suppress("DEPRECATION")
object NetworkMonitor {

    internal fun manager(): ConnectivityManager? =
        AppHolder.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    /** Whether the active network is connected, read now. */
    fun connected(): LiveData<Boolean> = MutableLiveData(manager()?.activeNetworkInfo?.isConnected == true)

    /** The state of the active network, or "NONE" when there is none. */
    fun status(): String = manager()?.activeNetworkInfo?.state?.name ?: "NONE"
}
