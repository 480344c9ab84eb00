// Stand-in for the ad SDK's splash page caller context: the ad, its download helper, the page's state listeners and the clicks of its prompts (the splash page itself is the SDK's and not in this build).
package com.kwad.components.ad.splashscreen;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwad.components.core.smallapp.jump.ApkDownloadHelper;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.builder.AdLogBuilder;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.mvp.BaseCallerContext;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SplashCallerContext extends BaseCallerContext {
    public ApkDownloadHelper mApkDownloadHelper;
    public long interactionRenderDuration;
    public final InteractionState interactionState = new InteractionState();
    /** Told of each click of the page's prompts. */
    public ClickListener clickListener;
    private final List<SplashStateListener> stateListeners = new CopyOnWriteArrayList<>();

    /** Adds to the click's ad log. */
    public interface LogAppender {
        void appendLog(@NonNull AdLogBuilder builder);
    }

    public interface ClickListener {
        void onClick(int clickType, int itemId, int scene);
    }

    /** Whether the page's prompts still take shakes and slides. */
    public static class InteractionState {
        private boolean active = true;

        public boolean isActive() {
            return active;
        }

        public void setActive(boolean active) {
            this.active = active;
        }
    }

    /** Whether a touch anywhere on the slide area counts as a click (the ad's full-screen click switch). */
    public static boolean isClickAnywhereEnabled(AdInfo adInfo) {
        return adInfo != null && adInfo.adSplashInfo != null && adInfo.adSplashInfo.fullScreenClickSwitch == 1;
    }

    public void addStateListener(SplashStateListener listener) {
        stateListeners.add(listener);
    }

    public void removeStateListener(SplashStateListener listener) {
        stateListeners.remove(listener);
    }

    public void handleClick(int clickType, Context context, int itemId, int scene) {
        handleClickWithLog(clickType, context, itemId, scene, null);
    }

    /** Logs the click of the ad, with what the appender adds, and tells the click listener. */
    public void handleClickWithLog(int clickType, Context context, int itemId, int scene, LogAppender appender) {
        AdLogBuilder builder = new AdLogBuilder();
        if (appender != null) {
            appender.appendLog(builder);
        }
        AdLogReporter.reportAdClick(mAdTemplate, null, builder);
        if (clickListener != null) {
            clickListener.onClick(clickType, itemId, scene);
        }
    }
}
