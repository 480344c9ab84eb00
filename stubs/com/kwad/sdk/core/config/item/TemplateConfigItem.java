// Stand-in for the ad SDK's template config item (a text value).
package com.kwad.sdk.core.config.item;

public class TemplateConfigItem extends StringConfigItem {
    public TemplateConfigItem(String key, String defaultValue) {
        super(key, defaultValue);
    }
}
