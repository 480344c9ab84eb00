package com.fmy.splash

import android.content.Context
import app.ad.widget.loader.type.TaggedValue
import app.livedata.Callback2
import app.rules.filter.entries.ScreenState
import com.velmetro.PageLoadActivity

/** The full-screen page of a splash ad placement: a [PageLoadActivity] started for one ad id. */
class SplashActivity : PageLoadActivity() {

    /** The splash placement to show. */
    data class AdParams(val adId: String)

    companion object {
        private val splashLauncher = Launcher(SplashActivity::class.java)

        @JvmStatic
        fun startActivity(context: Context, params: AdParams, callback: Callback2<TaggedValue<ScreenState>>?) {
            splashLauncher.startActivity(context, LoadRequest(params.adId), callback)
        }
    }
}
