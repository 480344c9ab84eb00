/*
 * A data-binding fragment base that inflates layoutId into binding, lazily creates its view model,
 * and runs initViews, setupListeners and loadData once the view exists. It forwards pause and
 * resume to any FragmentVisibilityListener stored in resultRef and calls onFirstResume on the
 * first resume. When attached, it can set the host activity's status bar style. Views looked up by
 * id are cached until the view is destroyed.
 */
package app.base.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.binding.mapper.quaternary.WindowStyler
import app.base.arch.callback.visibility.FragmentVisibilityListener
import app.viewmodel.BaseViewModel
import app.startup.Logger2
import java.util.concurrent.atomic.AtomicReference

abstract class BaseBindingFragment<VB : ViewDataBinding, VM : BaseViewModel>(private val layoutId: Int) : Fragment() {
    val viewCache = mutableMapOf<Int, View>()
    /**
     * Any value may be stored here, but only a FragmentVisibilityListener receives the pause and
     * resume callbacks.
     */
    var resultRef = AtomicReference<Any>()
    private var initialized = false
    private var resumedOnce = false

    open fun getStatusBarDark(): Boolean? = null

    private fun applyStatusBarMode(context: Context) {
        // A null from getStatusBarDark leaves the bar style untouched; the style is applied only
        // when the context is an Activity that has a window.
        val dark = getStatusBarDark() ?: return
        (context as? Activity)?.window?.let { WindowStyler.setLightBars(it, dark) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        applyStatusBarMode(context)
    }

    open fun onFirstLoad() {}
    open fun onFirstResume() {}

    private fun initOnce() {
        if (initialized) return
        initialized = true
        onFirstLoad()
    }

    lateinit var binding: VB
    /**
     * Created on first access, so createViewModel must be able to run whenever viewModel is first
     * read.
     */
    val viewModel: VM by lazy { createViewModel() }
    abstract fun createViewModel(): VM

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        when (val result = resultRef.get()) {
            is FragmentVisibilityListener -> result.onPaused(this)
            else -> Unit
        }

        // onFirstLoad runs through initOnce only from here, when the host activity is finishing,
        // and at most once per instance.
        try {
            if (requireActivity().isFinishing) {
                initOnce()
            }
        } catch (ex: Exception) {
            Logger2.logVerbose(ex.toString())
        }
    }

    override fun onResume() {
        super.onResume()
        if (!resumedOnce) {
            onFirstResume()
            // The flag is set after the call, so if onFirstResume throws, it runs again on the
            // next resume.
            resumedOnce = true
        }

        when (val result = resultRef.get()) {
            is FragmentVisibilityListener -> result.onResumed(this)
            else -> Unit
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupListeners()
        loadData()
    }

    abstract fun initViews()

    open fun getCachedView(id: Int): View? = viewCache.getOrPut(id) {
        // A missing view or id returns null without being cached.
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
        clearViewCache()
    }

    open fun clearViewCache() {
        viewCache.clear()
    }
}
