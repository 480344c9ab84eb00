/*
 * Shows a toolbar titled from a route request restored from the current ArgumentStore entry, whose
 * navigation button finishes the host activity. Looked-up views are cached by id, and the cache is
 * emptied when the view is destroyed.
 */
package app.browser.download.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.navigation.fragment.restoreValue
import app.startup.init.BaseBindingFragment
import app.core.task.TaskRegistry as ArgumentStore
import app.ui.binding3.ToolbarBinding
import app.util.crypto.decrypt2

class ToolbarFragment : BaseBindingFragment<ToolbarBinding>() {
    private val viewCache = mutableMapOf<Int, View>()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ToolbarBinding.inflate(inflater, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // When no request is restored, setup stops before the title and click listener are set.
        val rq = ArgumentStore.instance.current()
            .restoreValue(decrypt2(byteArrayOf(), 244))
                as Navigator.RouteRequest?
        rq ?: return
        // This runs before title is read, so anything it assigns to this fragment shows on the
        // toolbar.
        rq.applyGroupTo(this)
        binding.toolbar.title = title

        binding.toolbar.setNavigationOnClickListener {
            activity?.finish()
        }
    }
    @JvmField
    var title = ""

    override fun findViewCached(id: Int): View? {
        return viewCache.getOrPut(id) {
            // A miss returns null without storing an entry, so the lookup is retried on the next
            // call.
            view?.findViewById<View>(id) ?: return null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Emptying the cache drops views of the destroyed hierarchy, so a recreated view is never
        // served stale entries.
        clearViews()
    }

    override fun clearViews() {
        viewCache.clear()
    }
}
