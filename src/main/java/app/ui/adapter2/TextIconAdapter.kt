package app.ui.adapter2

import app.databinding.layout3.ImageTextBinding
import app.tips.model.TipAction
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.mxw.sjtdzt.R

/** The tip topics: an icon and a label each. */
class TextIconAdapter : BaseQuickAdapter<TipAction, BaseDataBindingHolder<ImageTextBinding>>(R.layout.lf6) {

    fun submitList(items: List<TipAction>) = setList(items)

    override fun convert(holder: BaseDataBindingHolder<ImageTextBinding>, item: TipAction) {
        holder.dataBinding?.run {
            imageView.setImageResource(item.code)
            textView.text = item.label
        }
    }
}
