// Stand-in for the ad SDK's registry of listeners told when a reward is verified.
package com.kwad.components.ad.reward;

import com.kwad.components.ad.verify.RewardVerifyListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RewardVerifyManager {
    private static final RewardVerifyManager INSTANCE = new RewardVerifyManager();
    private final List<RewardVerifyListener> listeners = new CopyOnWriteArrayList<>();

    private RewardVerifyManager() {
    }

    public static RewardVerifyManager getInstance() {
        return INSTANCE;
    }

    public void addListener(RewardVerifyListener listener) {
        listeners.add(listener);
    }

    public void removeListener(RewardVerifyListener listener) {
        listeners.remove(listener);
    }

    /** Tells each listener that the reward is verified. */
    public void notifyRewardVerify() {
        for (RewardVerifyListener listener : listeners) {
            listener.notifyRewardVerify();
        }
    }
}
