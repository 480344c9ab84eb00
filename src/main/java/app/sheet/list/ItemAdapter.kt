/*
 * Binds each KeyValuePair to one row inflated from layout v3a, writing the key's string form and
 * the value into two text views of the row's data binding.
 */
package app.sheet.list

import com.chad.library.adapter.base.BaseQuickAdapter as BaseBindingAdapter
import app.databinding.main.binding.ItemBinding
import app.point.KeyValuePair
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.mxw.sjtdzt.R

internal class ItemAdapter : BaseBindingAdapter<KeyValuePair, BaseDataBindingHolder<ItemBinding>>(
    R.layout.v3a
) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemBinding>,
        item: KeyValuePair
    ) {
        val binding = holder.dataBinding
        // When the holder has no data binding, the row is left as it was.
        if (binding != null) {
            binding.keyText.text = item.key.toString()
            binding.valueText.text = item.value
        }
    }

}
