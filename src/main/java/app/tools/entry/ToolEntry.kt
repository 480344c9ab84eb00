/*
 * Registers a tool module as a routed Typed service. It reports a display name taken from a string
 * resource, type 11001 (which is also returned as its category), normal and selected icon
 * drawables, and sort order 0. When the module's page is needed, createFragment looks up a
 * fragment by the module's route key.
 */
package app.tools.entry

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

/**
 * 工具模块入口
 */
@Service(function = [Typed::class])
@IAARouter
class ToolEntry : BaseRouteService(0), Typed {

    /**
     * 获取模块名称
     */
    override fun getName(): String = getDisplayName()

    /**
     * 获取模块分类（与模块类型相同）
     */
    override fun getCategory(): Int = getType()

    /**
     * 获取模块显示名称
     */
    fun getDisplayName(): String = ResourceHelper.getString(R.string.bx4)

    /**
     * 获取模块路由Key
     */
    fun getKey(): String {
        return decrypt2(byteArrayOf(), 114)
    }

    /**
     * 获取模块类型
     */
    override fun getType(): Int = 11001

    /**
     * Delegates to getIconDrawable, so the icon is changed in one place.
     */
    override fun getIconResId(): Int = getIconDrawable()

    /**
     * 获取图标资源id
     */
    fun getIconDrawable(): Int {
        return R.drawable.eyj
    }

    override fun getSelectedIconResId(): Int = getSelectedDrawable()

    /**
     * 获取选中图标资源id
     */
    fun getSelectedDrawable(): Int {
        return R.drawable.b5d
    }

    override fun createFragment(): Fragment {
        val ctx = AppHelper.getContext()
        val key = getKey()
        // If FragmentHelper finds no fragment for this key, an empty Fragment is returned, so
        // callers never receive null.
        return FragmentHelper.createFragment(ctx, key) ?: Fragment()
    }

    override fun getSortOrder(): Int = 0

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 42)
        }
    }
}
