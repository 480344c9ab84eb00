// Stand-in for the ad SDK's config model handed to the page under its obfuscated name: the current SDK config.
package com.kwad.sdk.core.config;

import com.kwad.sdk.core.response.base.BaseModel;

public class e extends BaseModel {
    private static final e CURRENT = new e();

    public static e EC() {
        return CURRENT;
    }

    /** The interstitial material cache setting: below 0 the disk cache, above 0 that many KB of video cache, 0 none (no config is served here). */
    public static int Bd() {
        return 0;
    }

    /** Which video cache the materials go to (no config is served here: the default one). */
    public static int Fk() {
        return 0;
    }
}
