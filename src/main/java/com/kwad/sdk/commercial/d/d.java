/*
 * Reports events keyed on a SceneImpl rather than an AdTemplate. Most public methods build an
 * event from b.Dj() with the scene's ad count and pos id, then the private a queues the send on
 * GlobalThreadPools.IH(), so the calling thread only builds the event. Exceptions are caught on
 * the caller's side during building and again inside the Runnable during sending. The
 * four-argument a skips the pool and sends on the calling thread with 1.0 given to i(...).
 */
package com.kwad.sdk.commercial.d;

import com.kwad.sdk.commercial.b_2;
import com.kwad.sdk.commercial.c_2;
import com.kwad.sdk.commercial.d_2;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.service.ServiceProvider;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

public final class d {
    /**
     * The final parameters let the anonymous Runnable capture them. getAdStyle is read when the
     * task runs, not when it is queued.
     */
    private static void a(final SceneImpl sceneImpl, final com.kwad.sdk.commercial.c.a reportEvent) {
        GlobalThreadPools.IH().execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    // This catch is needed because the task runs on a pool thread, where the
                    // caller's try/catch cannot see what it throws.
                    b_2.d(c_2.Dg().cv(StringDecoder.decode(new byte[]{}, 219)).i(0.001d).a(d_2.ca(sceneImpl.getAdStyle())).M(StringDecoder.decode(new byte[]{}, 29), StringDecryptKt.decrypt(new byte[]{}, 230)).x(reportEvent));
                } catch (Throwable throwable) {
                    ServiceProvider.reportSdkCaughtException(throwable);
                }
            }
        });
    }

    public static void c(SceneImpl sceneImpl) {
        try {
            a(sceneImpl, b.Dj().cz(StringDecryptKt.decrypt(new byte[]{}, 185)).ci(sceneImpl.getAdNum()).setPosId(sceneImpl.getPosId()));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Sets both text values through cA and cB, besides the ad count and pos id.
     */
    public static void a(SceneImpl sceneImpl, String text, String extraText) {
        try {
            a(sceneImpl, b.Dj().cz(StringDecoder.decode(new byte[]{}, 18)).ci(sceneImpl.getAdNum()).cA(text).cB(extraText).setPosId(sceneImpl.getPosId()));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void c(SceneImpl sceneImpl, String text) {
        try {
            a(sceneImpl, b.Dj().cz(StringDecryptKt.decrypt(new byte[]{}, 64)).ci(sceneImpl.getAdNum()).cA(text).setPosId(sceneImpl.getPosId()));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Uses the passed count instead of sceneImpl.getAdNum() and sets no pos id.
     */
    public static void a(SceneImpl sceneImpl, int adNum) {
        try {
            a(sceneImpl, b.Dj().cz(StringDecoder.decode(new byte[]{}, 87)).ci(adNum));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Takes an adStyle int instead of a SceneImpl and sends synchronously. The error code goes
     * through d_2.cb before it is set, and the event has no ad count or pos id.
     */
    public static void a(int adStyle, int errorCode, String errorMsg, String text) {
        try {
            b_2.d(c_2.Dg().cv(StringDecryptKt.decrypt(new byte[]{}, 202)).i(1.0d).a(d_2.ca(adStyle)).M(StringDecoder.decode(new byte[]{}, 20), StringDecoder.decode(new byte[]{}, 113)).x(b.Dj().cz(StringDecryptKt.decrypt(new byte[]{}, 35)).cA(text).setErrorCode(d_2.cb(errorCode)).setErrorMsg(errorMsg)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }


}
