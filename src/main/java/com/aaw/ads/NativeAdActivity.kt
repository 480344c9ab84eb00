package com.aaw.ads

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.ad.widget.loader.type.TaggedValue
import app.rules.filter.entries.ScreenState
import com.velmetro.PageLoadActivity

/** Shows the native ads of several placements one after the other, each on a [PageLoadActivity] of its own. */
class NativeAdActivity : PageLoadActivity() {

    override fun onResult(result: TaggedValue<ScreenState>) {
        super.onResult(result)
        if (isFinishing) {
            val rest = intent.getStringArrayExtra(EXTRA_NEXT)
            if (!rest.isNullOrEmpty()) startActivity(this, *rest)
        }
    }

    companion object {
        private const val EXTRA_NEXT = "native_ad_next"

        /** Opens the first placement; each page opens the next one when it closes. */
        @JvmStatic
        fun startActivity(context: Context, vararg placements: String) {
            if (placements.isEmpty()) return
            val intent = Intent(context, NativeAdActivity::class.java)
                .putExtra(EXTRA_URL, placements[0])
                .putExtra(EXTRA_NEXT, placements.copyOfRange(1, placements.size))
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
