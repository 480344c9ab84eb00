/*
 * Hosts a child screen: it reads three string arguments, shows the first as the toolbar title and
 * has the navigation button exit the hosting activity. It then asks the router for a child
 * fragment, passes the other two values to it, and adds it into the binding's container. The
 * arguments must be read before the router call, because the child receives them.
 */
package app.browser.download.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding3.FragmentHostBinding
import app.startup.init.BaseBindingFragment
import app.startup.init.BaseFragment
import app.startup.init.ViewCacheActivity
import app.router.api.core.launcher.RouteBuilder as Router
import app.util.text.crypto.cipher.StringCipher
import com.xfm.og.StringDecoder
import kotlin.jvm.JvmField

class RouteHostFragment : BaseBindingFragment<FragmentHostBinding>() {

    /**
     * These stay empty until onActivityCreated fills them from the arguments.
     */
    @JvmField
    var title: String = ""
    @JvmField
    var subtitle: String = ""
    @JvmField
    var url: String = ""

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentHostBinding.inflate(inflater, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // When arguments is null the safe call yields null, and toString turns that into the text
        // "null" rather than the empty default.
        title = arguments?.getString(StringDecoder.decode(byteArrayOf(), 73), "").toString()
        subtitle = arguments?.getString(StringCipher.decode(byteArrayOf(), 145), "").toString()
        url = arguments?.getString(StringDecoder.decode(byteArrayOf(), 61), "").toString()
        binding.toolbar.title = title
        // The safe cast means a tap does nothing unless the host is a ViewCacheActivity.
        binding.toolbar.setNavigationOnClickListener { (activity as? ViewCacheActivity)?.exit() }
        // Resolve the child fragment through the router and attach it to the container
        val group = Router.getInstance().build(StringDecoder.decode(byteArrayOf(), 130))
            .withString(StringDecoder.decode(byteArrayOf(), 128), subtitle)
            .withString(StringDecoder.decode(byteArrayOf(), 42), url)
            .navigation() as BaseFragment
        // The commit is scheduled, so the child is attached after this method returns.
        childFragmentManager.beginTransaction().apply {
            add(binding.container.id, group, StringDecoder.decode(byteArrayOf(), 146))
        }.commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
