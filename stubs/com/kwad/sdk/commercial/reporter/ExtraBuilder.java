// Stand-in for an ad SDK model (fields as its JSON parsers read and write them).
package com.kwad.sdk.commercial.reporter;

import com.kwad.sdk.core.response.base.BaseModel;

public class ExtraBuilder extends BaseModel {
    public String methodName;
    public boolean enabled;
    public int adNum;
    public boolean reported;
    public String sceneName;
    public String adSource;
}
