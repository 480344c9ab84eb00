// Stand-in for the ad SDK's JS bridge handler of live messages (not rebuilt here): only the models that its JSON codecs read and write.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.BaseModel;
import java.util.List;

public class WebCardRegisterLiveMessageListener {

    public static class AdLiveMessageInfoList extends BaseModel {
        public List<AdLiveMessageItemInfo> adLiveMessageInfos;

        public static class AdLiveMessageItemInfo extends BaseModel {
            public String userName;
            public String content;
        }
    }
}
