// Stand-in for the ad SDK's template readers under their obfuscated names (see AdTemplateHelper).
package com.kwad.sdk.core.response.adinfo;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class e {
    /** The template's first ad. */
    public static AdInfo el(AdTemplate adTemplate) {
        return AdTemplateHelper.getAdInfo(adTemplate);
    }

    /** The ad rewards a task, as the reward settings say. */
    public static boolean k(AdTemplate adTemplate, boolean taskReward) {
        return taskReward;
    }

    /** The ad shows its own end card rather than the page's (not in this build's ad model: no). */
    public static boolean ey(AdTemplate adTemplate) {
        return false;
    }

    /** The ad rewards a playable (mini-game). */
    public static boolean O(AdTemplate adTemplate) {
        return AdPlayableHelper.isPlayable(el(adTemplate));
    }
}
