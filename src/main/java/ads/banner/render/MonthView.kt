package ads.banner.render

import app.ads.view.AdContainer
import app.rules.filter.entries.ScreenState
import app.session.lifecycle.SessionLifecycle

/** A loaded ad that can be shown on a page's screen state and closed. */
interface MonthView {
    fun requestAd(mScreen: ScreenState, adContainer: AdContainer, lifecycle: SessionLifecycle?): Boolean

    fun close()
}
