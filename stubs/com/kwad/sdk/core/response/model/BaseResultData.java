// Stand-in for the ad SDK's base of a parsed server answer: its result code and error message.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class BaseResultData extends BaseModel {
    public int result;
    public String errorMsg;
    public String testErrorMsg;

    public boolean isResultOk() {
        return result == 1;
    }
}
