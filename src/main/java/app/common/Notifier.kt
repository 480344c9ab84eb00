package app.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Tells its observers that the user confirmed a dialog. */
object Notifier {
    private val confirmed = MutableLiveData<Unit>()

    val events: LiveData<Unit> get() = confirmed

    fun post() {
        confirmed.postValue(Unit)
    }
}
