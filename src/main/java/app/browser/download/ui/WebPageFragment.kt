/*
 * Displays a web page: onActivityCreated restores a route request from the current task, copies
 * its values into this fragment's fields, looks up a helper provider by route and configures the
 * WebView through an activity-scoped view model before loading url. Back presses go first to the
 * view model. If it does not consume them, the callback disables itself and exits the activity. On
 * API 23 and later, scrolling far enough hands url to a page state once. The WebView is stopped
 * and destroyed along with the view.
 */
package app.browser.download.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import app.ui.binding3.WebFragmentBinding
import app.databinding.mapper6.Router
import app.browser.download.ui.state.WebPageState
import app.databinding.mapper.extra.DebugLog
import app.startup.init.BaseBindingFragment
import app.startup.init.ViewCacheActivity
import app.navigation.fragment.restoreValue
import app.core.task.TaskRegistry
import app.router.api.core.launcher.RouteBuilder
import app.util.crypto.codec.text.decrypt2
import com.xfm.og.StringDecoder
import kotlinx.coroutines.launch
import me.jessyan.autosize.utils.ScreenUtils
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Shows a page in a WebView; the helper created by [host] sets the WebView up.
 */
class WebPageFragment : BaseBindingFragment<WebFragmentBinding>() {

    /**
     * Replaced in onActivityCreated when the route lookup returns a provider; otherwise keeps any
     * value set earlier.
     */
    var host: WebHelperProvider? = null

    @JvmField
    var useCache = false

    @JvmField
    var url = ""

    @JvmField
    var pageTitle = ""

    @JvmField
    var pageKey: String = StringDecoder.decode(byteArrayOf(), 89)

    /**
     * Set once the scroll threshold is crossed, so the page state is written only one time per
     * fragment instance.
     */
    private val scrollTriggered = AtomicBoolean(false)

    /**
     * Scoped to the activity, so fragments of the same activity share one WebViewModel.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(WebViewModel::class.java)
    }

    private val viewModel: WebViewModel by viewModelLazy

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): WebFragmentBinding {
        return WebFragmentBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without a stored request the method returns here and nothing is loaded.
        val request = restoreValue(
            TaskRegistry.currentTask(),
            decrypt2(byteArrayOf(), 235)
        ) as Navigator.RouteRequest? ?: return
        request.exportTo(this)

        val bridge = RouteBuilder.builder()
            .route(StringDecoder.decode(byteArrayOf(), 126))
            .navigation() as? WebHelperProvider
        if (bridge != null) host = bridge

        binding.viewModel = viewModel
        if (pageKey.isEmpty()) pageKey = StringDecoder.decode(byteArrayOf(), 75)

        // The helper is created after pageKey is settled because it is keyed by it; it is null
        // when no host exists.
        val webHelper = host?.createWebHelper(pageKey)
        viewModel.configureWebView(binding.webView, pageTitle, webHelper, useCache)
        // attach runs after configureWebView, so the helper works with the already configured
        // WebView.
        webHelper?.attach(requireActivity(), requireActivity(), binding.webView)

        viewModel.postUrl(url)
        binding.reloadButton.setOnClickListener { onReloadClick(it) }
        binding.webView.loadUrl(url)
        registerScrollListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Exceptions from stopping or destroying the WebView are swallowed so teardown continues.
        try {
            binding.webView.stopLoading()
            binding.webView.destroy()
        } catch (_: Exception) {}
    }

    private fun onReloadClick(view: View) {
        viewModel.loadInitialUrl(binding.webView)
    }

    private fun onScrollChanged(
        view: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Once scrolled past two thirds of the screen height, hand the url to the page state a single time
        if (!scrollTriggered.get() && scrollY >= ScreenUtils.getScreenSize(activity)[1] * 2 / 3) {
            (Router.resolveRoute(StringDecoder.decode(byteArrayOf(), 42)) as WebPageState?)?.url = url
            scrollTriggered.set(true)
        }
    }

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!viewModel.handleBackPress(binding.webView)) {
                // Disabling first lets later back presses fall through to other callbacks while
                // the exit coroutine runs.
                isEnabled = false
                DebugLog.AppLog2.logRaw(StringDecoder.decode(byteArrayOf(), 25))
                (activity as? ViewCacheActivity)?.apply {
                    getCoroutineScope().launch { exit() }
                }
            }
        }
    }

    private fun registerScrollListener() {
        // View.setOnScrollChangeListener exists from API 23, so older devices never trigger the
        // scroll handler.
        if (Build.VERSION.SDK_INT >= 23) {
            binding.webView.setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
                onScrollChanged(view, scrollX, scrollY, oldScrollX, oldScrollY)
            }
        }
    }
}
