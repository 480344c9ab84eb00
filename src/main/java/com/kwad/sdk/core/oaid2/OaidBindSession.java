/*
 * Holds the state of one asynchronous identifier request made through a remote listener: a result
 * holder, two binder callbacks and a latch that the caller waits on. Each callback copies one
 * field from its Bundle into result when its code is 0 and then counts the latch down. The waiter
 * therefore wakes after both callbacks have reported or when its own timeout ends. result must be
 * assigned before the callbacks fire; otherwise their values are dropped while the latch is still
 * counted down.
 */
package com.kwad.sdk.core.oaid2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.xfm.og.StringDecoder;

import java.util.concurrent.CountDownLatch;

import app.util.crypto.StringDecryptKt;

public final class OaidBindSession {
    public Context mContext;
    public final AdIdCallback adIdCallback = new AdIdCallback();
    public final OaidCallback oaidCallback = new OaidCallback();
    // Counted down once by each of the two callbacks
    public final CountDownLatch readyLatch = new CountDownLatch(2);
    public OaidResult result;

    public OaidBindSession() {
    }

    /**
     * Both inner callbacks share this single path to the latch. Counting down once the count is
     * already zero has no effect.
     */
    public static void releaseLatch(OaidBindSession session) {
        try {
            session.readyLatch.countDown();
        } catch (Exception e) {
            new StringBuilder(StringDecryptKt.decrypt2(new byte[]{}, 188)).append(e.getMessage());
        }
    }

    /**
     * Returns true only when the package manager resolves at least one service for the action and
     * package built from the decrypt2 and decode strings. Any exception is reported as false.
     */
    public static boolean isAdvertisingIdAvailable(Context context) {
        try {
            return !context.getPackageManager().queryIntentServices(new Intent(StringDecryptKt.decrypt2(new byte[]{}, 184)).setPackage(StringDecoder.decode(new byte[]{}, 125)), 0).isEmpty();
        } catch (Exception exception) {
            return false;
        }
    }

    public final class AdIdCallback extends com.kwad.sdk.core.oaid3.IRemoteCallback.CallbackStub {
        @Override
        public final void onResult(int resultCode, Bundle extras) {
            new StringBuilder(StringDecoder.decode(new byte[]{}, 201)).append(resultCode).append(StringDecryptKt.decrypt2(new byte[]{}, 136)).append(extras);
            // Only code 0 touches result. Any other code goes straight to the countdown and leaves
            // limited at its default of false.
            if (resultCode == 0) {
                try {
                    if (OaidBindSession.this.result != null) {
                        boolean limited = extras.getBoolean(StringDecoder.decode(new byte[]{}, 177));
                        OaidResult current = OaidBindSession.this.result;
                        current.limited = limited;
                        new StringBuilder(StringDecryptKt.decrypt2(new byte[]{}, 7)).append(limited);
                    }
                } catch (Throwable throwable) {
                    new StringBuilder(StringDecoder.decode(new byte[]{}, 136)).append(throwable.getMessage());
                    // If reading the Bundle throws, the method returns without counting down, so
                    // the waiter stays blocked until its timeout.
                    return;
                }
            }
            OaidBindSession.releaseLatch(OaidBindSession.this);
        }
    }

    public final class OaidCallback extends com.kwad.sdk.core.oaid3.IRemoteCallback.CallbackStub {
        @Override
        public final void onResult(int resultCode, Bundle extras) {
            new StringBuilder(StringDecoder.decode(new byte[]{}, 226)).append(resultCode).append(StringDecryptKt.decrypt2(new byte[]{}, 152)).append(extras);
            // oaid stays null unless this callback reports code 0 and the Bundle holds the string.
            if (resultCode == 0) {
                try {
                    OaidResult session = OaidBindSession.this.result;
                    if (session != null) {
                        session.oaid = extras.getString(StringDecoder.decode(new byte[]{}, 223));
                    }
                } catch (Throwable throwable) {
                    new StringBuilder(StringDecoder.decode(new byte[]{}, 220)).append(throwable.getMessage());
                    // As with the other callback, a throw here skips the countdown, and the waiter
                    // then relies on its timeout.
                    return;
                }
            }
            OaidBindSession.releaseLatch(OaidBindSession.this);
        }
    }

    /**
     * A mutable holder filled one field at a time by the two callbacks. Its fields start as false
     * and null.
     */
    public static final class OaidResult {
        public boolean limited;
        public String oaid;

        public OaidResult() {
        }
    }
}
