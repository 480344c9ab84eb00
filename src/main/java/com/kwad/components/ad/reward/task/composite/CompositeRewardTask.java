/*
 * Tracks a reward made of two subtasks: a watch task, and a timed task whose tag and label are
 * formatted with a configured number. Marking either subtask recomputes the group's own flag, but
 * only the timed task decides completion, so watching alone never completes the group. Both
 * subtasks serialize as nested objects under separate keys and parse back from them.
 */
package com.kwad.components.ad.reward.task.composite;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.task.RewardTask;
import com.kwad.components.ad.reward.task.TaskGroup;
import com.kwad.components.ad.reward.task.TaskItem;
import com.kwad.sdk.core.config.SdkConfigAccessor;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import guard.strings.runtime.cipher.util.DecryptStrUtil;

import org.json.JSONObject;

public final class CompositeRewardTask extends TaskGroup {
   private DefaultTask watchTask = new DefaultTask();
   /**
    * The configured value is read once, when the group is constructed, and fixed into the task's
    * tag and label.
    */
   private final TimedTask timedTask = new TimedTask(SdkConfigAccessor.getAwiValue());

   // The overall state follows the timed task only.
   private void updateCompletion() {
      // Recomputing after each change keeps the inherited flag and its observers in step with the
      // timed task; for example, markWatched alone leaves the group incomplete.
      if (this.timedTask.isCompleted()) {
         this.markCompleted();
      } else {
         this.markIncomplete();
      }

   }

   @Override
   public final boolean isCompleted() {
      return this.timedTask.isCompleted();
   }

   @Override
   public final List<TaskItem> getTasks() {
      List<TaskItem> tasks = new ArrayList<>();
      tasks.add(this.watchTask);
      tasks.add(this.timedTask);
      return tasks;
   }

   @Override
   public final int countIncomplete() {
      // Counts across both subtasks, so the result ranges from 0 to 2 even though completion
      // depends only on the timed task.
      int count = 0;

      for (TaskItem task : this.getTasks()) {
         if (!task.isCompleted()) {
            ++count;
         }
      }

      return count;
   }

   public final void markWatched() {
      Logger.d(StringDecoder.decode(new byte[]{}, 49), DecryptStrUtil.decrypt(new byte[]{}, 161));
      this.watchTask.markCompleted();
      this.updateCompletion();
   }

   public final boolean isWatched() {
      return this.watchTask.isCompleted();
   }

   public final void markOpenNsCompleted() {
      Logger.d(StringDecoder.decode(new byte[]{}, 111), StringDecoder.decode(new byte[]{}, 45));
      this.timedTask.markCompleted();
      this.updateCompletion();
   }

   @Override
   public final void parseJson(@Nullable JSONObject json) {
      try {
         // A missing child object yields null, which RewardTask.parseJson absorbs, leaving that
         // subtask's flag unchanged.
         JSONObject child = json.optJSONObject(StringDecoder.decode(new byte[]{}, 141));
         this.watchTask.parseJson(child);
         child = json.optJSONObject(StringDecoder.decode(new byte[]{}, 215));
         this.timedTask.parseJson(child);
      } catch (Throwable ignored) {
      }

   }

   @Override
   public final JSONObject toJson() {
      JSONObject json = new JSONObject();
      JsonUtils.putValue(json, DecryptStrUtil.decrypt(new byte[]{}, 91), this.watchTask);
      JsonUtils.putValue(json, DecryptStrUtil.decrypt(new byte[]{}, 171), this.timedTask);
      return json;
   }

   public static final class TimedTask extends RewardTask {
      public TimedTask(int value) {
         // The number is turned into a String before formatting, so these patterns must use a
         // string placeholder.
         this.taskTag = String.format(StringDecoder.decode(new byte[]{}, 161), "" + value);
         this.taskLabel = String.format(StringDecoder.decode(new byte[]{}, 34), "" + value);
      }
   }

   public static final class DefaultTask extends RewardTask {
      public DefaultTask() {
         this.taskTag = DecryptStrUtil.decrypt(new byte[]{}, 146);
         this.taskLabel = DecryptStrUtil.decrypt(new byte[]{}, 50);
      }
   }
}
