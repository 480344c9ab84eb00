/*
 * Small inline helpers for starting targets by action name, building a fragment, showing toasts,
 * toggling visibility and stripping text. Every start goes through AppHelper.bindingFor(action),
 * which returns a builder whose start call takes the context and a callback receiving a
 * RequestBuilder. Log texts and the extra key come from runtime decode calls rather than literals.
 */
package app.util2

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.startup.FragmentHelper
import app.startup.Logger2
import app.entry.AppHelper
import app.activityresult.RequestBuilder
import app.util.crypto.StringDecryptKt
import com.xfm.og.StringDecoder
import java.util.regex.Pattern

@Suppress("NOTHING_TO_INLINE")
internal inline fun startActivity(context: Context, action: String) {
    // The callback only logs the builder's maxCount; nothing is returned to the caller.
    AppHelper.bindingFor(action).start(context) {
        logStartCallback(it)
    }
}

@Suppress("NOTHING_TO_INLINE")
internal inline fun createFragment(context: Context, action: String): Fragment? = try {
    var fragment: Fragment? = null
    // The fragment is captured from the callback, so it is only returned if the callback runs
    // before start returns; otherwise the result is null.
    AppHelper.bindingFor(action).start(context) {
        fragment = it.fragment
    }
    fragment
} catch (e: Exception) {
    Logger2.logDebugTagged(
        StringDecoder.decode(byteArrayOf(), 40),
        StringDecryptKt.decrypt(byteArrayOf(), 43) + e.message
    )
    null
}

@Suppress("NOTHING_TO_INLINE")
internal inline fun startWithExtra(context: Context, address: String) {
    AppHelper.bindingFor(StringDecryptKt.decrypt(byteArrayOf(), 153)).apply {
        // The address is attached as a string extra under a decoded key before the request is
        // started.
        putString(StringDecoder.decode(byteArrayOf(), 168), address)
    }.start(context) {
        logResult(it)
    }
}

@Suppress("NOTHING_TO_INLINE")
internal inline fun showToast(message: String) {
    // Uses the application context, so it can be called without an Activity at hand.
    Toast.makeText(FragmentHelper.getApplication(), message, Toast.LENGTH_SHORT).show()
}

@Suppress("NOTHING_TO_INLINE")
internal inline fun hideView(view: View) {
    view.visibility = View.GONE
}

@Suppress("NOTHING_TO_INLINE")
internal inline fun showView(view: View) {
    view.visibility = View.VISIBLE
}

@SuppressLint("CheckResult")
internal fun setOnClickAction(view: View, action: (View) -> Unit) {
    // The listener ignores the clicked view argument and passes the captured view, which is the
    // same view.
    view.setOnClickListener { invoke -> action(view) }
}

internal inline fun stripMatches(string: String) =
    Pattern.compile(StringDecryptKt.decrypt(byteArrayOf(), 91)).matcher(string).replaceAll("")

private inline fun logStartCallback(requestBuilder: RequestBuilder) {
    Logger2.logVerbose(StringDecoder.decode(byteArrayOf(), 95) + requestBuilder.maxCount)
}

private inline fun logResult(requestBuilder: RequestBuilder) {
    Logger2.logVerbose(StringDecryptKt.decrypt(byteArrayOf(), 14) + requestBuilder.maxCount)
}
