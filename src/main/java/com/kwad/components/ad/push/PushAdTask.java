/*
 * Fetches, holds and shows one push-ad dialog tied to the template of an ad that was shown. The
 * manager creates the task on ad show, which starts a single-ad request for the same scene. On
 * that ad's close, schedulePush posts the task on the main looper after the ad's configured
 * interval, while scheduleDelayedShow posts it after 500 ms. When run, it waits for any overlay to
 * close. It then shows the dialog once if the manager still allows pushes, and on dismissal
 * removes itself from the manager.
 */
package com.kwad.components.ad.push;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.internal.api.AdWrapper;
import com.kwad.components.core.loader.AdSceneLoader;
import com.kwad.components.core.loader.AdTemplateItem;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.PrefUtils;
import com.xfm.og.GfKj;

import java.util.List;

import app.util.crypto.oooO000;

public final class PushAdTask implements Runnable {
    /**
     * Static, so shared by every task: while one request is outstanding, or a loaded dialog is not
     * yet shown, other tasks' requestPushDialog returns without fetching, and those tasks get no
     * dialog.
     */
    private static volatile boolean requesting = false;
    /**
     * Delay between the ad closing and the push attempt, read from the ad info.
     */
    private final long intervalMs;
    @Nullable
    private PushAdDialog pushDialog;
    private final AdTemplate adTemplate;
    /**
     * Shared main-thread handler; message codes 1000001 and 1000002 tell scheduled pushes apart
     * from short delayed shows across all tasks.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Limits a task to showing its dialog once, even if both kinds of message later run it.
     */
    private boolean shown = false;

    public PushAdTask(@NonNull AdWrapper adWrapper) {
        AdTemplate adTemplate = adWrapper.getAdTemplate();
        this.adTemplate = adTemplate;
        this.intervalMs = AdInfoHelper.getAdPushShowAfterTimeMillis(AdInfoHelper2.getAdInfo(adTemplate));
        Logger2.d(GfKj.oooO000(new byte[]{}, 199), GfKj.oooO000(new byte[]{}, 211) + this.adTemplate.hashCode() + oooO000.oooO000(new byte[]{}, 151) + this.intervalMs);
    }

    @MainThread
    private void tryShowPush() {
        // Refusing here leaves requesting and shown untouched, so a later run can try again.
        if (!PushAdManager.getInstance().canPush()) {
            Logger2.d(GfKj.oooO000(new byte[]{}, 172), GfKj.oooO000(new byte[]{}, 140));
            return;
        }
        // The flag is cleared once pushing is allowed, even when no dialog exists, which lets
        // another task fetch.
        requesting = false;
        if (this.shown) {
            return;
        }
        PushAdDialog pushAdDialog = this.pushDialog;
        // A null dialog means the fetch failed or has not finished; canShow is the dialog's own
        // check.
        if (pushAdDialog != null && pushAdDialog.canShow()) {
            this.shown = true;
            this.pushDialog.show(new com.kwad.components.ad.base.dialog.DialogListener() {
                @Override
                public final void onShow() {
                    // Stores the time of this show in preferences before notifying the tracker.
                    PrefUtils.savePushAdShowTime(System.currentTimeMillis());
                    PushAdTracker.getInstance().onPushAdShow();
                }

                @Override
                public final void onDismiss() {
                    Logger2.d(oooO000.oooO000(new byte[]{}, 36), oooO000.oooO000(new byte[]{}, 199));
                    PushAdTracker.getInstance().onPushAdDismiss();
                    // Drops the task from the manager's list, so later dispatches skip it.
                    PushAdManager.getInstance().removeTask(PushAdTask.this);
                }
            });
        }
    }

