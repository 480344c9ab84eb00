/*
 * Singleton loader for the TK offline component, built on OfflineCompoLoader. initOfflineCompo
 * records a start time in the static startTime2 and then calls init, and onCompoLoaded passes the
 * loaded component to initTkCompo. initTkCompo measures how long loading took and hands the
 * timings to a TkOfflineManager$1 callback. On success that callback sets soLoaded and reaches the
 * listeners and readiness reporting through the static bridges here. Listeners can be added before
 * or after loading; late ones get an immediate fixed callback.
 */
package com.kwad.components.offline.tk;

import android.content.Context;
import android.os.SystemClock;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.components.core.offline.api.tk.TkLoadListener;
import com.kwad.components.core.offline.loader.OfflineCompoInitializer;
import com.kwad.components.core.offline.OfflineCompoLoader;
import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.components.offline.api.tk.ITkOfflineCompo;
import com.kwad.sdk.core.config2.ConfigManager;
import com.kwad.sdk.service.ServiceProvider;
import com.xfm.og.StringDecoder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import app.util.crypto.StringDecryptKt;

public final class TkOfflineManager
        extends OfflineCompoLoader {
    /**
     * The copy-on-write list lets notifyListeners iterate a snapshot while listeners are added or
     * removed, and it allows duplicates, so a listener added twice is notified twice.
     */
    private final List<TkLoadListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Set to true only by the success callback; nothing here resets it.
     */
    private final AtomicBoolean soLoaded = new AtomicBoolean(false);
    /**
     * Written by initOfflineCompo and read by initTkCompo; if it was never set, it stays 0 and
     * offlineLoadTime becomes the whole elapsedRealtime value.
     */
    private static long startTime2;

    /**
     * Static accessor that lets the callback class reach the private flag.
     */
    public static AtomicBoolean getSoLoaded(TkOfflineManager tkOfflineManager) {
        return tkOfflineManager.soLoaded;
    }

    @InvokeBy(invokerClass = OfflineCompoInitializer.class, methodId = "initOC")
    public static void initOfflineCompo(Context context) {
        // Must be recorded before init so initTkCompo can compute the offline load time from it.
        startTime2 = SystemClock.elapsedRealtime();
        getInstance().init(context);
    }

    public static TkOfflineManager getInstance() {
        return InstanceHolder.getInstance();
    }

    @Override
    public final void onCompoLoaded(Context context, boolean fromLocal, IOfflineCompo offlineCompo) {
        initTkCompo(context, fromLocal, (ITkOfflineCompo) offlineCompo);
    }

    @Override
    public final String getCompoName() {
        return StringDecoder.decode(new byte[]{}, 179);
    }

    @Override
    public final String getTag() {
        return StringDecoder.decode(new byte[]{}, 83);
    }

    @Override
    public final boolean isEnabled() {
        return ConfigManager.shouldAllow();
    }

    @Override
    public final String getPluginId() {
        return StringDecryptKt.decrypt(new byte[]{}, 254);
    }

    @Override
    public final String getPluginVersion() {
        return StringDecoder.decode(new byte[]{}, 89);
    }

    @Override
    public final String getPluginUrl() {
        return StringDecryptKt.decrypt(new byte[]{}, 92);
    }

    @Override
    public final String getPluginSign() {
        return StringDecoder.decode(new byte[]{}, 190);
    }

    @Override
    public final String getPluginExtra() {
        return StringDecoder.decode(new byte[]{}, 92);
    }

    @Override
    public final String getCompoClassName() {
        return StringDecoder.decode(new byte[]{}, 29);
    }

    private TkOfflineManager() {}

    public static final class InstanceHolder {
        private static final TkOfflineManager instance = new TkOfflineManager();

        public static TkOfflineManager getInstance() {
            return instance;
        }
    }

    public final void addListener(TkLoadListener compoLoadListener) {
        if (compoLoadListener == null) {
            return;
        }

        try {
            if (this.soLoaded.get()) {
                // A late listener gets fixed values 1, 1, 0, 0 rather than the real sources and
                // timings, and it is still added so any later dispatch reaches it too.
                compoLoadListener.onLoaded(1, 1, 0, 0);
            }
            this.listeners.add(compoLoadListener);
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public final void removeListener(TkLoadListener compoLoadListener) {
        if (compoLoadListener == null) {
            return;
        }
        // Removes only the first matching entry, so a listener added twice stays registered once.
        this.listeners.remove(compoLoadListener);
    }

    public static void onInitSuccess(TkOfflineManager tkOfflineManager) {
        tkOfflineManager.reportReady();
    }

    public static void onInitError(TkOfflineManager tkOfflineManager, int errorCode) {
        tkOfflineManager.reportFailure(errorCode);
    }

    private void notifyListeners(int soSource, int offlineSource, long soLoadTime, long offlineLoadTime) {
        // Each listener has its own try, so one that throws is reported and the rest are still
        // notified.
        for (TkLoadListener listener : listeners) {
            try {
                listener.onLoaded(soSource, offlineSource, soLoadTime, offlineLoadTime);
            } catch (Throwable th) {
                ServiceProvider.reportSdkCaughtException(th);
            }
        }
    }

    public static void dispatchListeners(TkOfflineManager tkOfflineManager, int soSource, int offlineSource, long soLoadTime, long offlineLoadTime) {
        tkOfflineManager.notifyListeners(soSource, offlineSource, soLoadTime, offlineLoadTime);
    }

    private void initTkCompo(Context context, boolean fromLocal, ITkOfflineCompo iTkOfflineCompo) {
        // startTime is the reference for the so load time in the callback; offlineLoadTime, for
        // example, with startTime2 at 5000 and now 5400, is 400 ms.
        final long startTime = SystemClock.elapsedRealtime();
        // time elapsed since initOfflineCompo was called
        final long offlineLoadTime = SystemClock.elapsedRealtime() - startTime2;
        iTkOfflineCompo.init(context, new TkInitConfig(), new TkOfflineManager$1(this, iTkOfflineCompo, fromLocal, startTime, offlineLoadTime, context));
    }
}
