// Stand-in for the ad SDK's state of the landing page's reward task: its countdown, whether it waits and whether it is done.
package com.kwad.components.core.task;

public class RewardTaskManager {
    private static final RewardTaskManager INSTANCE = new RewardTaskManager();
    private volatile int countdown;
    private volatile boolean waiting;
    private volatile boolean taskCompleted;
    private volatile boolean enabled;

    public static RewardTaskManager getInstance() {
        return INSTANCE;
    }

    public boolean isWaiting() {
        return waiting;
    }

    public void setWaiting(boolean waiting) {
        this.waiting = waiting;
    }

    public void updateCountdown(int countdown) {
        this.countdown = countdown;
    }

    public int getCountdown() {
        return countdown;
    }

    public boolean isTaskCompleted() {
        return taskCompleted;
    }

    public void setTaskCompleted(boolean taskCompleted) {
        this.taskCompleted = taskCompleted;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
