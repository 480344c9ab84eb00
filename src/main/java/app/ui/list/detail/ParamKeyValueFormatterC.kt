/*
 * Produces a label from an AdScene: k1Value, then a colon, then l1Value.
 */
package app.ui.list.detail

import app.ads.config.AdConfig

object ParamKeyValueFormatterC : Function1<AdConfig.AdScene, CharSequence> {
    override fun invoke(s: AdConfig.AdScene): CharSequence {
        return "${s.k1Value}:${s.l1Value}"
    }
}
