/*
 * Describes one tab of a tabbed screen. Subclasses give its name, order and type, and say how to
 * create or observe its Fragment. The title and fragment fields are mutable slots that callers
 * fill; icon, selectable, enabled and reporting have defaults that can be overridden.
 */
package app.ui.core

import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import app.stats.daily.EventTracker
import io.reactivex.rxjava3.core.Observable

abstract class TabItem {
    /** 选项卡名称 */
    abstract val tabName: String

    /** 选项卡图标, 默认为null */
    open val icon: Drawable? get() = null

    /** 图标顺序 */
    abstract val index: Int

    /** 类型 */
    abstract val type: Int

    /** 标题 */
    var title: String = ""

    /** 是否可选择，默认为true */
    open val isSelectable: Boolean get() = true

    /** 是否有效 */
    open val isEnabled: Boolean get() = true

    /** 上报, 默认上报tabName */
    open fun reportTitle() {
        EventTracker.trackWithValue(tabName)
    }

    /** 创建对应的Fragment */
    abstract fun createFragment(): Fragment

    abstract fun observeFragment(): Observable<Fragment>

    /** 对应的Fragment */
    var fragment: Fragment? = null
}
