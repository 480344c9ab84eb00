/*
 * Action handler for a playable ad that can intercept one action type before falling back to
 * JsActionHandler's default handling. handleRequest first tries handleAction. For action 140, with
 * the config switch on, a params code of 18 and a live presenter, it schedules a skip to the end
 * player after 1.5 s and consumes the request. fillAdLog adds a play-duration timestamp, taken
 * from the presenter while it is reachable and otherwise from the constructor value. The presenter
 * is held weakly so this handler does not keep it alive.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.crypto.StringDecryptKt;

import com.kwad.components.ad.reward.AdRewardPresenter;
import com.kwad.components.ad.reward.statusbar.AdLogReporter;
import com.kwad.components.core.webview.jshandler.JsActionHandler;
import com.kwad.sdk.core.adlog.builder.AdLogBuilder;
import com.kwad.sdk.core.config.SdkConfigAccessor;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsBindings;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.Task;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class ClosePlayableHandler extends JsActionHandler {

    private String sourceTag;
    /**
     * Starts at -1; only a positive value is used as the fallback log timestamp.
     */
    private long playDuration  = -1;
    private WeakReference<AdRewardPresenter> mPresenterRef;
    public ClosePlayableHandler(final AdRewardPresenter mPresenter,
                                   final String sourceTag,
                                   final long playDuration,
                                   final JsBindings jsBindings) {
        super(jsBindings);
        this.sourceTag = sourceTag;
        this.playDuration = playDuration;
        // A null presenter leaves mPresenterRef null, and every use below checks for that before
        // dereferencing.
        if (mPresenter != null) {
            mPresenterRef = new WeakReference<>(mPresenter);
        }
    }

    private static boolean isRewardFinished(final String params) {
        // Malformed JSON falls through to false, and so does a missing key, because optInt then
        // returns 0, which never equals 18.
        try {
            JSONObject jsonObject = new JSONObject(params);
            if (jsonObject.optInt(StringDecryptKt.decrypt2(new byte[]{},11)) == 18) {
                return true;
            }
        } catch (Exception ignore) {
        }
        return false;
    }
    
    @Override
    public final void reportAction(final boolean isCloseButton,
                                       final AdTemplate adTemplate,
                                       @Nullable final JSONObject data,
                                       @Nullable final AdLogBuilder logBuilder) {
        // The data argument is not forwarded; null is passed in its place.
        AdLogReporter.report(isCloseButton, adTemplate, null, logBuilder);
    }
    
    /**
     * Handles action type 140 itself when enabled by config: skips to the end player after a delay.
     */
    private boolean handleAction(final JsActionHandler.ActionRequest request) {
        if (request.getActionType() == 140) {
            if (SdkConfigAccessor.isAyyEnabled() && isRewardFinished(request.getParams())
                    && mPresenterRef != null && mPresenterRef.get() != null) {
                // The task captures the presenter strongly, so it stays reachable until the 1500
                // ms delay has elapsed.
                AdRewardPresenter presenter = mPresenterRef.get();
                IoUtils.runOnUiThreadDelay(new Task() {
                    @Override
                    public void doTask() {
                        presenter.skipToEndPlayer(getSourceTag(ClosePlayableHandler.this));
                    }
                }, 1500L);
                // Returning true stops handleRequest from calling the superclass, so the default
                // handling is skipped for this request.
                return true;
            }
        }
        return false;
    }

    @Override
    public final void handleRequest(@NonNull final JsActionHandler.ActionRequest request) {
        if (!handleAction(request)) {
            super.handleRequest(request);
        }
    }

    @Override
    public final void fillAdLog(final AdLogBuilder logBuilder) {
        super.fillAdLog(logBuilder);
        // The presenter's live play duration takes precedence over the duration captured at
        // construction.
        if (mPresenterRef != null && mPresenterRef.get() != null) {
            logBuilder.withTimestamp(mPresenterRef.get().playInfo.getPlayDuration());
        } else if (playDuration > 0) {
            logBuilder.withTimestamp(playDuration);
        }
    }
    
    /**
     * Static accessor that the delayed task in handleAction uses to read the tag.
     */
    public static String getSourceTag(ClosePlayableHandler handler) {
        return handler.sourceTag;
    }
}
