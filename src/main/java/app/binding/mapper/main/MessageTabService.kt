/*
 * Registers the message tab as a routed service with type 10088. Its title and icons come from
 * resources, and its fragment is built from a route name that is decrypted each time the route is
 * read.
 */
package app.binding.mapper.main

import androidx.fragment.app.Fragment
import app.binding.model2.Typed
import app.binding.util.ResourceHelper
import app.core.page.util.BaseRouteService
import app.entry.AppHelper
import app.startup.FragmentHelper
import app.util.crypto.decrypt2
import com.didi.drouter.annotation.Service
import com.mckj.annotations.IAARouter
import com.mxw.sjtdzt.R
import com.xfm.og.StringDecoder

@Service(function = [Typed::class])
@IAARouter
@Suppress("UNUSED")
class MessageTabService : BaseRouteService(0), Typed {
    @get:JvmName("tabTitle") private val title: String get() = ResourceHelper.getString(R.string.message_tab_title)
    private val iconRes: Int get() = R.drawable.message_tab_icon
    private val selectedIconRes: Int get() = R.drawable.message_tab_icon_selected
    /**
     * This route name is produced by decrypt2, while the home tab uses StringDecoder for its route
     * name.
     */
    private val routeName: String get() = decrypt2(byteArrayOf(), 105)

    override fun getType() = 10088

    /**
     * The tab type is the same as the service type, 10088.
     */
    override fun getTabType(): Int = getType()

    /**
     * A null result from the helper falls back to a blank Fragment.
     */
    override fun createFragment(): Fragment = FragmentHelper.createFragment(AppHelper.getContext(), routeName) ?: Fragment()

    override fun getTabTitle(): String = title

    /**
     * getTabFlag is not overridden here, so its value comes from the inherited definition.
     */
    override fun getTabIconRes(): Int = iconRes

    override fun getTabSelectedIconRes(): Int = selectedIconRes

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 58)
        }
    }
}
