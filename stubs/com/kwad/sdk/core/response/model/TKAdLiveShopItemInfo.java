// Stand-in for the ad SDK's TKAdLiveShopItemInfo: only the members that this project's kwad code calls.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class TKAdLiveShopItemInfo extends BaseModel {
    public String imageUrl;
    public String itemId;
    public String price;
    public String title;
}
