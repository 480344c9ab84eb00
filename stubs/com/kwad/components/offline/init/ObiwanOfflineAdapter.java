// Stand-in for the ad SDK's the loaded log (obiwan) offline component, registered as the SDK's log component.
package com.kwad.components.offline.init;

import com.kwad.components.core.offline.api.obiwan.ObiwanComponent;
import com.kwad.components.offline.api.obiwan.IObiwanOfflineCompo;

public class ObiwanOfflineAdapter implements ObiwanComponent {
    private final IObiwanOfflineCompo compo;

    public ObiwanOfflineAdapter(IObiwanOfflineCompo compo) {
        this.compo = compo;
    }

    public IObiwanOfflineCompo.IObiwanLog getLog() {
        return compo.getLog();
    }

    public void updateConfigs() {
        compo.updateConfigs();
    }
}
