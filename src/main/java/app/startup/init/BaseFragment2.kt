/*
 * Base fragment that builds its content view once, from getLayoutRes or createView, and reuses it
 * when the view is created again. freshView records whether the latest onCreateView built a new
 * view. onViewCreated and onActivityCreated use it so that setupViews and restoreState run only
 * for a new view, while initState runs every time. Pause and resume are forwarded to an AdView
 * held in callbackRef, and each resume runs resumeTask, whose execute calls onResumed.
 * findViewCached lookups are memoized until onDestroyView.
 */
package app.startup.init

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.core.task.SingleRunTask
import app.util.crypto.Decrypter
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

abstract class BaseFragment2 : Fragment(), PageHost {

    inner class ResumeTask : SingleRunTask() {
        override fun execute() {
            onResumed()
        }
    }

    fun getViewScope(): CoroutineScope {
        // view is non-null only between onCreateView and onDestroyView, and viewLifecycleOwner
        // throws outside that window, so the fragment scope is used instead.
        return if (view != null) {
            viewLifecycleOwner.lifecycleScope
        } else {
            getFragmentScope()
        }
    }

    fun getFragmentScope(): CoroutineScope = lifecycleScope

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initState(savedInstanceState)
        // Runs after initState and only for a newly built view, so a reused view keeps its current
        // state.
        if (freshView) {
            restoreState(savedInstanceState)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Drop a stored entry before the fragment restores its state.
        savedInstanceState?.remove(Decrypter.decypt3(byteArrayOf(), 142))
        super.onCreate(savedInstanceState)
    }

    var contentView: View? = null

    var freshView = false
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Reuse the view kept from an earlier creation, detached from its old parent.
        contentView?.run {
            // False here makes onViewCreated and onActivityCreated skip their one-time setup for
            // the reused view.
            freshView = false
            ((parent as? ViewGroup))?.run {
                removeView(contentView)
            }
            return contentView
        }
        val layoutRes = getLayoutRes()
        // A positive id is inflated without attaching to container; zero or a negative id falls
        // back to createView, whose default returns null.
        if (layoutRes > 0) {
            contentView = inflater.inflate(layoutRes, container, false)
        } else {
            contentView = createView(inflater, container)
        }
        freshView = true
        return contentView
    }

    open fun createView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return null
    }

    open fun restoreState(savedInstanceState: Bundle?) {

    }

    open fun initState(savedInstanceState: Bundle?) {

    }

    override fun onPause() {
        super.onPause()
        (callbackRef.get() as? AdView)?.onFragmentPaused(this)
    }

    override fun onResume() {
        super.onResume()
        (callbackRef.get() as? AdView)?.onFragmentResumed(this)
        resumeTask.run()
    }

    /**
     * Can hold any object, but only an AdView receives the pause and resume calls; anything else
     * is ignored.
     */
    var callbackRef = AtomicReference<Any>()

    abstract fun getLayoutRes(): Int
    abstract fun setupViews()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called on every view creation, reused or new, before setupViews runs for a new view.
        onFreshViewChanged(freshView)
        if (freshView) {
            setupViews()
        }
    }

    open fun onFreshViewChanged(freshView: Boolean) {}

    override fun getPageName(): String {
        return ""
    }

    val views = mutableMapOf<Int, View>()

    val resumeTask = ResumeTask()

    open fun findViewCached(id: Int): View? {
        var view = views.get(id)
        if (view == null) {
            view = getView()?.findViewById(id)
            if (view != null) {
                views.put(id, view)
            }
        }
        return view
    }

    open fun onResumed() {

    }


    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    open fun clearViews() {
        views.clear()
    }
}
