/*
 * Shows one tab's icon and label, inflated from R.layout.pgd through data binding. The setters
 * only store their values, and onAttachedToWindow inflates the layout and applies them along with
 * the view's selection state. They therefore must be called before the view is attached for the
 * values to appear. Child lookups can be remembered in viewCache.
 */
package app.tab.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.mxw.sjtdzt.R
import app.tab.databinding.TabItemBinding

class TabItemView(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attributeSet, defStyleAttr) {

    private lateinit var binding: TabItemBinding
    private var icon: Drawable? = null
    private var text: CharSequence = ""
    @ColorRes private var textColorRes = 0
    private var textSize = 0f
    val viewCache = mutableMapOf<Int, View>()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pgd, this, true)
        val colorStateList = ContextCompat.getColorStateList(context, textColorRes)
        binding.text.setTextColor(colorStateList)
        // A size of zero, the default, keeps the layout's own text size; TextView.textSize takes
        // the value in sp.
        if (textSize > 0) {
            binding.text.textSize = textSize
        }
        binding.text.text = text
        binding.image.setImageDrawable(icon)
        binding.root.isSelected = isSelected
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releases the binding created in onAttachedToWindow.
        binding.unbind()
    }

    fun setImageResource(icon: Drawable) {
        this.icon = icon
    }

    fun setText(text: CharSequence) {
        this.text = text
    }

    fun setTextColors(@ColorRes resId: Int) {
        textColorRes = resId
    }

    fun setTextSize(textSize: Float) {
        this.textSize = textSize
    }

    // Looks up a child view by id, remembering views that were found.
    fun findCachedView(id: Int): View? =
        viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }

    /**
     * Forgets remembered views so the next findCachedView call for each id searches the hierarchy
     * again.
     */
    fun clearViewCache() {
        viewCache.clear()
    }
}
