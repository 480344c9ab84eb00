// Stand-in for an ad SDK model (fields as its JSON parsers read and write them).
package com.kwad.sdk.crash.message;

import com.kwad.sdk.core.response.base.BaseModel;

public class JavaBackTraceElement extends BaseModel {
    public String mDeclaringClass;
    public boolean mIsTitle;
    public boolean mIsCausedBy;
    public boolean mIsNative;
}
