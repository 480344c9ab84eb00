// Stand-in for the ad SDK's integer config item under its other name (see IntConfigItem).
package com.kwad.sdk.core.config.item;

public class k extends IntConfigItem {
    public k(String key, int defaultValue) {
        super(key, defaultValue);
    }
}
