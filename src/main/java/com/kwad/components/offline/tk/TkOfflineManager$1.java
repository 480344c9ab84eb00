/*
 * Init callback for the TK offline component, built by TkOfflineManager.initTkCompo with the
 * manager, component, local flag and timings it measured. On success it wraps the component in a
 * TkOfflineAdapter and registers it under TkComponent, then sets the manager's soLoaded flag. It
 * then notifies the TkLoadListeners with source codes and load times, reports a load event, marks
 * the manager ready and attaches a config listener. On error it only forwards the code to the
 * manager.
 */
package com.kwad.components.offline.tk;

import android.content.Context;
import android.os.SystemClock;

import com.kwad.components.core.offline.api.tk.TkComponent;
import com.kwad.components.core.request.ConfigRequestManager;
import com.kwad.components.offline.api.InitCallBack;
import com.kwad.components.offline.api.tk.ITkOfflineCompo;
import com.kwad.components.offline.api.tk.TkLoggerReporter;
import com.kwad.components.offline.api.tk.model.report.TKDownloadMsg;
import com.kwad.library.solder.lib.PluginManager;
import com.kwad.sdk.SdkInitState;
import com.kwad.sdk.components.ComponentManager;
import com.kwad.sdk.service.ServiceProvider;
import com.xfm.og.StringDecoder;

public final class TkOfflineManager$1 implements InitCallBack {
    public TkOfflineManager$1(TkOfflineManager tkOfflineManager, ITkOfflineCompo tkOfflineCompo, boolean fromLocal, long startTime, long offlineLoadTime, Context context) {
        this.manager = tkOfflineManager;
        this.compo = tkOfflineCompo;
        // Holds the fromLocal flag from onCompoLoaded, which is separate from the soFromLocal flag
        // that init later passes to onSuccess.
        this.offline = fromLocal;
        this.startTime = startTime;
        this.offlineLoadTime = offlineLoadTime;
        this.context = context;
    }

    public final TkOfflineManager manager;
    public final ITkOfflineCompo compo;
    public final boolean offline;
    public final long startTime;
    public final long offlineLoadTime;
    public final Context context;

    @Override
    public final void onSuccess(boolean soFromLocal) {
        try {
            final TkOfflineAdapter adapter = new TkOfflineAdapter(compo);
            ComponentManager.register(TkComponent.class, adapter);
            // Setting the flag before dispatch means any listener added from then on gets the
            // immediate onLoaded(1, 1, 0, 0) call in addListener.
            TkOfflineManager.getSoLoaded(manager).set(true);
            int soSource;
            // Each source is 2 when loaded locally and 1 otherwise; for example, soFromLocal true
            // with offline false gives soSource 2 and offlineSource 1.
            int offlineSource = 1;
            if (soFromLocal) {
                soSource = 2;
            } else {
                soSource = 1;
            }
            if (offline) {
                offlineSource = 2;
            }
            // So load time is measured from the startTime taken in initTkCompo; with startTime
            // 1000 and now 1250 it is 250 ms.
            TkOfflineManager.dispatchListeners(manager, soSource, offlineSource, SystemClock.elapsedRealtime() - startTime, offlineLoadTime);
            // elapsedRealtime is read again here for each field, so the reported so load time can
            // be slightly larger than the value just dispatched.
            TkLoggerReporter.get().reportTKSOLoad(StringDecoder.decode(new byte[]{}, 229), new TKDownloadMsg().setDownloadState(3).setOfflineLoadTime(offlineLoadTime).setSoLoadTime(SystemClock.elapsedRealtime() - startTime).setInitSdkTimeConsuming(SystemClock.elapsedRealtime() - SdkInitState.getInstance().getInitStartTime()).setThreadPoolCoreSize(PluginManager.getInstance().getPluginConfig().getThreadPoolCoreSize()).setOfflineSource(offlineSource).setSoSource(soSource).toJson());
            TkOfflineManager.onInitSuccess(manager);
            // The config listener is attached last, and only if nothing earlier in this block
            // threw.
            ConfigRequestManager.addConfigListener(new TkOfflineManager$1$1(this, adapter));
        } catch (Throwable th) {
            // A throw here skips onInitSuccess, so neither ready nor failure is reported for this
            // init.
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    @Override
    public final void onError(int errorCode) {
        TkOfflineManager.onInitError(manager, errorCode);
    }
}
