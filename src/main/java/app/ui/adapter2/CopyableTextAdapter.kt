/*
 * Shows each SessionState's source text in a row that is either collapsed to five lines or fully
 * expanded, with a copy button beside it. The state's enabled flag picks collapsed (true) or
 * expanded (false), and the same flag sets the toggle's icon and label. The adapter only reads the
 * flag. Taps on the registered child view go to the adapter's item-child-click listener, where a
 * caller can flip the flag and rebind the row.
 */
package app.ui.adapter2

import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter as BaseBindingAdapter
import app.databinding.layout3.ButtonTextBinding
import app.tips.clipboard.copyToClipboard
import app.tips.state.SessionState
import app.util.crypto.StringCipher
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.mxw.sjtdzt.R
import com.xfm.og.StringDecoder

class CopyableTextAdapter : BaseBindingAdapter<SessionState, BaseDataBindingHolder<ButtonTextBinding>>(R.layout.yi8) {
    init {
        // Taps on this id are reported to the item-child-click listener instead of being handled
        // inside convert.
        addChildClickViewIds(R.id.vyx)
    }

    fun setDrawableEnd(view: TextView, resId: Int) {
        // setCompoundDrawables needs bounds already set on the drawable, so they are taken from
        // its minimum size. If the resource is missing, the view is left unchanged.
        ContextCompat.getDrawable(context, resId)?.let {
            it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
            view.setCompoundDrawables(null, null, it, null)
        }
    }

    override fun convert(holder: BaseDataBindingHolder<ButtonTextBinding>, item: SessionState) {
        holder.dataBinding?.run {
            textView.text = item.item.source

            // The expand/collapse toggle is only shown for long text
            textView2.visibility = if (item.item.source.length > 55) View.VISIBLE else View.GONE
            // When enabled is false the line limit is lifted entirely.
            textView.maxLines = if (item.enabled) 5 else Int.MAX_VALUE
            setDrawableEnd(textView2, if (item.enabled) R.drawable.bj7 else R.drawable.lvd)
            textView2.text = if (item.enabled) StringCipher.decrypt2(byteArrayOf(), 30) else StringDecoder.decode(byteArrayOf(), 255)

            button.setOnClickListener{ view: View ->
                val text = textView.text
                // Empty text skips both the copy and the toast.
                if (text.isNotEmpty()) {
                    copyToClipboard(textView.text.toString())
                    Toast.makeText(context, StringDecoder.decode(byteArrayOf(), 208), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
