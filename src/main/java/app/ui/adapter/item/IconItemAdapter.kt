/*
 * Quick adapter that binds each IconItem to a data-bound row and sets only its icon image from
 * iconRes; type and ratio are not read here.
 */
package app.ui.adapter.item

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.mxw.sjtdzt.R
import com.chad.library.adapter.base.BaseQuickAdapter as BaseBindingAdapter
import app.ui.feature.main.databinding.LogTag

class IconItemAdapter: BaseBindingAdapter<IconItem, BaseDataBindingHolder<LogTag>>(R.layout.exd) {

    override fun createBaseViewHolder(view: View): BaseDataBindingHolder<LogTag> {
        return BaseDataBindingHolder(view)
    }

    override fun convert(holder: BaseDataBindingHolder<LogTag>, item: IconItem) {
        // When dataBinding is null, the row is left unchanged and no error is raised.
        holder.dataBinding?.let { it.ivIcon.setImageResource(item.iconRes) }
    }
}
