/*
 * Binds each ItemModel into a row inflated from the zpb layout, copying its icon resource, title
 * and subtitle into the data-bound views.
 */
package app.menu.items

import oooOoooo.oooO000.binding.layout.ImageTextBindingBase
import com.chad.library.adapter.base.BaseQuickAdapter as QuickListAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.mxw.sjtdzt.R

class ItemAdapter : QuickListAdapter<ItemModel, BaseDataBindingHolder<ImageTextBindingBase>>(R.layout.zpb) {

    override fun convert(holder: BaseDataBindingHolder<ImageTextBindingBase>, item: ItemModel) {
        // When dataBinding is null the row is simply left unfilled.
        holder.dataBinding?.apply {
            icon.setImageResource(item.iconRes)
            titleText.text = item.title
            subtitleText.text = item.subtitle
        }
    }
}
