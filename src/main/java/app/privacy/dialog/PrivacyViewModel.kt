/*
 * Builds three styled texts and publishes them through LiveData for observers. loadAll fills the
 * app info, service and privacy texts in that order. The last two go through buildLinkText, which
 * attaches underlined click actions that set an analytics page name, then send feedback or a bug
 * report. Only the first occurrence of each keyword gets a span, and keywords missing from the
 * text are skipped.
 */
package app.privacy.dialog

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.cache.flags.AnalyticsReporter
import app.cache.flags.SdkManager
import app.feedback.report.FeedbackSender
import app.file.util.ThemeColors
import app.startup.init.AppHolder
import app.util.crypto.decrypt2
import app.viewmodel.BaseViewModel
import com.mxw.sjtdzt.R
import com.xfm.og.StringDecoder

//隐私视图模型
class PrivacyViewModel : BaseViewModel() {
    val appInfoText = MutableLiveData<CharSequence>()
    val serviceText = MutableLiveData<CharSequence>()
    val privacyText = MutableLiveData<CharSequence>()

    //给关键字添加下划线链接
    private fun applyUnderlineSpan(
        builder: SpannableStringBuilder,
        keyword: String,
        action: () -> Unit
    ) {
        // A result of -1 means the keyword is absent, so the text is left unstyled instead of
        // getting a span at a bad range.
        val start = builder.indexOf(keyword)
        if (start == -1) return
        builder.setSpan(UnderlineLinkSpan(action), start, start + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    //给关键字添加可点击链接
    private fun applyClickSpan(
        builder: SpannableStringBuilder,
        keyword: String,
        action: () -> Unit
    ) {
        val start = builder.indexOf(keyword)
        if (start == -1) return
        builder.setSpan(ClickableLinkSpan(action), start, start + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    //应用信息文本
        fun loadAppInfo() {
            // The store key is appended after a decoded prefix, then underlined with an empty
            // action, so tapping it does nothing.
            val originalText = decrypt2(byteArrayOf(), 7) + SdkManager.instance.storeKey
            val builder = SpannableStringBuilder(originalText)

            applyUnderlineSpan(builder, SdkManager.instance.storeKey.toString()) { }
            appInfoText.value = builder
        }

    //服务文本
    fun loadServiceText() {
        val text = AppHolder.getText(R.string.pej)
        // setValue must run on the main thread; calling these loaders from a background thread
        // throws.
        serviceText.value = buildLinkText(text)
    }
    //隐私政策文本
    fun loadPrivacyText() {
        val text = AppHolder.getText(R.string.avp)
        privacyText.value = buildLinkText(text)

    }

    //加载数据
    fun loadAll() {
        loadAppInfo()
        loadServiceText()
        loadPrivacyText()
    }

    //构建链接文本
    fun buildLinkText(text: CharSequence): SpannableStringBuilder {
        val builder = SpannableStringBuilder(text)
        // Each click sets the analytics page name first, then triggers the send; the two keywords
        // get separate actions.
        applyClickSpan(builder, decrypt2(byteArrayOf(), 110)) {
            AnalyticsReporter.setPageName(StringDecoder.decode(byteArrayOf(), 214))
            FeedbackSender.sendFeedback()
        }
        applyClickSpan(builder,  StringDecoder.decode(byteArrayOf(), 182)) {
            AnalyticsReporter.setPageName(decrypt2(byteArrayOf(), 190))
            FeedbackSender.sendBugReport()
        }
        return builder
    }

    //点击
    class ClickableLinkSpan(
        private val action: () -> Unit
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            (widget as? TextView)?.highlightColor = Color.TRANSPARENT
            action()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // The accent color is read on every draw rather than cached in the span.
            ds.color = ThemeColors.getAccentColor(AppHolder.getApplication())
            ds.isUnderlineText = true
        }
    }
    //底线
    class UnderlineLinkSpan(
        private val action: () -> Unit
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            action()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // parseColor throws IllegalArgumentException if the decoded string is not a valid
            // color.
            ds.color = Color.parseColor(decrypt2(byteArrayOf(), 142))
            ds.isUnderlineText = true
        }
    }
    override fun onCleared() {

    }
}
