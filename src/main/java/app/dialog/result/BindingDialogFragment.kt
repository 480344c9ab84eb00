/*
 * Base dialog fragment that inflates a data-binding layout, builds its own AppCompatDialog whose
 * window is styled and sized from overridable properties, and sends results through a lazily
 * created DialogResult. onCreate sets a no-title style, onCreateDialog builds BindingDialog,
 * createView stores the binding and returns its root, and onActivityCreated defers the lifecycle
 * owner and onBindingReady to the next frame. The inner dialog reads backgroundDrawable,
 * computeWidth, widthRatio, layoutHeight, elevation and gravity while its window is set up, so
 * subclasses must have these ready before the dialog is created. onDestroyView unbinds the binding
 * and empties viewCache.
 */
package app.dialog.result

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.startup.init.BaseDialogFragment
import app.startup.init.DisplayDimens
import app.ui.util.drawable.RoundedBackgroundDrawable
import app.ui.toast.DensityUtil as DimenUtils
import io.reactivex.rxjava3.core.Observable
import kotlin.math.roundToInt

/**
 * DataBinding 对话框基类
 *
 * <p>功能：
 * <ul>
 *     <li>延迟初始化背景 Drawable</li>
 *     <li>View 缓存机制</li>
 *     <li>动态宽度计算</li>
 * </ul>
 *
 */
abstract class BindingDialogFragment<T : Any> : BaseDialogFragment() {

    private var binding: ViewDataBinding? = null
    /**
     * Created on first use by getOrCreateDataSource and then reused, so updateData and observeData
     * work on the same instance.
     */
    private var dataSource: DialogResult<T>? = null

    /**
     * Maps view IDs to views found under the fragment's root; it is cleared in onDestroyView so it
     * does not keep views of a destroyed hierarchy.
     */
    val viewCache = mutableMapOf<Int, View>()


    /**
     * Built on first access; if no context is attached yet, the let block is skipped and the
     * corner radius is not set.
     */
    open val backgroundDrawable: Drawable by lazy {
        RoundedBackgroundDrawable(context, Color.WHITE).apply {
            context?.let { ctx ->
                cornerRadius = DimenUtils.dpToPx(ctx, 8f).toFloat()
            }
        }
    }
    
    /**
     * Divisor for the height: when positive, height is width divided by it, e.g. width 900 and
     * ratio 1.5 give height 600; zero leaves layoutHeight in effect.
     */
    var widthRatio = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BindingDialog(requireContext(), theme)
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = createBinding(inflater, container)
        return binding?.root
    }

    /**
     * A negative value leaves the window's elevation untouched.
     */
    open val elevation: Int = -1

    /**
     * Passed directly as the window height when widthRatio is not used; -2 equals
     * ViewGroup.LayoutParams.WRAP_CONTENT.
     */
    open val layoutHeight: Int = -2

    /**
     * Zero leaves the window's gravity as the theme sets it.
     */
    open val gravity: Int
        get() = 0

    // 可根据需求重写以定制绑定布局
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding?

    // 可根据需求重写以定制数据源
    abstract fun createDataSource(): DialogResult<T>

    open fun onBindingReady() {
        // 自定义的业务逻辑
    }

    open fun onWindowReady(window: Window) {
        // 自定义的业务逻辑
    }

    /**
     * 延迟数据绑定
     *
     * <p>在下一帧设置绑定的生命周期所有者，并回调 [onBindingReady]
     */
    fun scheduleBind() {
        // Deferring to the next frame lets the current layout pass finish before the binding
        // starts observing and onBindingReady runs.
        Choreographer.getInstance().postFrameCallback { _ ->
            // 在下一帧绘制时绑定
            binding?.let { safeBinding ->
                safeBinding.lifecycleOwner = this@BindingDialogFragment
            }
            onBindingReady()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        scheduleBind()

    }

    /**
     * Unlike onDestroyView, this also drops the reference, so later calls find no binding to
     * touch.
     */
    fun unbindBinding() {
        binding?.apply {
            unbind()
            lifecycleOwner = null
        }
        binding = null
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The binding reference is kept here; only unbindBinding sets it to null.
        binding?.apply {
            unbind()
            lifecycleOwner = null
        }
        clearViews()
    }


    /**
     * 使用缓存的 [findViewById] 方法
     *
     * @param viewId view ID
     * @return View 对象，如果未找到则返回 null
     */
    override fun findViewCached(viewId: Int): View? {
        // Misses are not cached, so a lookup that finds nothing is retried on the next call; with
        // no fragment view it returns null.
        var cached = viewCache[viewId]
        if (cached == null) {
            cached = view?.findViewById(viewId) ?: return null
            viewCache[viewId] = cached
        }
        return cached
    }

    /**
     * 清除 View 缓存
     */
    override fun clearViews() {
        viewCache.clear()
    }

    /**
     * 计算对话框宽度
     *
     * @return 宽度像素值
     */
    open fun computeWidth(): Int {
        // Subtracts DimenUtils.dpToPx of 72 from the screen width, or a plain 72 when no context
        // is attached.
        return DisplayDimens.screenWidth - (context?.let { DimenUtils.dpToPx(it, 72f) } ?: 72)
    }

    private fun getOrCreateDataSource(): DialogResult<T>? {
        if (dataSource == null) {
            dataSource = createDataSource()
        }
        return dataSource
    }

    open fun updateData(result: T) {
        // Creates the data source on demand, so emitting before observeData still goes to the
        // instance observeData will use.
        getOrCreateDataSource()?.emit(result)
    }

    fun observeData(fragmentManager: FragmentManager, tag: String?): Observable<T> {
        // The non-null assertion holds because getOrCreateDataSource assigns the non-null result
        // of createDataSource before returning.
        return getOrCreateDataSource()!!.showDialog(fragmentManager, tag, this)
    }

    /**
     * 对话框实现类
     */
    inner class BindingDialog(context: Context, theme: Int) : AppCompatDialog(context, theme) {

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Runs once per dialog creation, so later changes to width, ratio, elevation or
            // gravity do not reach an already created window.
            window?.apply {
                setBackgroundDrawable(backgroundDrawable)
                val width = computeWidth()
                setLayout(
                    width,
                    if (widthRatio > 0 && width > 0) {
                        (width / widthRatio).roundToInt()
                    } else {
                        layoutHeight
                    }
                )
                // Clips window content to the background's outline so children follow the rounded
                // corners.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    setClipToOutline(true)
                }
                if (this@BindingDialogFragment.elevation >= 0) {
                    decorView.elevation = this@BindingDialogFragment.elevation.toFloat()
                }
                if (gravity != 0) {
                    setGravity(gravity)
                }
                // Called last so subclass changes override the settings made above.
                onWindowReady(this)
            }
        }

        override fun onStart() {
            super.onStart()
            window?.apply {
                // Clears the decor view's padding on start so the content fills the size set in
                // onCreate.
                decorView?.setPadding(0, 0, 0, 0)
            }
        }
    }

}
