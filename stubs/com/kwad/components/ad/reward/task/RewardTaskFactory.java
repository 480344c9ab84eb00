// Stand-in for the ad SDK's factory of a reward page's task sets.
package com.kwad.components.ad.reward.task;

import com.kwad.components.ad.reward.task.composite.CompositeRewardTask;
import com.kwad.components.ad.reward.task2.RewardTaskGroup;

public final class RewardTaskFactory {
    private RewardTaskFactory() {
    }

    /** The install task set: click, install (play) and the delay after it. */
    public static RewardTaskGroup createTaskGroup() {
        return new RewardTaskGroup();
    }

    public static CompositeRewardTask createCompositeTask() {
        return new CompositeRewardTask();
    }
}
