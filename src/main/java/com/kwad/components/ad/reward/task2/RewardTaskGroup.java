/*
 * Tracks a reward made of three sub-tasks (a click task, a play task and a delay task labeled with
 * the configured delay seconds) and keeps the group's own completed flag in step with them. Each
 * method that completes or resets a sub-task then calls updateCompletion(), so the group's flag
 * follows every change. routeInstallCheck sets the play task from whether the ad's app package is
 * installed on the device. toJson writes all three sub-tasks under one key each, while parseJson
 * reads back only the click and delay tasks.
 */
package com.kwad.components.ad.reward.task2;

import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.config.RewardConfig;
import com.kwad.components.ad.reward.task.RewardTask;
import com.kwad.components.ad.reward.task.TaskGroup;
import com.kwad.components.ad.reward.task.TaskItem;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.AppInstallUtils;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.util.crypto.StringDecrypt;

import org.json.JSONObject;

public final class RewardTaskGroup extends TaskGroup {

    private ClickTask clickTask = new ClickTask();
    private PlayTask playTask = new PlayTask();
    /**
     * The delay seconds are read from RewardConfig once, when the group is constructed, and fixed
     * into this task's tag and label.
     */
    private final DelayedTask delayTask = new DelayedTask(RewardConfig.getDelaySeconds());

    // Completes or resets the play task depending on whether the ad's app package is installed.
    public static void routeInstallCheck(RewardTaskGroup group, Context context, AdTemplate template) {
        String packageName = AdInfoHelper.getAppPackageName(AdTemplateHelper.getAdInfo(template));
        // The context is used only for this package lookup; the result either completes the play
        // task or resets it.
        boolean b = AppInstallUtils.isAppInstalled(context, packageName);
        if (b) {
            group.completePlay();
        } else {
            group.onNotInstalled();
        }
    }

    @Override
    public boolean isCompleted() {
        // Only the play and delay tasks are checked here; the click task does not affect this
        // result, unlike updateCompletion().
        return this.playTask.isCompleted() && this.delayTask.isCompleted();
    }

    @Override
    public List<TaskItem> getTasks() {
        // A new list is built on each call and holds only the click and delay tasks, in that
        // order; the play task is not listed.
        List<TaskItem> nodes = new ArrayList<>();
        nodes.add(this.clickTask);
        nodes.add(this.delayTask);
        return nodes;
    }

    @Override
    public int countIncomplete() {
        // Counts over getTasks(), so the result ranges from 0 to 2. For example, a completed click
        // task and a pending delay task give 1.
        List<TaskItem> nodes = getTasks();
        int count = 0;
        for (TaskItem node : nodes) {
            boolean completed = node.isCompleted();
            if (completed) {
                continue;
            }
            count++;
        }
        return count;
    }

    public void completeClickTask() {
        Logger.d(StringDecoder.decode(new byte[]{}, 93), StringDecrypt.decrypt(new byte[]{}, 156));
        this.clickTask.markCompleted();
        updateCompletion();
    }

    public boolean isClickCompleted() {
        return this.clickTask.isCompleted();
    }

    public void completePlay() {
        Logger.d(StringDecrypt.decrypt(new byte[]{}, 4), StringDecrypt.decrypt(new byte[]{}, 128));
        this.playTask.markCompleted();
        updateCompletion();
    }

    public void completeDelay() {
        Logger.d(StringDecoder.decode(new byte[]{}, 255), StringDecoder.decode(new byte[]{}, 47));
        this.delayTask.markCompleted();
        updateCompletion();
    }

    public boolean isPlayCompleted() {
        Logger.d(StringDecoder.decode(new byte[]{}, 166), StringDecoder.decode(new byte[]{}, 45));
        // Logs on every call, including calls that only check the state.
        return this.playTask.isCompleted();
    }

    // The group counts as completed only when all three sub-tasks are.
    private void updateCompletion() {
        // markIncomplete() runs whenever any sub-task is pending, so a group that was already
        // complete reverts, as happens when onNotInstalled() resets the play task.
        boolean click = this.clickTask.isCompleted();
        boolean play = this.playTask.isCompleted();
        boolean delay = this.delayTask.isCompleted();
        boolean all = click && play && delay;
        if (all) {
            markCompleted();
            return;
        }
        markIncomplete();
    }

    private void onNotInstalled() {
        Logger.d(StringDecoder.decode(new byte[]{}, 40), StringDecoder.decode(new byte[]{}, 6));
        // Resetting the play task moves the group back to incomplete through updateCompletion().
        this.playTask.markIncomplete();
        updateCompletion();
    }

    @Override
    public void parseJson(@Nullable JSONObject json) {
        // A null json throws inside the try and is swallowed, leaving every task unchanged; a
        // failure in the delay step keeps the click task already parsed. The play task is never
        // read back.
        try {
            JSONObject clickJson = json.optJSONObject(StringDecoder.decode(new byte[]{}, 139));
            this.clickTask.parseJson(clickJson);
            JSONObject delayJson = json.optJSONObject(StringDecrypt.decrypt(new byte[]{}, 43));
            this.delayTask.parseJson(delayJson);
        } catch (Throwable e) {
        }
    }

    @Override
    public JSONObject toJson() {
        // All three sub-tasks are written here, including the play task that parseJson does not
        // restore.
        JSONObject json = new JSONObject();
        JsonUtils.put(json, StringDecoder.decode(new byte[]{}, 191), this.clickTask);
        JsonUtils.put(json, StringDecrypt.decrypt(new byte[]{}, 191), this.playTask);
        JsonUtils.put(json, StringDecrypt.decrypt(new byte[]{}, 148), this.delayTask);
        return json;
    }

    public static final class ClickTask extends RewardTask {
        public ClickTask() {
            this.taskTag = StringDecrypt.decrypt(new byte[]{}, 161);
            this.taskLabel = StringDecoder.decode(new byte[]{}, 87);
        }
    }

    public static final class DelayedTask extends RewardTask {
        public DelayedTask(int rewardDelaySeconds) {
            // The delay seconds are turned into a String before formatting, so the format argument
            // is a String rather than an int.
            this.taskTag = String.format(StringDecrypt.decrypt(new byte[]{}, 36), rewardDelaySeconds + "");
            this.taskLabel = String.format(StringDecrypt.decrypt(new byte[]{}, 221), rewardDelaySeconds + "");
        }
    }

    public static final class PlayTask extends RewardTask {
        public PlayTask() {
            // Unlike the other two tasks, only a tag is set here and no label.
            this.taskTag = StringDecrypt.decrypt(new byte[]{}, 15);
        }
    }
}
