// Stand-in for an ad SDK model (fields as its JSON codecs read and write them).
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.BaseModel;
import java.util.List;

public class AdProductInfo extends BaseModel {
    public List<com.kwad.sdk.core.response.model.CouponInfo> couponList;
    public String icon;

    public boolean isCouponListEmpty() {
        return couponList == null || couponList.isEmpty();
    }
    public String name;
    public String originPrice;
    public String price;
    public String rating;
    public AdProductInfo.SpikeInfo seckillInfo;
    public String volume;

    public static class SpikeInfo extends BaseModel {
        public long endTime;
        public int originalStock;
        public int soldStock;
    }
}
