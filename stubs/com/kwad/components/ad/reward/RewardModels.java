// Stand-in for an ad SDK handler, with only the models that its JSON parsers fill (fields as its JSON parsers read and write them).
package com.kwad.components.ad.reward;

import com.kwad.sdk.core.response.base.BaseModel;

public class RewardModels {
    public static class RewardTitle extends BaseModel {
        public int style;
        public String title;
        public String subTitle;
        public String description;
        public String detail;
        public String hint;
        public String label;
        public String caption;
        public String note;
        public String extra;
    }
}
