/*
 * Bridge that relays page status changes from the presenter's PlayableController to the script
 * side. The constructor registers this handler as a status listener when the controller exists.
 * Each onPageStatusChanged forwards the status info via send, and onDestroy unregisters the
 * listener and drops the controller.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.crypto.StringDecryptKt;

import com.kwad.components.ad.reward.AdRewardPresenter;
import com.kwad.components.core.playable.PlayableController;
import com.kwad.components.core.webview.jshandler.JsPageStatusHandler;
import com.kwad.components.core.webview.tachikoma.bridge2.TachikomaBridge;

public final class PlayableHandler extends TachikomaBridge
        implements JsPageStatusHandler.StatusListener {

    @Nullable
    private PlayableController playable;

    public PlayableHandler(final AdRewardPresenter mPresenter) {
        // The presenter may have no controller; playable then stays null and no listener is added.
        this.playable = mPresenter.playable;
        if (this.playable != null) {
            this.playable.addListener(this);
        }
    }

    @Override
    public final void onPageStatusChanged(final JsPageStatusHandler.JsStatusInfo statusInfo) {
        send(statusInfo);
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecryptKt.decrypt2(new byte[]{},6);
    }

    @Override
    public final void onDestroy() {
        // Superclass teardown runs first, then the listener is removed so the controller stops
        // calling back.
        super.onDestroy();
        if (this.playable != null) {
            this.playable.removeListener(this);
            this.playable = null;
        }
    }
}
