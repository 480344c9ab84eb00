/*
 * Binds each ActionItem into an item_color_card row through data binding, setting the icon
 * background, the name and description texts, and a background color on the name view parsed from
 * the item's label.
 */
package app.databinding.mapper4

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter as BaseBindingAdapter
import app.databinding.mapper4.binding.ItemColorCardBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.mxw.sjtdzt.R

class ColorCardAdapter : BaseBindingAdapter<ActionItem, BaseDataBindingHolder<ItemColorCardBinding>>(
    R.layout.item_color_card
) {
    override fun convert(holder: BaseDataBindingHolder<ItemColorCardBinding>, item: ActionItem) {
        // When the holder has no binding object, apply is skipped and the row keeps whatever it
        // showed before.
        holder.dataBinding?.apply {
            iconView.setBackgroundResource(item.iconRes)
            content.nameView.text = item.name
            content.descriptionView.text = item.description
            // Color.parseColor throws IllegalArgumentException for strings it does not recognise,
            // so label must be a color string such as "#FF0000".
            content.nameView.setBackgroundColor(Color.parseColor(item.label))
        }
    }
}
