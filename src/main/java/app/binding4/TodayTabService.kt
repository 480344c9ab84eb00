/*
 * Registers the today tab with the router under Typed and supplies its title string, two icons,
 * order 0 and type code 70001. When the tab is opened, createFragment asks FragmentHelper for the
 * fragment named by fragmentTag.
 */
package app.binding4

import android.app.Application
import androidx.fragment.app.Fragment
import app.binding.model2.Typed
import app.startup.FragmentHelper
import app.binding.util.ResourceHelper
import app.core.page.util.BaseRouteService
import app.entry.AppHelper
import app.util.crypto.StringDecryptKt
import com.didi.drouter.annotation.Service
import com.mckj.annotations.IAARouter
import com.mxw.sjtdzt.R
import com.xfm.og.StringDecoder

@Service(function = [Typed::class])
@IAARouter
internal class TodayTabService : BaseRouteService(0), Typed
{
    companion object
    {
        init
        {
            StringDecoder.decode(byteArrayOf(), 30)
        }
    }

    // Same value as getType, always 70001.
    val type3: Int
        get() = getType()

    override fun getTitle(): String = loadTitle()

    fun loadTitle() = ResourceHelper.getString(R.string.j8y)

    override fun getSelectedIcon(): Int = selectedIconRes

    val selectedIconRes: Int
        get() = R.drawable.wcd

    override fun getUnselectedIcon(): Int = unselectedIconRes

    val unselectedIconRes: Int
        get() = R.drawable.s7r

    override fun getOrder(): Int = 0

    val fragmentTag: String
        get() = StringDecryptKt.decrypt(byteArrayOf(), 85)

    override fun getType(): Int = 70001

    override fun createFragment(): Fragment
    {
        val context: Application = AppHelper.getContext()
        // If FragmentHelper returns null, a blank Fragment is used so the tab still has content.
        return FragmentHelper.createFragment(context, fragmentTag) ?: Fragment()
    }
}
