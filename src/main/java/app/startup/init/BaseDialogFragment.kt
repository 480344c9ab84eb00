/*
 * Base dialog fragment that keeps its root view and hands it back on later onCreateView calls,
 * after detaching it from any old parent. Subclasses build the view in createView. findViewCached
 * memoizes findViewById lookups in views, and onDestroyView empties that map. The show overloads
 * forward to the superclass only while the fragment is not added, so a repeated show does nothing.
 * untilDestroy hands out transformers from a LifecycleDisposable that is built lazily from this
 * fragment.
 */
package app.startup.init

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import app.startup.lifecycle.owner.UntilDestroyOwner
import app.lifecycle.binding.LifecycleDisposable
import app.ui.util.removeFromParent
import kotlinx.coroutines.CoroutineScope

abstract class BaseDialogFragment : AppCompatDialogFragment(), UntilDestroyOwner, PageHost {

    private val presenterLazy = lazy {
        LifecycleDisposable(this)
    }
    private val presenter by presenterLazy

    override fun <T : Any> untilDestroy(): LifecycleDisposable.UntilTransformer<T> {
        return presenter.untilDisposed()
    }

    var rootView: View? = null

    inline fun <reified A> withActivity(func: (activity: A) -> Unit) {
        (activity as? A)?.let(func)
    }

    fun getLifecycleScope(): CoroutineScope = lifecycleScope

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Reuse the view kept from an earlier creation, detached from its old parent.
        val cachedView = rootView
        if (cachedView != null) {
            cachedView.removeFromParent()
            return cachedView
        }
        // createView runs only when no view is cached; a null result is stored too, so createView
        // is tried again on the next call.
        rootView = createView(inflater, container, savedInstanceState)
        return rootView
    }

    abstract fun createView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View?


    fun getActivityScope(): CoroutineScope? {
        return ((activity as? ViewCacheActivity))?.getCoroutineScope()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (!isAdded) {
            super.show(manager, tag)
        }
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        if (!isAdded) {
            super.showNow(manager, tag)
        }
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        // When already added, 0 is returned in place of a back stack id and this method does not
        // commit the transaction.
        return if (!isAdded) {
            super.show(transaction, tag)
        } else 0
    }

    override fun getPageName(): String {
        return ""
    }

    val views = mutableMapOf<Int, View>()

    open fun findViewCached(id: Int): View? {
        var view = views.get(id)
        // Only non-null hits are cached, so an id absent from the current view is searched again
        // on every call.
        if (view == null) {
            view = getView()?.findViewById(id)
            if (view != null) {
                views.put(id, view)
            }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    open fun clearViews() {
        views.clear()
    }

    var loaded = false
}
