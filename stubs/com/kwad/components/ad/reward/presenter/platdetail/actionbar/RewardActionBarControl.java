// Stand-in for the ad SDK's reward page action bar control: who is told when the action bar shows.
package com.kwad.components.ad.reward.presenter.platdetail.actionbar;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RewardActionBarControl {
    private final List<ShowActionBarListener> listeners = new CopyOnWriteArrayList<>();

    /** How the action bar was shown. */
    public static class ShowActionBarResult {
    }

    public void addShowActionBarListener(ShowActionBarListener listener) {
        listeners.add(listener);
    }

    public void removeShowActionBarListener(ShowActionBarListener listener) {
        listeners.remove(listener);
    }

    /** The same as addShowActionBarListener, under the SDK's obfuscated name. */
    public void a(ShowActionBarListener listener) {
        addShowActionBarListener(listener);
    }

    public void b(ShowActionBarListener listener) {
        removeShowActionBarListener(listener);
    }
}
