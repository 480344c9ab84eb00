// Stand-in for the ad SDK's SDK log target that writes to the log (obiwan) offline component.
package com.kwad.components.offline.init;

import com.kwad.components.offline.api.obiwan.IObiwanOfflineCompo;
import com.kwad.sdk.core.log.Logger2;

public class OfflineLogReporter implements Logger2.LogTarget {
    private final IObiwanOfflineCompo.IObiwanLog log;

    public OfflineLogReporter(IObiwanOfflineCompo.IObiwanLog log) {
        this.log = log;
    }

    @Override
    public void log(int priority, String tag, String message) {
        if (log != null) {
            log.log(priority, tag, message);
        }
    }
}
