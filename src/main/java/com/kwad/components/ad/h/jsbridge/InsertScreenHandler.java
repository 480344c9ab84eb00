/*
 * Drives a close countdown for insert-screen ads and reports each tick to JavaScript through the
 * JsCallback registered by handleJsCall. create picks the countdown or timed type and its duration
 * from the ad info. start schedules CountdownTask on the UI thread, but waits in pendingRunnable
 * until a callback exists. Each tick goes through dispatchResult, which tells the CloseListener
 * when the count reaches 0. pause and resume only flip a flag that the task polls every second.
 */
package com.kwad.components.ad.h.jsbridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.ad.interstitial.config.InterstitialConfig;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.base.BaseModel;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.result.BridgeHandler;
import com.kwad.sdk.core.webview.result.JsCallback;
import com.kwad.sdk.utils.IoUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

public final class InsertScreenHandler implements BridgeHandler {

    public static int TYPE_TIMED = 1;
    public static int TYPE_COUNTDOWN = 2;
    private int type;
    private int duration;
    private JsCallback callback;
    private CloseListener closeListener;
    private CountdownTask countdownTask = new CountdownTask();

    @Nullable
    private Runnable pendingRunnable = null;

    private InsertScreenHandler(int type, int closeSeconds) {
        this.type = type;
        this.duration = closeSeconds;
    }

    /**
     * Returns null for video material, and for non-playable ads whose autoCloseTime is not above
     * 0. Playable ads get TYPE_COUNTDOWN with computeCloseTime, and the rest get TYPE_TIMED with
     * autoCloseTime as the duration. adInsertScreenInfo is read without a null check.
     */
    @Nullable
    public static InsertScreenHandler create(AdTemplate adTemplate) {
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        if (AdInfoHelper.isVideoMaterialType(adInfo)) {
            return null;
        }
        boolean playableEnabled = AdInfoHelper.isPlayableEnabled(adInfo);
        if (playableEnabled) {
            int closeTimeSec = computeCloseTime(adInfo);
            return new InsertScreenHandler(TYPE_COUNTDOWN, closeTimeSec);
        } else {
            int autoCloseTime = adInfo.adInsertScreenInfo.autoCloseTime;
            if (autoCloseTime > 0) {
                return new InsertScreenHandler(TYPE_TIMED, autoCloseTime);
            } else {
                return null;
            }
        }
    }

    public static void dispatchTo(InsertScreenHandler handler, int resultCode) {
        handler.dispatchResult(resultCode);
    }

    /**
     * Negative codes and a missing callback are ignored. Code 0 means the countdown has finished,
     * so the CloseListener hears of it before the final CloseResult is sent. Every code of 0 or
     * more, not only 0, produces a CloseResult carrying the code and the type.
     */
    private void dispatchResult(int resultCode) {
        Logger.d(StringDecryptKt.decrypt(new byte[]{}, 0), StringDecoder.decode(new byte[]{}, 91) + resultCode
                + StringDecoder.decode(new byte[]{}, 194) + callback);
        if (resultCode < 0) {
            return;
        }
        if (callback == null) {
            return;
        }
        CloseListener closeListener = this.closeListener;
        if (closeListener != null && resultCode == 0) {
            closeListener.onClosed(type);
        }
        CloseResult closeResult = new CloseResult();
        closeResult.resultCode = resultCode;
        closeResult.type = type;
        if (callback != null) {
            callback.onSuccess(closeResult);
        }
    }

    /**
     * A configured countdown of 0 or less falls back to 60 seconds, and a positive autoCloseTime
     * caps it. For example, countdown 0 and autoCloseTime 15 give 60, then min(60, 15) = 15.
     */
    private static int computeCloseTime(AdInfo adInfo) {
        int closeTimeSec = InterstitialConfig.getCloseCountdown(adInfo);
        if (closeTimeSec <= 0) {
            closeTimeSec = 60;
        }
        int autoCloseTime = adInfo.adInsertScreenInfo.autoCloseTime;
        boolean needManual = autoCloseTime > 0;
        return needManual ? Math.min(closeTimeSec, autoCloseTime) : closeTimeSec;
    }

    /**
     * With no callback yet, the call is stored as pendingRunnable and replayed by handleJsCall, so
     * no ticks are lost before JavaScript registers.
     */
    public final void start() {
        Logger.d(StringDecryptKt.decrypt(new byte[]{}, 146), StringDecoder.decode(new byte[]{}, 118)
                + callback);
        if (callback == null) {
            // retried once a callback has been registered
            pendingRunnable = new Runnable() {
                @Override
                public final void run() {
                    start();
                }
            };
            return;
        }
        countdownTask.setCount(duration);
        IoUtils.runOnUiThread(countdownTask);
    }

    public final void pause() {
        countdownTask.setPaused(true);
    }

    public final void resume() {
        countdownTask.setPaused(false);
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 88);
    }

    /**
     * Clearing the callback makes any tick still running return early in dispatchResult, and
     * removing the posted task stops further ticks.
     */
    @Override
    public final void onDestroy() {
        callback = null;
        IoUtils.removeCallbacks(countdownTask);
    }

    public final void setCloseListener(CloseListener listener) {
        this.closeListener = listener;
    }

    @Override
    public final void handleJsCall(String callbackId, @NonNull JsCallback callback) {
        this.callback = callback;
        if (pendingRunnable != null) {
            pendingRunnable.run();
            pendingRunnable = null;
        }
    }

    @KsJson
    public static class CloseResult extends BaseModel {

        public int resultCode;
        public int type;
    }

    public interface CloseListener {

        void onClosed(int i);
    }

    /**
     * Each unpaused run sends the current value, decrements it and posts itself again after 1000
     * ms. With a duration of 3 it sends 3, 2, 1 and 0 a second apart. The next run sees -1 and
     * stops without posting again.
     */
    public final class CountdownTask implements Runnable {

        private int remaining;
        private boolean paused;

        private CountdownTask() {
            this.paused = false;
            // Starting at -1 means a run before setCount sends nothing and does not post itself
            // again.
            this.remaining = -1;
        }

        public final void setCount(int time) {
            remaining = time;
        }

        @Override
        public final void run() {
            Logger.d(StringDecoder.decode(new byte[]{}, 191),
                    StringDecoder.decode(new byte[]{}, 23) + paused
                            + StringDecoder.decode(new byte[]{}, 165) + remaining);
            if (paused) {
                // While paused, the task keeps posting itself every second without sending or
                // decrementing, so resuming continues from the same value.
                IoUtils.runOnUiThreadDelay(this, null, 1000);
                return;
            }
            if (remaining < 0) {
                return;
            }
            InsertScreenHandler.dispatchTo(InsertScreenHandler.this, remaining);
            remaining--;
            IoUtils.runOnUiThreadDelay(this, null, 1000);
        }

        public final void setPaused(boolean pause) {
            this.paused = pause;
        }
    }
}
