/*
 * Fragment base that inflates a data binding in createView and sets this fragment as the binding's
 * lifecycle owner one frame after onActivityCreated. It unbinds the binding in onDestroyView.
 * onBindingReady runs right after the owner is set, so work that needs lifecycle-aware binding
 * should start there.
 */
package app.startup.init

import android.os.Bundle
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

abstract class BaseBindingFragment<T : ViewDataBinding> : BaseFragment() {

    /** ViewDataBinding 实例 */
    lateinit var binding: T

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindLifecycle()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing lifecycleOwner stops the binding from observing this fragment once its view is
        // gone.
        binding.apply {
            unbind()
            this.lifecycleOwner = null
        }
    }

    override fun onResume() {
        super.onResume()
        // 确保所有待处理的绑定操作都已完成
        binding.executePendingBindings()
    }

    /** binding 是否已初始化 */
    fun isBindingReady(): Boolean = this::binding.isInitialized

    open fun onBindingReady() {}

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun getLayoutRes(): Int = 0

    override fun setupViews() {}

    /**
     * The frame callback means onBindingReady never runs synchronously inside onActivityCreated,
     * only on a later frame.
     */
    private fun bindLifecycle() {
        // 使用 Choreographer 在下一帧绑定生命周期
        Choreographer.getInstance().postFrameCallback {
            binding.lifecycleOwner = this
            onBindingReady()
        }
    }

}
