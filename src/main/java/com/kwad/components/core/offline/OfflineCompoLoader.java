/*
 * Loads one pluggable component: subclasses supply its plugin id, URL, version, signature, class
 * name and switches, and receive a new instance through onCompoLoaded. init starts a timer and
 * then either loads the class from the host's own class loader or asks Solder to fetch and load a
 * plugin, whose listener callbacks report each stage. On success, loadCompo creates the instance
 * by reflection. loadedVersion is shared state that the download and update callbacks set, and
 * later reports and the from-plugin decision read it. All durations are measured from startTime,
 * so init must run first for the reported timings to mean anything.
 */
package com.kwad.components.core.offline;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.kwad.components.core.CoreSwitches;
import com.kwad.components.core.commercial.CommercialReporter;
import com.kwad.components.core.commercial.CommercialStatReporter;
import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.library.plugin.PluginLoader;
import com.kwad.library.solder.api.Solder;
import com.kwad.library.solder.lib.PluginManager;
import com.kwad.library.solder.lib.config.PluginSource;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.listener.PluginListenerAdapter;
import com.kwad.library.solder.lib.request.PluginRequestImpl;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.idc.IdcManager;
import com.kwad.sdk.service.ServiceProvider;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

public abstract class OfflineCompoLoader<T extends IOfflineCompo<?>> {
    /**
     * Written by onDownloadStart and onUpdate, so any report sent before either callback carries
     * this initial value.
     */
    private String loadedVersion = "";
    /**
     * Elapsed-realtime mark set by init; it stays 0 until then, so getDuration would measure from
     * boot.
     */
    private long startTime;

    public abstract String getCompoName();

    public abstract String getCompoClassName();

    public abstract String getPluginExtra();

    public abstract String getPluginId();

    public abstract String getPluginSign();

    public abstract String getPluginUrl();

    public abstract String getPluginVersion();

    public abstract String getTag();

    public abstract boolean isEnabled();

    /**
     * Also called inside loadCompo's try block, so any exception it throws is reported as a compo
     * load failure with code 4005.
     */
    public abstract void onCompoLoaded(Context context, boolean fromPlugin, T compo);

    public final void init(Context context) {
        try {
            if (isEnabled()) {
                this.startTime = SystemClock.elapsedRealtime();
                CommercialReporter.reportInit(getCompoName(), getDuration());
                Logger2.d(getTag(), StringDecoder.decode(new byte[]{}, 134));
                loadPlugin(context);
                return;
            }
        } catch (Throwable th) {
            // Any throwable while starting the load is reported and ends init without removing the
            // plugin.
            ServiceProvider.reportSdkCaughtException(th);
            return;
        }
        // Reached only when isEnabled is false: the disabled compo's plugin is removed, and any
        // failure is ignored.
        try {
            Logger2.d(getTag(), StringDecoder.decode(new byte[]{}, 66));
            Solder.removePlugin(context, getPluginId());
        } catch (Throwable ignored) {
        }
    }

