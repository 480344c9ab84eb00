// Stand-in for an ad SDK model (fields as its JSON codecs read and write them).
package com.kwad.sdk.core.config.item;

import com.kwad.sdk.core.response.base.BaseModel;

public class ConfigValueItem extends BaseModel {

    public static class ConfigItemParams extends BaseModel {
        public String firstValue;
        public String secondValue;
    }
}
