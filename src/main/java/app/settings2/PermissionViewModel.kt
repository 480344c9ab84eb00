/*
 * Checks, requests and records one runtime permission and exposes its granted state through
 * LiveData. requestPermission asks through PermissionRequester on a FragmentActivity and reports
 * the outcome to the caller's Consumer, saving a flag to the key-value store only on grant.
 * refreshGrantedState posts a fresh check unless the LiveData already holds true.
 */
package app.settings2

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.binding.listener.impl.core.KvFacade
import app.viewmodel.BaseViewModel
import app.util.crypto.decrypt2
import com.xfm.og.StringDecoder
import io.reactivex.rxjava3.functions.Consumer
import app.permissions.PermissionRequester

/**
 * 权限管理 ViewModel，负责权限的检查、请求和状态保存。
 */
class PermissionViewModel : BaseViewModel() {

    companion object {
        init {
            // The decode runs once, when the companion object is initialised, and its result is
            // discarded.
            StringDecoder.decode(byteArrayOf(), 70)
        }
    }

    val levelLiveData = MutableLiveData<Int>()

    /** 权限已授予状态 LiveData。 */
    val grantedLiveData = MutableLiveData<Boolean>(null)

    /** 检查权限是否已授予。 */
    fun hasPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            StringDecoder.decode(byteArrayOf(), 159)
        ) == PackageManager.PERMISSION_GRANTED
    }

    /** 将标志写入键值存储。 */
    fun saveFlag(granted: Boolean) {
        KvFacade.getInstance().onStateChanged(StringDecoder.decode(byteArrayOf(), 48), granted)
    }

    /** 请求权限，结果通过 onFinish 回调；授予时同时写入标志。 */
    @SuppressLint("CheckResult")
    fun requestPermission(context: Context, onFinish: Consumer<Boolean>) {
        // The cast throws if the context is not a FragmentActivity.
        val activity = context as FragmentActivity
        PermissionRequester.with(activity)
            .request(decrypt2(byteArrayOf(), 219))
            .subscribe(
                { granted: Boolean ->
                    if (granted) {
                        saveFlag(true)
                        onFinish.accept(true)
                    } else {
                        // Both a denial and an error in the stream report false, and neither
                        // writes the flag.
                        onFinish.accept(false)
                    }
                },
                { throwable: Throwable ->
                    onFinish.accept(false)
                }
            )
    }

    /** 刷新 LiveData 中的权限授予状态。 */
    fun refreshGrantedState(context: Context) {
        // A stored true skips the check; null or false leads to a new check.
        if (grantedLiveData.value == true) {
            return
        }
        // postValue may be called off the main thread; observers receive the value later on the
        // main thread.
        grantedLiveData.postValue(hasPermission(context))
    }


}
