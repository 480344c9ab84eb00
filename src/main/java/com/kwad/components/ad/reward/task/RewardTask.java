/*
 * Holds one reward task's completion flag and notifies observers with the new Boolean each time
 * the flag actually flips. The flag round-trips through JSON under a single key, and parseJson
 * sets it without notifying anyone.
 */
package com.kwad.components.ad.reward.task;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import java.util.Observable;

import guard.strings.runtime.cipher.util.DecryptStrUtil;

import org.json.JSONObject;

public abstract class RewardTask extends Observable implements TaskItem, JsonModel {
   private boolean completed = false;
   public String taskTag;
   public String taskLabel;

   private boolean getCompletedFlag() {
      return completed;
   }

   private void notifyStateChanged() {
      this.setChanged();
      // setChanged must come first; otherwise Observable skips the notification.
      this.notifyObservers(this.completed);
   }

   @Override
   public boolean isCompleted() {
      return this.getCompletedFlag();
   }

   public final void markCompleted() {
      // Repeated calls that change nothing fire no notification.
      if (!this.completed) {
         this.completed = true;
         this.notifyStateChanged();
      }

   }

   public final void markIncomplete() {
      if (this.completed) {
         this.completed = false;
         this.notifyStateChanged();
      }

   }

   @Override
   public final String getTaskTag() {
      return this.taskTag;
   }

   @Override
   public final String getTaskLabel() {
      return this.taskLabel;
   }

   @Override
   public void parseJson(@Nullable JSONObject json) {
      try {
         // A null json throws inside the try and leaves the flag as it was; a missing key reads as
         // false.
         this.completed = json.optBoolean(StringDecoder.decode(new byte[]{}, 102));
      } catch (Throwable ignored) {
      }

   }

   @Override
   public JSONObject toJson() {
      JSONObject json = new JSONObject();
      JsonUtils.putValue(json, DecryptStrUtil.decrypt(new byte[]{}, 169), this.completed);
      return json;
   }
}
