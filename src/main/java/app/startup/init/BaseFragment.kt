/*
 * Fragment base that hands out untilDestroy transformers from one lazily created
 * LifecycleDisposable. withActivity runs a block only when the host activity has the expected
 * type.
 */
package app.startup.init

import app.lifecycle.binding.LifecycleDisposable
import app.startup.lifecycle.owner.UntilDestroyOwner

abstract class BaseFragment : BaseFragment2(), UntilDestroyOwner {

    /** 生命周期绑定帮助类(懒加载) */
    private val helper by lazy { LifecycleDisposable(this) }

    override fun <T : Any> untilDestroy(): LifecycleDisposable.UntilTransformer<T> = helper.untilDisposed()

    /**
     * 带有类型检查的 [Activity] 获取
     *
     * 如果 [Activity] 不存在或不是期望的类型，则返回空
     */
    inline fun <reified T> withActivity(block: (T) -> Unit): T? = (activity as? T)?.also(block)

}
