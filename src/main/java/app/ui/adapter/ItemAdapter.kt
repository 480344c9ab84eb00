package app.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter as BaseBindingAdapter
import app.ui.model.ListItem
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mxw.sjtdzt.R

class ItemAdapter(layoutResId: Int) : BaseBindingAdapter<ListItem, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: ListItem) {
        // 获取 View 并设置数据
        holder.itemView.findViewById<TextView>(R.id.title)?.text = item.title

        holder.itemView.findViewById<TextView>(R.id.ob8)?.apply {
            visibility = if (item.subtitle.isNotEmpty()) View.VISIBLE else View.GONE
            text = item.subtitle
        }

        holder.itemView.findViewById<TextView>(R.id.ipx)?.apply {
            visibility = if (item.detail.isNotEmpty()) View.VISIBLE else View.GONE
            text = item.detail
        }

        holder.itemView.findViewById<ImageView>(R.id.hrl)?.apply {
            visibility = if (item.imageRes != 0) View.VISIBLE else View.GONE
            setImageResource(item.imageRes)
        }

        holder.itemView.findViewById<ImageView>(R.id.xnp)?.apply {
            visibility = if (item.visible) View.VISIBLE else View.GONE
        }
    }
}
