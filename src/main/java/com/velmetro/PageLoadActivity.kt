package com.velmetro

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.ad.widget.loader.SessionCache
import app.ad.widget.loader.type.TaggedValue
import app.livedata.Callback2
import app.rules.filter.entries.ActionKind
import app.rules.filter.entries.ScreenState
import java.util.concurrent.ConcurrentHashMap

/**
 * Shows the ad of one placement on a page of its own and hands each of its events to the page that opened it;
 * it closes when the ad is skipped, finished or dismissed, and tells DISMISS when it closes first.
 */
open class PageLoadActivity : AppCompatActivity() {

    /** The placement to show. */
    data class LoadRequest(val url: String)

    /** Starts the page (or [target], a page like it) and keeps the caller's callback until the page takes it. */
    class Launcher internal constructor(private val target: Class<out PageLoadActivity>) {
        fun startActivity(context: Context, request: LoadRequest, callback: Callback2<TaggedValue<ScreenState>>?) {
            if (callback != null) callbacks[request.url] = callback
            val intent = Intent(context, target).putExtra(EXTRA_URL, request.url)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private var url = ""
    private var callback: Callback2<TaggedValue<ScreenState>>? = null
    private var dismissed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        url = intent.getStringExtra(EXTRA_URL) ?: ""
        callback = callbacks.remove(url)
        val container = FrameLayout(this)
        setContentView(container)
        SessionCache.getInstance().loadIntoGroup(url, container, this) { result -> onResult(result) }
    }

    protected open fun onResult(result: TaggedValue<ScreenState>) {
        callback?.accept(result)
        when (result.info) {
            ActionKind.SKIP, ActionKind.FINISH, ActionKind.CLOSE, ActionKind.CLOSED, ActionKind.DISMISS,
            ActionKind.FAIL, ActionKind.FAILED, ActionKind.ERROR, ActionKind.UNAVAILABLE, ActionKind.NOT_ALLOWED,
            ActionKind.BLOCKED -> {
                dismissed = dismissed || result.info == ActionKind.DISMISS
                finish()
            }
            else -> Unit
        }
    }

    override fun onDestroy() {
        if (!dismissed) {
            dismissed = true
            callback?.accept(TaggedValue(ScreenState(url), ActionKind.DISMISS))
        }
        super.onDestroy()
    }

    companion object {
        internal const val EXTRA_URL = "page_load_url"

        private val callbacks = ConcurrentHashMap<String, Callback2<TaggedValue<ScreenState>>>()

        @JvmField
        val launcher = Launcher(PageLoadActivity::class.java)
    }
}
