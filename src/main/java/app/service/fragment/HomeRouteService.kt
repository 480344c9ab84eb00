/*
 * Describes one page tab and registers it with DRouter under the Typed interface. The tab has type
 * id 12010, order 0, a title from resources and normal and selected icons. Its fragment is built
 * by passing the decoded route key to FragmentHelper.createFragment.
 */
package app.service.fragment

import androidx.fragment.app.Fragment
import app.binding.model2.Typed
import app.core.page.util.BaseRouteService
import app.binding.util.ResourceHelper
import app.entry.AppHelper
import app.startup.FragmentHelper
import app.util.crypto.decrypt2
import com.didi.drouter.annotation.Service
import com.mckj.annotations.IAARouter
import com.mxw.sjtdzt.R
import com.xfm.og.StringDecoder

/**
 * 按路由键提供页面 Fragment 的路由服务
 */
@Service(function = [Typed::class])
@IAARouter
class HomeRouteService : BaseRouteService(0), Typed {

    /**
     * Delegates to getType, so both ids stay 12010 and change together.
     */
    override fun getTypeId(): Int {
        return getType()
    }

    override fun getType(): Int {
        return 12010
    }

    override fun getTitle(): String {
        return titleText()
    }

    fun titleText(): String {
        return ResourceHelper.getString(R.string.o5x)
    }

    /**
     * Decoded again on every call; createFragment uses it to pick the page.
     */
    fun getRouteKey(): String {
        return StringDecoder.decode(byteArrayOf(), 112)
    }

    override fun getOrder(): Int {
        return 0
    }

    override fun getIcon(): Int {
        return iconRes()
    }

    fun iconRes(): Int {
        return R.drawable.c8j
    }

    override fun getSelectedIcon(): Int {
        return selectedIconRes()
    }

    fun selectedIconRes(): Int {
        return R.drawable.xms
    }

    /**
     * Falls back to an empty Fragment when the helper returns null, so callers never get null, but
     * the fallback shows no content.
     */
    override fun createFragment(): Fragment {
        val fragment = FragmentHelper.createFragment(AppHelper.getContext(), getRouteKey())
        return fragment ?: Fragment()
    }

    companion object {
        init {
            decrypt2(byteArrayOf(), 176)
        }
    }
}
