package app.ui.list.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.config.remote.RemoteConfig

/** The debug page's model: the remote config it shows, whether it is shown, and when its state was last read. */
class PromoViewModel : ViewModel() {

    val shownLiveData = MutableLiveData<Boolean>()

    var refreshedAt: Long = 0L
        private set

    /** Takes the remote config that the session holds, then marks the page shown. */
    fun syncWithServer() {
        RemoteConfig.preload()
        shownLiveData.value = RemoteConfig.config != null
    }

    fun refreshState() {
        refreshedAt = System.currentTimeMillis()
    }
}
