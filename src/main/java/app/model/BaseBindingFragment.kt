/*
 * Base fragment that builds its data binding and view model by reflection from its two type
 * arguments, and loads data at most once per created view. onCreateView inflates the binding,
 * onViewCreated gets the view model and observes its uiEvent stream, and a frame callback posted
 * from onActivityCreated sets the lifecycle owner before onBindingReady runs. Three flags, set by
 * setUserVisibleHint, onHiddenChanged and onResume, gate loadData through tryLoadData.
 * onDestroyView clears those flags so a recreated view loads again.
 */
package app.model

import android.os.Bundle
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.BaseViewModel
import com.gyf.immersionbar.ImmersionBar
import app.ui.immersion.BaseImmersionFragment
import app.ui.widget.IntegrityBannerView
import app.util.crypto.StringDecrypt
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

abstract class BaseBindingFragment<T : ViewDataBinding, VM : BaseViewModel> : BaseImmersionFragment() {

    lateinit var binding: T
    lateinit var viewModel: VM
    private var loadingDialog: IntegrityBannerView? = null

    private var dataLoaded = false
    private var isVisibleToUser = false
    private var hintReceived = false
    private var resumed = false

    open fun onBindingReady() {}
    open fun isCacheEnabled(): Boolean = false
    open fun onLoadError(msg: String) {}

    // Creates the binding by reflection from the class given as first type argument.
    private fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): View? {
        // Reads the type arguments of the direct superclass, so this only works for a class that
        // extends BaseBindingFragment with concrete type arguments.
        val type = javaClass.genericSuperclass as ParameterizedType
        try {
            val clazz = type.actualTypeArguments[0]
            // Invokes the static method whose name StringDecrypt returns, with signature
            // (LayoutInflater, ViewGroup, boolean) and attach false; the fragment manager attaches
            // the returned root.
            binding = (clazz as Class<T>).getDeclaredMethod(StringDecrypt.decrypt(ByteArray(0), 242), LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, container, false) as T
            return binding.root
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
        // On any reflection failure binding stays unassigned and the fragment gets no view.
        return null
    }

    private fun registerFrameCallback() {
        // Runs on the next frame, after onViewCreated has assigned viewModel.
        Choreographer.getInstance().postFrameCallback { _: Long ->
            binding.lifecycleOwner = this
            onBindingReady()
        }
    }

    private fun tryLoadData() {
        // Loads only when the fragment is visible and resumed and has not loaded since its view
        // was created. For example, setUserVisibleHint(true) before onResume does nothing until
        // onResume sets resumed.
        if (!dataLoaded && isVisibleToUser && resumed) {
            loadData()
            dataLoaded = true
        }
    }

    private fun observeViewModel() {
        viewModel.uiEvent.observe(viewLifecycleOwner) { event ->
            when (event) {
                EmptyMarkerOne.INSTANCE -> refreshLoading()
                EmptyMarkerTwo.INSTANCE -> dismissLoading()
                is NamedValue -> {
                    dismissLoading()
                    event.value?.let { onLoadError(it) }
                }
                else -> Unit
            }
        }
    }

    override fun isImmersionEnabled(): Boolean = false

    override fun lazyLoad() {
        ImmersionBar.with(this).apply {
            statusBarDarkFont(useDarkStatusBarFont())
            keyboardEnable(true)
            init()
        }
    }

    open fun useDarkStatusBarFont(): Boolean = false

    open fun loadData() {}

    open fun onVisibleChanged() {}

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
        hintReceived = true
        tryLoadData()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        registerFrameCallback()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateBinding(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        try {
            val type = javaClass.genericSuperclass as ParameterizedType
            // The second type argument names the view model class. A failure is only printed,
            // leaving viewModel unset and uiEvent unobserved.
            viewModel = ViewModelProvider(this).get(type.actualTypeArguments[1] as Class<VM>)
            observeViewModel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isVisibleToUser = !hidden
        tryLoadData()
    }

    override fun onResume() {
        super.onResume()
        binding.executePendingBindings()
        resumed = true
        // With no visibility hint received, the hidden state decides visibility, so a fragment
        // that is not paged still loads on its first resume.
        if (!hintReceived) {
            isVisibleToUser = !isHidden
        }
        tryLoadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.unbind()
        binding.lifecycleOwner = null
        // Resetting these lets the next view load its data again.
        dataLoaded = false
        isVisibleToUser = false
        hintReceived = false
        resumed = false
    }

    /**
     * Leaves the banner locked after showing msg; dismissLoading unlocks it before hiding.
     */
    fun refreshLoading(msg: String? = StringDecrypt.decrypt(ByteArray(0), 139)) {
        loadingDialog?.locked = false
        showLoading(msg)
        loadingDialog?.locked = true
    }

    fun dismissLoading() {
        loadingDialog?.locked = false
        hideLoading()
    }

    fun showLoading(s: String? = StringDecrypt.decrypt(ByteArray(0), 55)) {
        // One banner is created per fragment on first use and reused after that.
        if (loadingDialog == null) {
            loadingDialog = IntegrityBannerView(requireActivity())
        }
        loadingDialog!!.showText(s)
    }

    fun hideLoading() {
        loadingDialog?.hide()
    }
}
