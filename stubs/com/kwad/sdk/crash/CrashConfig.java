// Stand-in for an ad SDK model (fields as its JSON codecs read and write them).
package com.kwad.sdk.crash;

import com.kwad.sdk.core.response.base.BaseModel;
import java.util.List;

public class CrashConfig extends BaseModel {
    public List<String> packageNames;
    public List<String> classNames;
    public List<String> threadNames;
    public double sampleRate;
}
