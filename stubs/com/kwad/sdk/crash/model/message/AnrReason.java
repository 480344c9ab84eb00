// Stand-in for an ad SDK model (fields as its JSON codecs read and write them).
package com.kwad.sdk.crash.model.message;

import com.kwad.sdk.core.response.base.BaseModel;

public class AnrReason extends BaseModel {
    public String mLongMsg;
    public String mShortMsg;
    public String mTag;
}
