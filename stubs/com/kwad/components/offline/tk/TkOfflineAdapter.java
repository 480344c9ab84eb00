// Stand-in for the ad SDK's the loaded TK offline component, registered as the SDK's TK component.
package com.kwad.components.offline.tk;

import com.kwad.components.core.offline.api.tk.TkComponent;
import com.kwad.components.offline.api.tk.ITkOfflineCompo;

public class TkOfflineAdapter implements TkComponent {
    private final ITkOfflineCompo compo;

    public TkOfflineAdapter(ITkOfflineCompo compo) {
        this.compo = compo;
    }

    public ITkOfflineCompo getCompo() {
        return compo;
    }

    public void updateConfigs() {
        compo.updateConfigs();
    }
}
