/*
 * Activity base that hands out untilDestroy transformers backed by one lazily created
 * LifecycleDisposable. After the framework writes saved state, it passes the bundle to
 * ExposeXApp.removeSaveInstance.
 */
package app.startup.init

import android.os.Bundle
import androidx.fragment.app.ExposeXApp
import app.lifecycle.binding.LifecycleDisposable
import app.startup.lifecycle.owner.UntilDestroyOwner

/**
 * Activity 扩展，提供生命周期绑定帮助类
 */
abstract class ViewCacheActivity : BaseActivity(), UntilDestroyOwner {

    /** 生命周期绑定帮助类(懒加载) */
    private val helper by lazy { LifecycleDisposable(this) }

    override fun <T : Any> untilDestroy(): LifecycleDisposable.UntilTransformer<T> = helper.untilDisposed()

    /** 保存实例状态后交由 [ExposeXApp] 移除其中的数据 */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        ExposeXApp.removeSaveInstance(outState)
    }

}
