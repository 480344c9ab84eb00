/*
 * A DialogFragment base that builds its content view by reflectively inflating the binding class
 * given as its type argument, then sizes and positions the dialog window through overridable
 * properties. The order is fixed: onCreate sets the no-title style, onCreateView inflates the
 * binding, and onViewCreated applies the non-cancelable settings and window layout, then marks the
 * view as created. A view-id cache backs findCachedView and is cleared in onDestroyView. A dismiss
 * callback fires once and is then dropped.
 */
package app.model

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.DialogInterface
import androidx.annotation.IdRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import app.ui.ColorCompat
import com.mxw.sjtdzt.R
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

abstract class BaseBindingDialogFragment<Binding : ViewDataBinding> : DialogFragment(), View.OnClickListener{

    /**
     * Every hook defaults to a no-op, and this class itself only calls onDismissed.
     */
    abstract class Callback2{
        open fun onShow(dialogFragment: BaseBindingDialogFragment<*>, vararg arg: Any){}
        open fun onHide(dialogFragment: BaseBindingDialogFragment<*>, vararg arg: Any){}
        open fun onDismissed(){}
        open fun onCreated(dialogFragment: BaseBindingDialogFragment<*>,vararg arg: Any){}
    }

    /**
     * Set to null after onDismissed runs, so a registered callback is notified of dismissal only
     * once.
     */
    var callback: Callback2? = null

    /**
     * Assigned in inflateBinding; reading it before onCreateView, or after inflation failed,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: Binding
    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    private val modal = true
    /**
     * True only from the end of onViewCreated until onDestroyView begins.
     */
    private var viewCreated = false
    open val isModal: Boolean
        get() = modal
    val isViewCreated: Boolean
        get() = viewCreated

    /**
     * Resolved on first access from applyWindowLayout, when the fragment is attached and a color
     * can be looked up.
     */
    private val backgroundColorDrawable: ColorDrawable by lazy {
        ColorDrawable(ColorCompat.getFragmentColor(this, R.color.qd3))
    }

    open val backgroundDrawable: Drawable
        get() = backgroundColorDrawable

    private val gravityValue = Gravity.CENTER
    open val gravity: Int
        get() = gravityValue

    open val layoutWidth: Int
        get() = ViewGroup.LayoutParams.WRAP_CONTENT

    // 定义高度=包裹内容
    open val layoutHeight: Int
        get() = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * Zero leaves the window's own animation style in place.
     */
    open val windowAnimations: Int = 0

    /**
     * Runs only when isModal is true; the key listener swallows Back even before cancelability is
     * checked.
     */
    private fun configureDialog() {
        this.dialog?.apply {
            setCancelable(false) // 按 Back 键不能取消掉
            setCanceledOnTouchOutside(false) // 触摸外部无法取消
            setOnKeyListener(BackKeyListener()) // 监听键盘事件
        }
    }

    private fun applyWindowLayout() {
        this.dialog?.window?.apply {
            setBackgroundDrawable(backgroundDrawable)
            // The attributes are edited and then assigned back, because the window applies layout
            // changes when its attributes are set.
            this.attributes
                .also {
                    it.gravity = gravity
                    it.width = layoutWidth
                    it.height = layoutHeight
                    if (windowAnimations != 0) {
                        it.windowAnimations = windowAnimations
                    }
                }.let {
                    this.attributes = it
                }
        }
    }

    // Inflates the binding class given as the generic type argument via its static inflate method
    @Suppress("UNCHECKED_CAST")
    private fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): View? {
        try {
            // Reads the runtime class's direct superclass, so the binding type must be the type
            // argument of the immediate parent; if it is not a ParameterizedType, the cast below
            // throws ClassCastException, which is not caught.
            val type = javaClass.genericSuperclass
                ?: throw NullPointerException(app.util.crypto.decrypt2(
                    byteArrayOf(),
                    73
                ))
            val paramType = type as ParameterizedType
            // Takes the first type argument and finds its declared method taking (LayoutInflater,
            // ViewGroup, boolean).
            val method: Method = (paramType.actualTypeArguments[0]
                ?: throw NullPointerException(
                    com.xfm.og.StringDecoder.decode(byteArrayOf(), 32)
                )
            ).let { it as Class<*> }
                .getDeclaredMethod(
                    com.xfm.og.StringDecoder.decode(byteArrayOf(), 251),
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.javaPrimitiveType
                )
            // A null receiver means a static call; attachToParent is false because the dialog
            // attaches the root itself.
            binding = (method.invoke(
                null,
                inflater, container, false
            ) ?: throw NullPointerException(
                com.xfm.og.StringDecoder.decode(byteArrayOf(), 85)
            )) as Binding
            // Ties binding observers to the view lifecycle, so they stop when the view is
            // destroyed.
            binding.lifecycleOwner = viewLifecycleOwner
            return binding.root
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
        // On a caught reflection failure the fragment has no content view and binding stays
        // uninitialized.
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Theme 0 keeps the default dialog theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflateBinding(inflater, container)

    override fun onDestroyView() {
        viewCreated = false
        super.onDestroyView()
        // Cleared after super so cached views from the destroyed hierarchy are never returned.
        clearViewCache()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.onDismissed()
        callback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isModal) {
            configureDialog()
        }
        applyWindowLayout()
        viewCreated = true
    }

    /**
     * The first call for an id searches the view and stores any match, and later calls return the
     * stored view. Returns null when there is no view or no match; misses are not stored, so the
     * search runs again next time.
     */
    open fun findCachedView(@IdRes id: Int): View? {
        var cached = viewCache[id]
        if (cached == null) {
            view?.findViewById<View>(id)?.let {
                cached = it
                viewCache[id] = it
            }
        }
        return cached
    }

    /**
     * Does nothing by default; subclasses override it to handle clicks on views that use this
     * fragment as their listener.
     */
    override fun onClick(view: View) {

    }

    open fun clearViewCache() {
        viewCache.clear()

    }

}
