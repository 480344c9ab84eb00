/*
 * Process-wide singleton holding the reward result for the current ad session. setResult stores a
 * result, tells the ad's listener and the log reporter once per session when the status turns
 * verified, and pushes the result to each live RewardStatusJsHandler. updateStatus edits the
 * stored result's status and routes it back through setResult. reset clears the session state.
 * setCallerContext supplies the presenter that feeds isNeoScan and the keep-status guard in
 * updateStatus.
 */
package com.kwad.components.ad.reward.interaction;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.AdRewardPresenter;
import com.kwad.components.ad.reward.listener.RewardAdListenerManager;
import com.kwad.components.core.webview.jshandler.RewardStatusJsHandler;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.base.BaseModel;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.ToastHelper;
import com.xfm.og.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.util.crypto.StringDecryptKt;

public class RewardStateManager {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile RewardStateManager instance = null;

    @Nullable
    private RewardResult currentResult;
    /**
     * While null, isNeoScan returns false and updateStatus skips its keep-status guard.
     */
    private AdRewardPresenter callerContext;

    /**
     * Stops a repeated verified status from notifying and reporting again within one session,
     * until reset.
     */
    private volatile boolean verifyNotified = false;
    /**
     * Limits the toast in reportShow to once per session.
     */
    private volatile boolean rewardTracked = false;
    // 奖励状态监听者，在里面发送js
    private List<WeakReference<RewardStatusJsHandler>> listeners = new CopyOnWriteArrayList<>();

    private RewardStateManager() {
    }

    public static RewardStateManager getInstance() {
        if (instance == null) {
            synchronized (RewardStateManager.class) {
                if (instance == null) {
                    instance = new RewardStateManager();
                }
            }
        }
        return instance;
    }

    private synchronized boolean isVerified() {
        // False while no result has been stored.
        return currentResult != null && currentResult.status == RewardResult.STATUS_VERIFIED;
    }

    private boolean isNeoScan() {
        AdGlobalConfigInfo adGlobalConfigInfo = callerContext == null ? null : callerContext.mAdResultData.adGlobalConfigInfo;
        // True only when the presenter's config has neoPageType 1; a missing presenter or config
        // gives false.
        return adGlobalConfigInfo != null && adGlobalConfigInfo.neoPageType == 1;
    }

    /**
     * A null template returns without storing anything; result must be non-null, since it is
     * logged through toJson before being stored.
     */
    public final synchronized void setResult(final AdTemplate template, final RewardResult result) {
        if (template == null) {
            return;
        }
        Logger2.d(StringDecoder.decode(new byte[]{}, 238), new StringBuilder(StringDecoder.decode(new byte[]{}, 244)).append(result.toJson().toString()).toString());
        currentResult = result;

        // 回调激励验证
        if (currentResult.status == RewardResult.STATUS_VERIFIED && !verifyNotified) {
            // The flag is set first, so a second verified result in the same session skips both
            // the notify and the report.
            verifyNotified = true;
            RewardHelper.notifyRewardVerify(currentResult, RewardAdListenerManager.getListener(template.getUniqueId()));
            AdLogReporter.reportRewardVerify(template, isNeoScan());
        }

        // Cleared references are removed as they are found, and each live handler gets the object
        // that was just stored.
        for (WeakReference<RewardStatusJsHandler> listener : listeners) {
            if (listener.get() == null) {
                listeners.remove(listener);
            } else {
                final BaseModel model = getCurrentResult();
                Logger2.d(StringDecoder.decode(new byte[]{}, 109), new StringBuilder(StringDecoder.decode(new byte[]{}, 153)).append(model.toJson().toString()).toString());
                listener.get().onRewardStatusChanged(model);
            }
        }

    }

    public final synchronized void updateStatus(final AdTemplate template, final int status) {
        Logger2.d(StringDecoder.decode(new byte[]{}, 236), new StringBuilder(StringDecryptKt.decrypt2(new byte[]{}, 145)).append(status).toString());
        // When the presenter asks to keep the reward status, an incoming STATUS_NONE is dropped
        // and the stored status stays.
        if (callerContext != null && callerContext.shouldKeepRewardStatus() && status == RewardResult.STATUS_NONE) {
            Logger2.d(StringDecryptKt.decrypt2(new byte[]{}, 4), StringDecryptKt.decrypt2(new byte[]{}, 142));
            return;
        }

        // getCurrentResult creates a result if none exists, so this works before any setResult.
        // The object is changed in place and passed back through setResult. For example, a first
        // STATUS_VERIFIED notifies the listener, and a second only refreshes the page handlers.
        final RewardResult currentResult = getInstance().getCurrentResult();
        currentResult.setStatus(status);
        getInstance().setResult(template, currentResult);
    }

    @NonNull
    public final synchronized RewardResult getCurrentResult() {
        // The lazily created result starts with status 0.
        if (currentResult == null) {
            currentResult = RewardHelper.createResult();
            currentResult.status = 0;
        }
        Logger2.d(StringDecoder.decode(new byte[]{}, 147), new StringBuilder(StringDecryptKt.decrypt2(new byte[]{}, 97)).append(currentResult.status).toString());
        return currentResult;
    }

    /**
     * Listeners are left registered; only session state is cleared.
     */
    public final synchronized void reset() {
        currentResult = null;
        rewardTracked = false;
        verifyNotified = false;
        callerContext = null;
    }

    public final void reportShow(Context context) {
        boolean isVerified = isVerified();
        Logger2.d(StringDecryptKt.decrypt2(new byte[]{}, 26), new StringBuilder(StringDecryptKt.decrypt2(new byte[]{}, 164)).append(isVerified).append(StringDecoder.decode(new byte[]{}, 39)).append(rewardTracked).toString());
        // Shows the toast only after verification, and at most once until reset.
        if (!rewardTracked && isVerified) {
            rewardTracked = true;
            ToastHelper.showToast(context, StringDecryptKt.decrypt2(new byte[]{}, 36));
        }
    }

    public final void setCallerContext(AdRewardPresenter callerContext) {
        this.callerContext = callerContext;
    }

    public final void addListener(final RewardStatusJsHandler listener) {
        Logger2.d(StringDecoder.decode(new byte[]{}, 156), new StringBuilder(StringDecoder.decode(new byte[]{}, 44)).append(listener).toString());
        // A null listener is ignored, but duplicates are not checked, so a handler added twice is
        // notified twice.
        if (listener == null) {
            return;
        }
        listeners.add(new WeakReference<RewardStatusJsHandler>(listener));
    }
}