    private void loadPlugin(final Context context) {
        // The compo is bundled with the host, so it is loaded from this class loader.
        if (CoreSwitches.useBundledCompo) {
            Logger2.d(getTag(), StringDecryptKt.decrypt2(new byte[]{}, 228));
            loadCompo(context, false, getClass().getClassLoader());
            return;
        }
        // Reached only when the bundled switch is off; from here the listener below drives every
        // further step through Solder.
        final PluginSource pluginSource = buildPluginConfig();
        Logger2.d(getTag(), StringDecoder.decode(new byte[]{}, 100) + pluginSource);
        Solder.loadPlugin(context, pluginSource, new PluginListenerAdapter<PluginRequestImpl, PluginLoader>() {
            // Per-listener start mark for the download, read in onDownloadSuccess to time the
            // download separately from the overall duration.
            public long downloadStart;

            @Override
            public final void onPreLoad(PluginRequestImpl request) {
                super.onPreLoad(request);
                Logger2.d(OfflineCompoLoader.this.getTag(), StringDecryptKt.decrypt2(new byte[]{}, 245));
                CommercialReporter.reportPreLoad(OfflineCompoLoader.this.getCompoName(), OfflineCompoLoader.this.getDuration(), OfflineCompoLoader.this.loadedVersion);
            }

            @Override
            public final void onCancel(PluginRequestImpl request) {
                super.onCancel(request);
                Logger2.d(OfflineCompoLoader.this.getTag(), StringDecryptKt.decrypt2(new byte[]{}, 76));
                CommercialReporter.reportCancel(OfflineCompoLoader.this.getCompoName(), OfflineCompoLoader.this.getDuration(), OfflineCompoLoader.this.loadedVersion);
            }

            @Override
            public final void onDownloadStart(PluginRequestImpl request) {
                super.onDownloadStart(request);
                this.downloadStart = SystemClock.elapsedRealtime();
                // Stores one of two labels depending on whether the request is an update, and
                // every later report and onLoadSuccess read it.
                OfflineCompoLoader.this.loadedVersion = request.isUpdate() ? StringDecoder.decode(new byte[]{}, 121) : StringDecoder.decode(new byte[]{}, 114);
                Logger2.d(OfflineCompoLoader.this.getTag(), StringDecryptKt.decrypt2(new byte[]{}, 145));
                CommercialStatReporter.reportDownloadStart(OfflineCompoLoader.this.getCompoName(), OfflineCompoLoader.this.getDuration(), OfflineCompoLoader.this.loadedVersion);
            }

            @Override
            public final void onDownloadSuccess(PluginRequestImpl request) {
                super.onDownloadSuccess(request);
                Logger2.d(OfflineCompoLoader.this.getTag(), StringDecoder.decode(new byte[]{}, 88));
                long downloadDuration = SystemClock.elapsedRealtime() - this.downloadStart;
                CommercialStatReporter.reportDownloadSuccess(OfflineCompoLoader.this.getCompoName(), OfflineCompoLoader.this.getDuration(), downloadDuration, OfflineCompoLoader.this.loadedVersion);
            }

            @Override
            public final void onUpdate(PluginRequestImpl request) {
                super.onUpdate(request);
                Logger2.d(OfflineCompoLoader.this.getTag(), StringDecoder.decode(new byte[]{}, 202));
                // Overwrites the label set at download start, so the fromPlugin check in
                // onLoadSuccess sees this value.
                OfflineCompoLoader.this.loadedVersion = StringDecoder.decode(new byte[]{}, 11);
                CommercialReporter.reportUpdate(OfflineCompoLoader.this.getCompoName(), OfflineCompoLoader.this.getDuration(), request.getManager().getConfig().getVersionCode());
            }

            @Override
            public final void onLoadSuccess(PluginRequestImpl request, PluginLoader pluginLoader) {
                super.onLoadSuccess(request, pluginLoader);
                Logger2.d(OfflineCompoLoader.this.getTag(), StringDecryptKt.decrypt2(new byte[]{}, 245));
                CommercialReporter.reportPluginLoaded(OfflineCompoLoader.this.getCompoName(), OfflineCompoLoader.this.getDuration(), OfflineCompoLoader.this.loadedVersion);
                // fromPlugin is false only when loadedVersion equals one specific label; any other
                // value counts as loaded from the plugin.
                OfflineCompoLoader.this.loadCompo(context, !StringDecoder.decode(new byte[]{}, 57).equals(OfflineCompoLoader.this.loadedVersion), pluginLoader.getPluginClassLoader());
            }

            @Override
            public final void onLoadFail(PluginRequestImpl request, PluginError error) {
                super.onLoadFail(request, error);
                // When the request state is 1, the failure is also reported as a download failure,
                // in addition to the general failure report below.
                if (request.getState() == 1) {
                    CommercialStatReporter.reportDownloadFail(OfflineCompoLoader.this.getCompoName(), OfflineCompoLoader.this.getDuration(), error.getCode(), OfflineCompoLoader.this.loadedVersion, error.getMessage());
                }
                CommercialReporter.reportFail(OfflineCompoLoader.this.getCompoName(), OfflineCompoLoader.this.getDuration(), error.getCode(), StringDecryptKt.decrypt2(new byte[]{}, 101) + error.getMessage(), OfflineCompoLoader.this.loadedVersion);
                Logger2.d(OfflineCompoLoader.this.getTag(), StringDecoder.decode(new byte[]{}, 242) + error);
            }
        });
    }

