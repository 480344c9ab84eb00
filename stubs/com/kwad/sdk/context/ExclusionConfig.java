// Stand-in for an ad SDK model (fields as its JSON codecs read and write them).
package com.kwad.sdk.context;

import com.kwad.sdk.core.response.base.BaseModel;
import java.util.List;

public class ExclusionConfig extends BaseModel {
    public List<String> classNames;
    public List<ExclusionRule> stackRules;

    public static class ExclusionRule extends BaseModel {
        public String className;
        public String methodName;
    }
}
