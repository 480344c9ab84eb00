// Stand-in for an ad SDK model (fields as its JSON codecs read and write them).
package com.kwad.sdk.core.imageloader;

import com.kwad.sdk.core.response.base.BaseModel;

public class ImageLoaderInfo extends BaseModel {
    public double duration;
    public int failedCount;
    public int successCount;
    public int totalCount;
}