    public final void requestPushDialog() {
        Logger2.w(oooO000.oooO000(new byte[]{}, 34), GfKj.oooO000(new byte[]{}, 23) + requesting);
        if (requesting) {
            return;
        }
        // Without an ad scene no request is made, and the flag is left as it is.
        if (this.adTemplate.mAdScene != null) {
            requesting = true;
            AdSceneLoader.requestSingle(this.adTemplate.mAdScene, new AdSceneLoader.Callback2() {
                @Override
                public final void onError(int i, String str) {
                    Logger2.d(GfKj.oooO000(new byte[]{}, 61), GfKj.oooO000(new byte[]{}, 22) + str);
                    requesting = false;
                }

                @Override
                public final void onRequestResult(int i) {
                }

                @Override
                public final void onAdsLoaded(@Nullable List<AdTemplateItem> list) {
                    Logger2.d(GfKj.oooO000(new byte[]{}, 139), oooO000.oooO000(new byte[]{}, 168) + list);
                    if (list != null && list.size() > 0) {
                        // Only the first returned item is used.
                        AdTemplate adTemplate = list.get(0).getAdTemplate();
                        // A template that fails this check is discarded, and the flag is cleared
                        // so a later request may run.
                        if (!AdInfoHelper.checkPushTkTemplate(AdInfoHelper2.getAdInfo(adTemplate))) {
                            requesting = false;
                            Logger2.d(GfKj.oooO000(new byte[]{}, 92), GfKj.oooO000(new byte[]{}, 76));
                            return;
                        }
                        Logger2.d(oooO000.oooO000(new byte[]{}, 198), GfKj.oooO000(new byte[]{}, 59));
                        PushAdDialog pushAdDialog = new PushAdDialog(ServiceProvider.getContext(), adTemplate);
                        PushAdTask.this.pushDialog = pushAdDialog;
                        return;
                    }
                    // A null or empty result also frees the flag.
                    requesting = false;
                }
            });
        }
    }

    public final void schedulePush(AdWrapper adWrapper) {
        AdTemplate adTemplate = adWrapper.getAdTemplate();
        // Compared with equals, because the manager passes every closing wrapper to every task.
        if (!adTemplate.equals(this.adTemplate)) {
            Logger2.d(oooO000.oooO000(new byte[]{}, 9), GfKj.oooO000(new byte[]{}, 116));
            return;
        }
        Logger2.d(oooO000.oooO000(new byte[]{}, 8), GfKj.oooO000(new byte[]{}, 20) + this.intervalMs + oooO000.oooO000(new byte[]{}, 26) + adTemplate.hashCode());
        if (adWrapper.supportPushAd()) {
            // Example: with intervalMs 5000, run executes about five seconds after the ad closes;
            // a wrapper that no longer supports push posts nothing.
            postDelayedTask(1000001, this, this.intervalMs);
        }
    }

    public final void scheduleDelayedShow() {
        Logger2.d(GfKj.oooO000(new byte[]{}, 146), GfKj.oooO000(new byte[]{}, 125));
        // A pending scheduled push takes precedence over the short delayed show
        if (mainHandler.hasMessages(1000001)) {
            return;
        }
        Logger2.d(oooO000.oooO000(new byte[]{}, 5), GfKj.oooO000(new byte[]{}, 205));
        // The hasMessages check above covers every task's 1000001 message, since the handler is
        // shared, so one pending scheduled push suppresses the short shows of all tasks.
        postDelayedTask(1000002, this, 500L);
    }

    private static void postDelayedTask(int i, Runnable runnable, long j) {
        // Setting the runnable as the message callback makes the handler call run() on the main
        // thread; what tags the message so hasMessages can find it.
        Message obtain = Message.obtain(mainHandler, runnable);
        obtain.what = i;
        mainHandler.sendMessageDelayed(obtain, j);
    }

    @Override
    public final void run() {
        // Wait until the overlay currently on screen is dismissed before showing the push
        if (com.kwad.components.core.dialog.overlay.OverlayManager.getInstance().isShowing()) {
            // One-shot listener: it unregisters itself before retrying, so each deferred run
            // retries at most once.
            com.kwad.components.core.dialog.overlay.OverlayManager.getInstance().addListener(new com.kwad.components.core.dialog.overlay.OverlayListener() {
                @Override
                public final void onDismiss() {
                    com.kwad.components.core.dialog.overlay.OverlayManager.getInstance().removeListener(this);
                    PushAdTask.this.tryShowPush();
                }
            });
            return;
        }
        tryShowPush();
    }
}
