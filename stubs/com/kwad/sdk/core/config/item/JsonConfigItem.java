// Stand-in for the ad SDK's JSON-object config item made without a key of its own.
package com.kwad.sdk.core.config.item;

public class JsonConfigItem extends JsonConfigItem2 {
    public JsonConfigItem() {
        super(null);
    }
}
