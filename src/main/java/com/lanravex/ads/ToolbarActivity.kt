/*
 * Hosts fragments under a data-bound toolbar layout. onPrepare inflates the layout, makes the
 * window transparent and wires the toolbar's navigation button to back handling. The container
 * view's id is reported as the fragment container, and both setTitle overloads copy the title onto
 * the toolbar.
 */
package com.lanravex.ads

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.platform.ui.binding.ToolbarBinding
import app.feedback.report.WindowStyler
import com.mxw.sjtdzt.R
import com.welraren.init.FragmentHostActivity

class ToolbarActivity : FragmentHostActivity() {
    val viewCache5: MutableMap<Int, View> = mutableMapOf()

    override fun getContainerId(): Int {
        return binding.container.id;
    }

    /**
     * Assigned in onPrepare. Calling getContainerId or setTitle before then throws, because the
     * lateinit property is still uninitialized.
     */
    private lateinit var binding: ToolbarBinding;

    override fun onPrepare(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.app_toolbar_container);
        WindowStyler.applyTransparentWindow(window);
        binding.appBar.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        binding.appBar.toolbar.title = title;
    }

    override fun setTitle(titleId: Int) {
        super.setTitle(titleId)
        binding.appBar.toolbar.setTitle(titleId)
    }

    fun clearViewCache() {
        viewCache5.clear()
    }

    /**
     * Uses the same lookup-then-cache logic as DeepLinkActivity.findCachedView, backed by its own
     * map.
     */
    fun findCachedView(id: Int): View? {
        var view = viewCache5[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache5[id] = view
            }
        }
        return view
    }
}
