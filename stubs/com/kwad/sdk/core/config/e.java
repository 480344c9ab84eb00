// Stand-in for the ad SDK's config model handed to the page under its obfuscated name: the current SDK config.
package com.kwad.sdk.core.config;

import com.kwad.sdk.core.response.base.BaseModel;

public class e extends BaseModel {
    private static final e CURRENT = new e();

    public static e EC() {
        return CURRENT;
    }
}
