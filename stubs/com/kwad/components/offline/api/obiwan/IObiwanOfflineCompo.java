// Stand-in for the ad SDK's the log (obiwan) offline component.
package com.kwad.components.offline.api.obiwan;

import android.content.Context;

import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.components.offline.api.InitCallBack;

public interface IObiwanOfflineCompo extends IOfflineCompo<Object> {
    void init(Context context, Object config, InitCallBack callBack);

    /** Where the component's log lines go. */
    IObiwanLog getLog();

    void updateConfigs();

    interface IObiwanLog {
        void log(int priority, String tag, String message);
    }
}
