// Stand-in for the ad SDK's the player offline component.
package com.kwad.components.offline.api.adWaynePlayer;

import android.content.Context;

import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.components.offline.api.InitCallBack;

public interface IAdWaynePlayerOfflineCompo extends IOfflineCompo<Object> {
    void init(Context context, IAdWaynePlayerOfflineCompoInitConfig config, InitCallBack callBack);
}
