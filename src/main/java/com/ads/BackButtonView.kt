/*
 * Frame layout that inflates a data-bound layout into itself and offers chainable setters for the
 * title text, its size and the back action, plus setters for the back icon image and tint.
 */
package com.ads

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.mxw.sjtdzt.R

import app.binding.mapper.secondary.databinding.Mm9BindingImpl as AdConfig

class BackButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding: AdConfig =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.mm9,
            this,
            true
        )

    var onBackClick: () -> Unit = {}

    init {
        // The listener calls whatever onBackClick holds at click time, so a callback assigned
        // later through withOnBackClick still takes effect; the default does nothing.
        binding.backIcon.setOnClickListener {
            onBackClick.invoke()
        }
    }

    fun withTextSize(sp: Float): BackButtonView {
        binding.titleText.textSize = sp
        return this
    }

    fun withOnBackClick(listener: () -> Unit): BackButtonView {
        onBackClick = listener
        return this
    }
    fun withTitle(title: String): BackButtonView {
        binding.titleText.text = title
        return this
    }

    fun setBackIcon(resId: Int) {
        binding.backIcon.setImageResource(resId)
    }

    fun setBackIconColor(color: Int) {
        binding.backIcon.setColorFilter(color)
    }
}
