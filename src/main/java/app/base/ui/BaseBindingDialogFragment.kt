/*
 * A data-binding dialog fragment that reports an Int result through a DialogResultSource.
 * showForResult() shows the dialog and returns the Observable, while setResult() and
 * finishWithResult() push values into it. The dialog is built as a ConfiguredDialog, whose window
 * is styled from the overridable gravity, width, height and decorFitting values before
 * onConfigureWindow runs. The binding is inflated in onCreateView and unbound in onDestroy, and
 * looked-up views are cached per id until the view is destroyed.
 */
package app.base.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.binding.mapper.quaternary.WindowStyler
import app.base.arch.callback.dialog.DialogResultSource
import app.base.arch.callback.dialog.IntegerDialogResult
import io.reactivex.rxjava3.core.Observable

open class BaseBindingDialogFragment<B : ViewDataBinding>(private val layoutId: Int) : AppCompatDialogFragment() {
    private var resultHolder: DialogResultSource<Int>? = null

    /**
     * Creates the holder on first use only, so showForResult and setResult share one instance.
     */
    private fun getResultHolder(): DialogResultSource<Int>? {
        if (resultHolder == null) {
            resultHolder = createResultHolder()
        }
        return resultHolder
    }

    /**
     * Creates an [IntegerDialogResult] bound to this fragment by default.
     */
    open fun createResultHolder(): DialogResultSource<Int> = IntegerDialogResult(this)

    open var cancelableOnTouch = false

    open val gravity: Int
        get() = Gravity.NO_GRAVITY

    open val width = ViewGroup.LayoutParams.MATCH_PARENT

    open val height = ViewGroup.LayoutParams.MATCH_PARENT

    open val decorFitting = false

    fun showForResult(fm: FragmentManager, tag: String?): Observable<Int> =
        getResultHolder()!!.show(fm, tag, this)

    open fun setResult(result: Int) {
        getResultHolder()?.emit(result)
    }

    fun finishWithResult(result: Int) {
        // Emits first so the value reaches the subscriber while the stream is still open, then
        // dismisses; with the default holder, the stream completes once this fragment reaches
        // ON_DESTROY.
        setResult(result)
        dismissAllowingStateLoss()
    }

    lateinit var binding: B

    open fun onConfigureWindow(window: Window) = Unit
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = context
        // Without a context, falls back to the standard dialog, which skips all of the window
        // styling in ConfiguredDialog.
        return if (context != null) {
            ConfiguredDialog(context, theme).apply {
                setCanceledOnTouchOutside(cancelableOnTouch)
                setCancelable(false)
                // Back-press cancellation is turned off on both the dialog and the fragment,
                // because DialogFragment applies its own cancelable flag to the dialog.
                this@BaseBindingDialogFragment.isCancelable = false
            }
        } else {
            super.onCreateDialog(savedInstanceState)
        }
    }

    inner class ConfiguredDialog(context: Context, themeResId: Int) : AppCompatDialog(context, themeResId) {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val dialogWindow = window ?: return

            dialogWindow.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // width and height default to MATCH_PARENT, so the dialog fills the screen unless
                // a subclass overrides them.
                setLayout(width, height)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    setClipToOutline(true)
                }
                // NO_GRAVITY means the window keeps its default gravity.
                if (gravity != Gravity.NO_GRAVITY) {
                    setGravity(gravity)
                }

                if (!decorFitting) {
                    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                }
            }
            // Runs last so subclass changes override the defaults set above.
            onConfigureWindow(dialogWindow)
        }

        override fun onStart() {
            super.onStart()
            window?.let {
                WindowStyler.applyFullscreen(it)
                // Removes the decor view's padding so the content reaches the window edges.
                it.decorView.setPadding(0, 0, 0, 0)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Release the binding together with the fragment
        binding.unbind()
        // Clearing the owner stops the binding from observing this fragment's lifecycle after
        // destruction.
        binding.lifecycleOwner = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Here data loading runs before listeners are set up, the reverse of the order in
        // BaseBindingFragment.
        loadData()

        setupListeners()
    }

    val viewCache = mutableMapOf<Int, View>()

    open fun getCachedView(id: Int): View? = viewCache.getOrPut(id) {
        // The non-local return skips getOrPut's insert, so a missing view or id yields null
        // without caching, and the lookup is tried again next time.
        view?.findViewById<View>(id) ?: return null
    }

    open fun setupListeners() {
        // Override if needed
    }

    open fun loadData() {
        // Override if needed
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy, so they are dropped to avoid returning
        // stale views once the view is recreated.
        clearViewCache()
    }

    open fun clearViewCache() {
        viewCache.clear()
    }
}