    /**
     * The class is created through its accessible no-argument constructor. A missing class, a
     * failing constructor or a type that is not an IOfflineCompo all land in the catch and are
     * reported with code 4005. The cast to T is unchecked, so a wrong subtype shows up only when
     * the subclass uses the instance.
     */
    private void loadCompo(Context context, boolean fromPlugin, ClassLoader classLoader) {
        reportStart();
        String compoClassName = getCompoClassName();
        try {
            IOfflineCompo<?> compo = (IOfflineCompo<?>) classLoader.loadClass(compoClassName).newInstance();
            Logger2.d(getTag(), StringDecryptKt.decrypt2(new byte[]{}, 104) + compo.getClass().getName() + StringDecoder.decode(new byte[]{}, 212) + fromPlugin + StringDecryptKt.decrypt2(new byte[]{}, 130) + classLoader);
            onCompoLoaded(context, fromPlugin, (T) compo);
        } catch (Throwable th) {
            CommercialReporter.reportFail(getCompoName(), getDuration(), 4005, StringDecryptKt.decrypt2(new byte[]{}, 242), this.loadedVersion);
            Logger2.e(getTag(), StringDecryptKt.decrypt2(new byte[]{}, 235) + compoClassName, th);
        }
    }

    private void reportStart() {
        Logger2.d(getTag(), StringDecoder.decode(new byte[]{}, 115) + getDuration());
        CommercialReporter.reportCompoLoadStart(getCompoName(), getDuration());
    }

    private PluginSource buildPluginConfig() {
        PluginSource pluginSource = new PluginSource();
        pluginSource.pluginId = getPluginId();
        pluginSource.enable = true;
        pluginSource.builtIn = false;
        // The configured URL is passed through IdcManager before use rather than stored as given.
        pluginSource.downloadUrl = IdcManager.getInstance().resolveUrl(getPluginUrl());
        pluginSource.version = getPluginVersion();
        pluginSource.sign = getPluginSign();
        // Extra data is attached only while this switch is on.
        if (CoreSwitches.usePluginExtra) {
            pluginSource.extra = getPluginExtra();
            pluginSource.useExtra = true;
        }
        // An empty sign, id, version or URL is reported with code 6001, but the source is still
        // returned and loading goes ahead.
        if (TextUtils.isEmpty(getPluginSign()) || TextUtils.isEmpty(getPluginId()) || TextUtils.isEmpty(getPluginVersion()) || TextUtils.isEmpty(getPluginUrl())) {
            CommercialReporter.reportFail(getCompoName(), getDuration(), 6001, StringDecoder.decode(new byte[]{}, 136), this.loadedVersion);
        }
        return pluginSource;
    }

    /**
     * Milliseconds since init on the monotonic elapsed-realtime clock, so changes to the wall
     * clock do not affect it.
     */
    private long getDuration() {
        return SystemClock.elapsedRealtime() - this.startTime;
    }

    public final void reportReady() {
        Logger2.d(getTag(), StringDecryptKt.decrypt2(new byte[]{}, 191) + getDuration());
        // The version code comes from the global PluginManager config, not from this loader's own
        // plugin source.
        CommercialReporter.reportReady(getCompoName(), getDuration(), PluginManager.getInstance().getConfig().getVersionCode());
    }

    public final void reportFailure(int reportCode) {
        Logger2.d(getTag(), StringDecoder.decode(new byte[]{}, 204) + getDuration());
        // Always reported with code 5001; the caller's reportCode is only appended to the message
        // text.
        CommercialReporter.reportFail(getCompoName(), getDuration(), 5001, StringDecoder.decode(new byte[]{}, 224) + reportCode, this.loadedVersion);
    }
}
