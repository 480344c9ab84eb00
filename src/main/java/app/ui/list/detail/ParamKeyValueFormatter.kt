package app.ui.list.detail

import app.ads.config.AdConfig

/**
 * Formatter: produces a "k1:l1" label for a scene.
 */
object ParamKeyValueFormatter : Function1<AdConfig.AdScene, CharSequence> {
    override fun invoke(s: AdConfig.AdScene): CharSequence {
        return "${s.k1Value}:${s.l1Value}"
    }
}
