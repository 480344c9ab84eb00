// Stand-in for an ad SDK model (fields as its JSON codecs read and write them).
package com.kwad.sdk.crash.message;

import com.kwad.sdk.core.response.base.BaseModel;
import java.util.List;

public class Backtrace extends BaseModel {
    public List<BackTraceElement> mBacktraces;
    public int mFrame;
}
