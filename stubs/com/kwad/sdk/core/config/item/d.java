// Stand-in for the ad SDK's boolean config item under its other name (see BoolConfigItem).
package com.kwad.sdk.core.config.item;

public class d extends BoolConfigItem {
    public d(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
