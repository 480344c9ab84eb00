package com.kwad.components.ad.reward.task;

/** One step of a reward's tasks: whether it is done, and its tag and label. */
public interface TaskItem {
    boolean isCompleted();

    String getTaskTag();

    String getTaskLabel();
}
