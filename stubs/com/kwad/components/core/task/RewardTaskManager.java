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

    /** The template task's state: 0 none, 1 waiting for the app's install, 2 installed, 3 done. */
    private volatile int taskState;
    private volatile boolean pendingResult;
    private volatile int resultCode;
    private volatile int rewardType;

    public boolean hasPendingResult() {
        return pendingResult;
    }

    public void setPendingResult(boolean pendingResult) {
        this.pendingResult = pendingResult;
    }

    public int getTaskState() {
        return taskState;
    }

    public void setTaskState(int taskState) {
        this.taskState = taskState;
    }

    public boolean isTaskStateActive() {
        return taskState != 0;
    }

    /** The template's answer to the task (0: success). */
    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public boolean isResultSuccess() {
        return resultCode == 0;
    }

    /** 1: the reward is granted as soon as the interaction succeeds. */
    public int getRewardType() {
        return rewardType;
    }

    public void clear() {
        taskState = 0;
        pendingResult = false;
        resultCode = 0;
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
