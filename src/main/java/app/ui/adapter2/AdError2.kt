/*
 * Binds each TipAction to one row, showing its label as text and using its code as the row's image
 * resource id.
 */
package app.ui.adapter2

import com.chad.library.adapter.base.BaseQuickAdapter as BaseBindingAdapter
import app.databinding.layout3.ImageTextBinding
import app.tips.model.TipAction
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.mxw.sjtdzt.R

class AdError2 : BaseBindingAdapter<TipAction, BaseDataBindingHolder<ImageTextBinding>>(R.layout.lf6) {
    override fun convert(holder: BaseDataBindingHolder<ImageTextBinding>, item: TipAction) {
        // A holder without a binding is left unbound.
        val binding = holder.dataBinding ?: return
        binding.textView.text = item.label
        binding.imageView.setImageResource(item.code)
    }
}
