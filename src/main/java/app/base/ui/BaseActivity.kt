/*
 * Base activity that styles the window before super.onCreate, inflates the data-binding layout
 * from layoutId, then runs onInit, onReady and onAfterCreate in that order. The view model is
 * built lazily by createViewModel on first access of viewModel. onResume and onPause forward to
 * lifecycleListener when it holds a FragmentVisibilityListener, and a pause while finishing
 * triggers release, which runs onRelease at most once. getResources may hand back resources whose
 * font scale is pinned to 1.0, depending on a config lookup.
 */
package app.base.ui

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.binding.config.ConfigHolder
import app.binding.config.ConfigRegistry
import app.binding.mapper.quaternary.WindowStyler
import app.base.arch.callback.visibility.FragmentVisibilityListener
import app.viewmodel.BaseViewModel
import java.util.concurrent.atomic.AtomicReference

/**
 * @Description activity基类
 */
abstract class BaseActivity<VB : ViewDataBinding, VM : BaseViewModel>(
    private val layoutId: Int
) : AppCompatActivity() {
    /**
     * Guard so that onRelease runs at most once, however many times release is called.
     */
    private var released = false

    // onResume/onPause时回调的监听对象
    var lifecycleListener: AtomicReference<Any> = AtomicReference()


    override fun getResources(): Resources {
        return getScaledResources()
    }

    // vm初始化创建
    protected val viewModel: VM by lazy {
        createViewModel()
    }

    fun release() {
        if (!released) {
            released = true
            onRelease()
        }
    }


    /*
     * status bar 文字与图标颜色
     */
    protected open fun isLightStatusBar(): Boolean? {
        // Null leaves the bar appearance untouched, since applyWindowTheme only acts on a non-null
        // value.
        return null //跟随系统颜色
    }

    fun applyWindowTheme(context: Context) {
        val isLight = isLightStatusBar()
        // Needs both a decided light/dark choice and an Activity context, because the window comes
        // from the Activity.
        if (isLight != null && context is Activity) {
            val window = context.window
            WindowStyler.setLightBars(window, isLight)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        lifecycle

        //设置全面屏
        val window = window
        // Immersive mode and bar colours are applied before super.onCreate and before the content
        // view is set.
        WindowStyler.applyImmersive(window)

        //设置window Theme
        applyWindowTheme(this)
        super.onCreate(savedInstanceState)
        //关联Binding
        setBinding(
            DataBindingUtil.setContentView(this, layoutId)
        )
        // 初始化view
        onInit(savedInstanceState)
        // Runs after onInit, so subclasses can rely on the views already being initialised.
        onReady()
        onAfterCreate()
    }

    override fun onPause() {
        super.onPause()
        val lifecycleListener = this.lifecycleListener.get()
        lifecycleListener?.let {
            if (it is FragmentVisibilityListener)
                it.onPaused(this)
        }
        // isFinishing is false when the activity is only going to the background, so release runs
        // only when it is really closing.
        if (isFinishing)
            release()
    }

    override fun onResume() {
        super.onResume()

        val lifecycleListener = this.lifecycleListener.get()
        lifecycleListener?.let {
            if (it is FragmentVisibilityListener)
                it.onResumed(this)
        }
    }

    private fun getScaledResources(): Resources {
        // The lookup yields a nullable Boolean; true or null keeps the normal resources, and only
        // an explicit false takes the scaled branch.
        return if (ConfigRegistry.lookup<Boolean>(ConfigHolder.instance.name) != false)
            super.getResources() else {
            val newCtx = createConfigurationContext(super.getResources().configuration)

            val res = newCtx.resources
            res.configuration.fontScale = 1.0f
            // With fontScale forced to 1.0, scaledDensity equals density, e.g. density 3.0 gives
            // scaledDensity 3.0, so sp sizes render like dp and ignore the user's font size
            // setting.
            res.displayMetrics.scaledDensity =
                res.displayMetrics.density * res.configuration.fontScale

            return res
        }
    }

    // 创建ViewModel Class
    protected abstract fun createViewModel(): VM


    protected fun setBinding(binding: VB) {}

    /**
     * 初始化view
     * bundle
     */
    abstract fun onInit(savedInstanceStateF: Bundle?)
    protected open fun onReady() {}
    protected open fun onAfterCreate() {}
    protected open fun onRelease() {}
}
