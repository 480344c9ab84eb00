package com.kwad.components.ad.reward.task;

import java.util.List;

/** A reward task made of steps; it is done by the rule of each group. */
public abstract class TaskGroup extends RewardTask {
    public abstract List<TaskItem> getTasks();

    public abstract int countIncomplete();
}
