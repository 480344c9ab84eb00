/*
 * On J(), asks AdSceneLoader for aggregated ads of the template's scene, passing itself as the
 * Callback2, but only when com.kwad.sdk.core.local.a.Gx() is true. Results come back through the
 * three callbacks, which fan out to the listener list from qV.gh(). Errors and request counts are
 * forwarded whenever that list is non-null, while loaded ads pass only after a check on the first
 * template.
 */
package com.kwad.components.ad.reward.presenter;

import androidx.annotation.Nullable;

import com.kwad.components.core.loader.AdSceneLoader;
import com.kwad.components.core.loader.AdTemplateItem;
import com.kwad.sdk.core.d.c;
import com.kwad.sdk.core.response.adinfo.b;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.xfm.og.StringDecoder;

import java.util.List;

import app.util.crypto.StringDecryptKt;

/**
 * 请求同场景的广告，并把结果转发给监听者。
 */
public final class g_2 extends b_2 implements AdSceneLoader.Callback2 {

    @Override
    public final void J() {
        // super.J() runs first. No request is made when mAdScene is null or the flag is false.
        super.J();

        boolean isEnabled = com.kwad.sdk.core.local.a.Gx();
        c.d(StringDecoder.decode(new byte[]{}, 179), new StringBuilder(StringDecryptKt.decrypt(new byte[]{}, 59)).append(isEnabled).toString());

        SceneImpl scene = mAdTemplate.mAdScene;
        if (scene != null && isEnabled) {
            AdSceneLoader.requestAggregation(scene, this);
        }
    }

    @Override
    public final void onAdsLoaded(@Nullable List<AdTemplateItem> nextHolder) {
        // A null or empty list returns before any logging.
        if (nextHolder == null || nextHolder.size() == 0) {
            return;
        }
        c.d(StringDecryptKt.decrypt(new byte[]{}, 31), new StringBuilder(StringDecryptKt.decrypt(new byte[]{}, 104)).append(nextHolder.size()).toString());
        // Only the first item's template is checked. When b.cG returns true, b.cD and b.cE go to
        // local.a.e, and then the full list goes to every listener; when it returns false, nothing
        // is forwarded.
        AdTemplate nextTemplate = nextHolder.get(0).getAdTemplate();
        boolean nextAdInvalid = b.cG(nextTemplate);
        List<AdSceneLoader.Callback2> listeners = qV.gh();
        if (nextAdInvalid) {
            com.kwad.sdk.core.local.a.e(b.cD(nextTemplate), b.cE(nextTemplate));
            if (listeners != null) {
                for (AdSceneLoader.Callback2 next : listeners) {
                    next.onAdsLoaded(nextHolder);
                }
            }
        }
    }

    @Override
    public final void onError(int code, String msg) {
        List<AdSceneLoader.Callback2> listeners = qV.gh();
        if (listeners != null) {
            for (AdSceneLoader.Callback2 next : listeners) {
                next.onError(code, msg);
            }
        }
    }

    @Override
    public final void onRequestResult(int adNum) {
        List<AdSceneLoader.Callback2> listeners = qV.gh();
        if (listeners != null) {
            for (AdSceneLoader.Callback2 next : listeners) {
                next.onRequestResult(adNum);
            }
        }
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
    }
}
