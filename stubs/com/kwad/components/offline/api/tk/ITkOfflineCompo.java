// Stand-in for the ad SDK's the TK offline component.
package com.kwad.components.offline.api.tk;

import android.content.Context;

import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.components.offline.api.InitCallBack;

public interface ITkOfflineCompo extends IOfflineCompo<Object> {
    void init(Context context, Object config, InitCallBack callBack);

    void updateConfigs();
}
