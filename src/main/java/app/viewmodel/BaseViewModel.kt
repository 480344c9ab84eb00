package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.bindRxLifecycleTrigger
import app.lifecycle.binding.LifecycleDisposable
import app.model.UiEvent
import app.startup.init.AppHolder

/**
 * 基础 ViewModel
 *
 * 提供：
 * - [lifecycleDisposable] — 通过 bindRxLifecycleTrigger 与 ViewModel 绑定
 * - [getApplication] — 获取 Application
 */
abstract class BaseViewModel : ViewModel() {

    /** Loading and error events for the page ([app.model.BaseBindingFragment] shows them). */
    val uiEvent = MutableLiveData<UiEvent>()

    val lifecycleDisposable by lazy {
        LifecycleDisposable().also { disposable ->
            bindRxLifecycleTrigger(DisposableCloser(disposable))
        }
    }

    /**
     * 获取 Application
     */
    fun application(): Application = AppHolder.getApplication()

    /**
     * 获取当前App上下文
     * @param T : [android.content.Context] 的子类
     * @return T : 上下文
     */
    inline fun <reified T> getApplication(): T =
        application() as T
}
