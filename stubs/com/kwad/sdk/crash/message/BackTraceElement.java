// Stand-in for an ad SDK model (fields as its JSON codecs read and write them).
package com.kwad.sdk.crash.message;

import com.kwad.sdk.core.response.base.BaseModel;

public class BackTraceElement extends BaseModel {
    public String mLine;
    public String mMethodName;
    public String mFileName;
    public long mLineNumber;
    public int mIndex;
    public boolean mNeedClustering;
}
