/*
 * Downloads and loads a native plugin through SolderFacade, in a lite or full variant and in an
 * arm64 or default build. load() proceeds only on its first call in the process. It builds a
 * PluginSource from a download URL, plugin id, checksum, version and a map of file entries, all
 * chosen by ABI and variant, then passes it to SolderFacade.loadPlugin with a listener. The
 * listener forwards lifecycle events to the caller's SoLoadListener and reports download start,
 * success and failure through TkLoggerReporter. A download is timed through the static
 * downloadStartTime, which the start callback sets and the finish report reads.
 */
package com.kwad.components.offline.tk.loader;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.components.offline.api.core.soloader.SoLoadListener;
import com.kwad.components.offline.api.tk.TkLoggerReporter;
import com.kwad.components.offline.api.tk.model.report.TKDownloadMsg;
import com.kwad.library.plugin.PluginLoader;
import com.kwad.library.solder.lib.core.PluginInfo;
import com.kwad.library.solder.lib.core.PluginTask;
import com.kwad.library.solder.lib.source.PluginSource;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.sdk.core.config.ConfigRegistry;
import com.kwad.sdk.core.config.SdkConfigAccessor;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.idc.IdcManager;
import com.kwad.sdk.utils.AbiUtil;
import com.kwad.sdk.utils.FormatUtils;
import com.xfm.og.StringDecoder;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import app.util.crypto.StringDecryptKt;

public final class TkPluginLoader {
    /**
     * Set by the first load() call and never cleared, not even after onFail, so a failed load is
     * never retried by later calls in the same process.
     */
    private static final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * The seven strings below are built once in the static block and used only as keys of
     * soFileMap. The primaryKeyA and secondaryKeyA pair is used for the full variant, the tk pair
     * for the lite variant, and the three report keys for both.
     */
    private static final String primaryKeyA;
    private static final String tkKeyOne;
    private static final String secondaryKeyA;
    private static final String tkKeyTwo;
    private static final String reportKeyOne;
    private static final String reportKeyTwo;
    private static final String reportKeyThree;
    /**
     * Tri-state cache for useTkLite(): null means the config has not been read yet, after which it
     * holds the answer for the rest of the process.
     */
    private static Boolean cachedUseTkLite;
    /**
     * SystemClock.elapsedRealtime() in milliseconds, recorded when a plugin update starts; it
     * stays 0 until the first onPreUpdate.
     */
    private static long downloadStartTime;

    static {
        // Each key is FormatUtils.format applied to two decoded parts, so every key is fixed for
        // the life of the class.
        primaryKeyA = FormatUtils.format(StringDecryptKt.decrypt2(
                new byte[]{},
                58),
                StringDecoder.decode(new byte[]{},
                        83));
        tkKeyOne = FormatUtils.format(StringDecoder.decode(new byte[]{}, 197),
                StringDecoder.decode(new byte[]{},
                        132));
        secondaryKeyA = FormatUtils.format(StringDecoder.decode(new byte[]{}, 227),
                StringDecryptKt.decrypt2(new byte[]{}, 140));
        tkKeyTwo = FormatUtils.format(StringDecryptKt.decrypt2(
                new byte[]{},
                99),
                StringDecoder.decode(new byte[]{},
                        213));
        reportKeyOne = FormatUtils.format(StringDecoder.decode(new byte[]{},
                203),
                StringDecryptKt.decrypt2(new byte[]{}, 224));
        reportKeyTwo = FormatUtils.format(StringDecryptKt.decrypt2(new byte[]{}, 207),
                StringDecryptKt.decrypt2(new byte[]{}, 115));
        reportKeyThree = FormatUtils.format(StringDecryptKt.decrypt2(
                new byte[]{}, 237),
                StringDecryptKt.decrypt2(
                        new byte[]{}, 185));
        // Left null so that the first useTkLite() call reads the config instead of using a
        // default.
        cachedUseTkLite = null;
    }

    /**
     * Returns its argument unchanged; the listener ignores that return value.
     */
    public static long setDownloadStartTime(long time) {
        downloadStartTime = time;
        return time;
    }

    /**
     * Returns at once; the outcome arrives later through soLoadListener (onPreUpdate, onLoaded,
     * onFailed). The context is used both for the ABI check and to reach the plugin framework.
     */
    public static void load(Context context, @NonNull SoLoadListener soLoadListener) {
        String pluginId;
        String checksum;
        String soUrl;
        // The plugin is requested at most once per process.
        if (loading.get()) {
            return;
        }
        // The flag is set before any config or decoding work, so an exception later in this method
        // still leaves later calls returning early.
        loading.set(true);
        // Becomes pluginSource.soFileMap; its five entries depend on both ABI and variant.
        HashMap<String, String> hashMap = new HashMap<>();
        // Read once so that URL, id, checksum, file map and version all describe the same variant.
        boolean useTkLite = useTkLite();
        // arm64 devices get their own URL, id, checksum and file entries; every other ABI takes
        // the else branch.
        if (AbiUtil.isArm64(context)) {
            soUrl = SdkConfigAccessor.getTkArm64SoUrl();
            // A URL from config takes precedence; TextUtils.isEmpty treats both null and a
            // zero-length string as absent, and only then is the built-in fallback for the variant
            // used.
            if (TextUtils.isEmpty(soUrl)) {
                if (useTkLite) {
                    soUrl = StringDecoder.decode(new byte[]{}, 152);
                } else {
                    soUrl = StringDecryptKt.decrypt2(new byte[]{}, 56);
                }
            }
            // The plugin id comes from a fixed 13-byte table, filled differently per variant and
            // decoded with a different decoder and key in each branch.
            byte[] pluginIdBytes = new byte[13];
            if (useTkLite) {
                pluginIdBytes[0] = 21;
                pluginIdBytes[1] = 122;
                pluginIdBytes[2] = 12;
                pluginIdBytes[3] = 106;
                pluginIdBytes[4] = 79;
                pluginIdBytes[5] = 7;
                pluginIdBytes[6] = 45;
                pluginIdBytes[7] = -25;
                pluginIdBytes[8] = -22;
                pluginIdBytes[9] = -22;
                pluginIdBytes[10] = -79;
                pluginIdBytes[11] = 92;
                pluginIdBytes[12] = 113;
                pluginId = StringDecoder.decode(pluginIdBytes, 139);
            } else {
                pluginIdBytes[0] = 50;
                pluginIdBytes[1] = 98;
                pluginIdBytes[2] = 98;
                pluginIdBytes[3] = 65;
                pluginIdBytes[4] = 112;
                pluginIdBytes[5] = 111;
                pluginIdBytes[6] = 80;
                pluginIdBytes[7] = 76;
                pluginIdBytes[8] = 52;
                pluginIdBytes[9] = 83;
                pluginIdBytes[10] = 115;
                pluginIdBytes[11] = 61;
                pluginIdBytes[12] = 10;
                pluginId = StringDecryptKt.decrypt2(pluginIdBytes, 205);
            }
            // The expected checksum comes from a 32-byte table chosen by variant; it ends up in
            // pluginSource.checksum.
            byte[] checksumBytes = new byte[32];
            if (useTkLite) {
                checksumBytes[0] = -128;
                checksumBytes[1] = -27;
                checksumBytes[2] = -43;
                checksumBytes[3] = -68;
                checksumBytes[4] = -126;
                checksumBytes[5] = -117;
                checksumBytes[6] = -83;
                checksumBytes[7] = 62;
                checksumBytes[8] = 125;
                checksumBytes[9] = 40;
                checksumBytes[10] = 35;
                checksumBytes[11] = -118;
                checksumBytes[12] = -93;
                checksumBytes[13] = -120;
                checksumBytes[14] = -38;
                checksumBytes[15] = 127;
                checksumBytes[16] = -50;
                checksumBytes[17] = 50;
                checksumBytes[18] = -96;
                checksumBytes[19] = -12;
                checksumBytes[20] = 9;
                checksumBytes[21] = 45;
                checksumBytes[22] = -18;
                checksumBytes[23] = 79;
                checksumBytes[24] = 89;
                checksumBytes[25] = -28;
                checksumBytes[26] = -124;
                checksumBytes[27] = -61;
                checksumBytes[28] = 42;
                checksumBytes[29] = -67;
                checksumBytes[30] = 27;
                checksumBytes[31] = 5;
                checksum = StringDecoder.decode(checksumBytes, 198);
            } else {
                checksumBytes[0] = -89;
                checksumBytes[1] = -97;
                checksumBytes[2] = -84;
                checksumBytes[3] = -104;
                checksumBytes[4] = -88;
                checksumBytes[5] = -96;
                checksumBytes[6] = -124;
                checksumBytes[7] = 24;
                checksumBytes[8] = 9;
                checksumBytes[9] = 3;
                checksumBytes[10] = 87;
                checksumBytes[11] = -10;
                checksumBytes[12] = -117;
                checksumBytes[13] = -11;
                checksumBytes[14] = -82;
                checksumBytes[15] = 88;
                checksumBytes[16] = -68;
                checksumBytes[17] = 66;
                checksumBytes[18] = -127;
                checksumBytes[19] = -47;
                checksumBytes[20] = 123;
                checksumBytes[21] = 14;
                checksumBytes[22] = -97;
                checksumBytes[23] = 101;
                checksumBytes[24] = 113;
                checksumBytes[25] = -63;
                checksumBytes[26] = -94;
                checksumBytes[27] = -29;
                checksumBytes[28] = 10;
                checksumBytes[29] = -98;
                checksumBytes[30] = 56;
                checksumBytes[31] = 34;
                checksum = StringDecoder.decode(checksumBytes, 217);
            }
            // Only the pair of keys for the current variant is added, so the map never holds
            // entries for both variants at once.
            if (useTkLite) {
                hashMap.put(tkKeyOne, StringDecryptKt.decrypt2(new byte[]{}, 147));
                hashMap.put(tkKeyTwo, StringDecoder.decode(new byte[]{}, 206));
            } else {
                hashMap.put(primaryKeyA, StringDecryptKt.decrypt2(new byte[]{}, 133));
                hashMap.put(secondaryKeyA, StringDecoder.decode(new byte[]{}, 196));
            }
            // These three entries are added for both variants, giving five entries in total on
            // arm64.
            hashMap.put(reportKeyOne, StringDecryptKt.decrypt2(new byte[]{}, 18));
            hashMap.put(reportKeyTwo, StringDecryptKt.decrypt2(new byte[]{}, 30));
            hashMap.put(reportKeyThree, StringDecoder.decode(new byte[]{}, 128));
        } else {
            // Non-arm64 builds read a separate config URL, with the same empty-means-fallback rule
            // as above.
            soUrl = SdkConfigAccessor.getTkSoUrl();
            if (TextUtils.isEmpty(soUrl)) {
                if (useTkLite) {
                    soUrl = StringDecoder.decode(new byte[]{}, 227);
                } else {
                    soUrl = StringDecryptKt.decrypt2(new byte[]{}, 61);
                }
            }
            // Unlike the arm64 branch, both ids here decode from an empty array inline.
            pluginId = useTkLite ? StringDecryptKt.decrypt2(new byte[]{}, 88) : StringDecoder.decode(new byte[]{}, 191);
            // A 45-byte checksum table, decoded by decrypt2 with a different key per variant.
            byte[] checksumBytes = new byte[45];
            if (useTkLite) {
                checksumBytes[0] = 90;
                checksumBytes[1] = 86;
                checksumBytes[2] = 120;
                checksumBytes[3] = 109;
                checksumBytes[4] = 87;
                checksumBytes[5] = 87;
                checksumBytes[6] = 65;
                checksumBytes[7] = 54;
                checksumBytes[8] = 84;
                checksumBytes[9] = 116;
                checksumBytes[10] = 98;
                checksumBytes[11] = 80;
                checksumBytes[12] = 109;
                checksumBytes[13] = 112;
                checksumBytes[14] = 104;
                checksumBytes[15] = 103;
                checksumBytes[16] = 83;
                checksumBytes[17] = 50;
                checksumBytes[18] = 65;
                checksumBytes[19] = 48;
                checksumBytes[20] = 120;
                checksumBytes[21] = 83;
                checksumBytes[22] = 97;
                checksumBytes[23] = 77;
                checksumBytes[24] = 84;
                checksumBytes[25] = 85;
                checksumBytes[26] = 121;
                checksumBytes[27] = 121;
                checksumBytes[28] = 120;
                checksumBytes[29] = 103;
                checksumBytes[30] = 71;
                checksumBytes[31] = 103;
                checksumBytes[32] = 116;
                checksumBytes[33] = 119;
                checksumBytes[34] = 73;
                checksumBytes[35] = 122;
                checksumBytes[36] = 100;
                checksumBytes[37] = 53;
                checksumBytes[38] = 52;
                checksumBytes[39] = 78;
                checksumBytes[40] = 113;
                checksumBytes[41] = 43;
                checksumBytes[42] = 73;
                checksumBytes[43] = 61;
                checksumBytes[44] = 10;
                checksum = StringDecryptKt.decrypt2(checksumBytes, 200);
            } else {
                checksumBytes[0] = 53;
                checksumBytes[1] = 57;
                checksumBytes[2] = 72;
                checksumBytes[3] = 103;
                checksumBytes[4] = 51;
                checksumBytes[5] = 117;
                checksumBytes[6] = 79;
                checksumBytes[7] = 55;
                checksumBytes[8] = 121;
                checksumBytes[9] = 70;
                checksumBytes[10] = 73;
                checksumBytes[11] = 88;
                checksumBytes[12] = 71;
                checksumBytes[13] = 82;
                checksumBytes[14] = 122;
                checksumBytes[15] = 104;
                checksumBytes[16] = 109;
                checksumBytes[17] = 79;
                checksumBytes[18] = 117;
                checksumBytes[19] = 56;
                checksumBytes[20] = 69;
                checksumBytes[21] = 54;
                checksumBytes[22] = 86;
                checksumBytes[23] = 99;
                checksumBytes[24] = 121;
                checksumBytes[25] = 77;
                checksumBytes[26] = 57;
                checksumBytes[27] = 105;
                checksumBytes[28] = 81;
                checksumBytes[29] = 116;
                checksumBytes[30] = 70;
                checksumBytes[31] = 122;
                checksumBytes[32] = 90;
                checksumBytes[33] = 78;
                checksumBytes[34] = 83;
                checksumBytes[35] = 120;
                checksumBytes[36] = 57;
                checksumBytes[37] = 48;
                checksumBytes[38] = 101;
                checksumBytes[39] = 72;
                checksumBytes[40] = 99;
                checksumBytes[41] = 68;
                checksumBytes[42] = 48;
                checksumBytes[43] = 61;
                checksumBytes[44] = 10;
                checksum = StringDecryptKt.decrypt2(checksumBytes, 115);
            }
            // Same variant split as the arm64 branch, but with values decoded for this ABI.
            if (useTkLite) {
                hashMap.put(tkKeyOne, StringDecryptKt.decrypt2(new byte[]{}, 213));
                hashMap.put(tkKeyTwo, StringDecryptKt.decrypt2(new byte[]{}, 68));
            } else {
                hashMap.put(primaryKeyA, StringDecryptKt.decrypt2(new byte[]{}, 221));
                hashMap.put(secondaryKeyA, StringDecoder.decode(new byte[]{}, 86));
            }
            // The three shared entries again, giving five entries in the map on this path too.
            hashMap.put(reportKeyOne, StringDecoder.decode(new byte[]{}, 170));
            hashMap.put(reportKeyTwo, StringDecryptKt.decrypt2(new byte[]{}, 170));
            hashMap.put(reportKeyThree, StringDecoder.decode(new byte[]{}, 153));
        }
        // Every field the plugin framework needs is filled here from the values chosen above.
        PluginSource pluginSource = new PluginSource();
        // The chosen URL, from config or fallback, always passes through IdcManager.resolveUrl
        // before it is used.
        pluginSource.url = IdcManager.getInstance().resolveUrl(soUrl);
        pluginSource.enable = true;
        pluginSource.pluginId = pluginId;
        // The version depends only on the variant, not on the ABI.
        pluginSource.version = useTkLite
                ? StringDecryptKt.decrypt2(new byte[]{}, 3)
                : StringDecryptKt.decrypt2(new byte[]{}, 50);
        // Not built in, so the framework obtains the plugin from the URL.
        pluginSource.builtIn = false;
        pluginSource.checksum = checksum;
        pluginSource.soFileMap = hashMap;
        // Looks up an existing plugin loader by a fixed name so its class loader can serve as the
        // parent of the new plugin's class loader.
        PluginLoader pluginLoader = com.kwad.library.solder.facade.SolderFacade.getPluginLoader(context, StringDecoder.decode(new byte[]{}, 20));
        // Debug log of the loader found, which may be null.
        Logger2.d(StringDecryptKt.decrypt2(new byte[]{}, 249), StringDecoder.decode(new byte[]{}, 191) + pluginLoader);
        // Also skips a missing (null) loader.
        if (pluginLoader instanceof PluginLoader) {
            // When no loader is found, parentClassLoader keeps whatever default PluginSource gives
            // it.
            pluginSource.parentClassLoader = pluginLoader.getPluginClassLoader();
        }
        // Each override below only delegates to a private helper; the update callbacks cast the
        // task to PluginUpdateTask, so a task of another type would throw ClassCastException.
        com.kwad.library.solder.facade.SolderFacade.loadPlugin(context, pluginSource, new com.kwad.library.solder.lib.ext.listener.SimplePluginListener() {
            @Override
            public final void onPostLoad(PluginTask pluginTask, PluginInfo pluginInfo) {
                // The success signal to the caller; no report is sent for it here.
                notifyLoaded();
            }

            @Override
            public final void onPostUpdate(PluginTask pluginTask) {
                // Reports only after the update; loading itself is signalled by onPostLoad.
                reportDownloadFinish((com.kwad.library.solder.lib.task.PluginUpdateTask) pluginTask);
            }

            @Override
            public final void onPreUpdate(PluginTask pluginTask) {
                // Must run before onPostUpdate, because it records the start time that the finish
                // report subtracts.
                reportDownloadStart((com.kwad.library.solder.lib.task.PluginUpdateTask) pluginTask);
            }

            @Override
            public final void onCanceled(PluginTask pluginTask) {
                // The caller's listener is not told about a cancel.
                onDownloadCancelled((com.kwad.library.solder.lib.task.PluginUpdateTask) pluginTask);
            }

            @Override
            public final void onFail(PluginTask pluginTask, PluginError pluginError) {
                // The caller always learns of a failure, whatever the task state.
                reportDownloadFailure((com.kwad.library.solder.lib.task.PluginUpdateTask) pluginTask, pluginError);
            }

            // Calls the base handler first, then reports only when the task state equals 4. The
            // download time is the difference of two elapsedRealtime readings; for example a start
            // at 10000 and a finish at 13500 gives 3500 ms.
            private void reportDownloadFinish(com.kwad.library.solder.lib.task.PluginUpdateTask task) {
                super.onPostUpdate(task);
                if (task.getState() == 4) {
                    TkLoggerReporter.get().reportTKSODownload(
                            StringDecryptKt.decrypt2(new byte[]{}, 193),
                            new TKDownloadMsg().setRetryCount(task.getRetryCount())
                                    .setDownloadTime(SystemClock.elapsedRealtime() - TkPluginLoader.getDownloadStartTime())
                                    .setDownloadState(1)
                                    .setThreadPoolCoreSize(task.getUpdateManager().getUpdateConfig().getCorePoolSize())
                                    .toJson());
                }
            }

            // Notifies the caller, stamps the start time, then reports download state 0 with the
            // retry count and the core pool size of the update config.
            private void reportDownloadStart(com.kwad.library.solder.lib.task.PluginUpdateTask task) {
                super.onPreUpdate(task);
                soLoadListener.onPreUpdate();
                // Shared static field, so if two downloads overlap, the later start overwrites the
                // earlier one.
                TkPluginLoader.setDownloadStartTime(SystemClock.elapsedRealtime());
                TkLoggerReporter.get().reportTKSODownload(
                        StringDecryptKt.decrypt2(new byte[]{}, 109),
                        new TKDownloadMsg()
                                .setDownloadState(0)
                                .setRetryCount(task.getRetryCount())
                                .setThreadPoolCoreSize(task.getUpdateManager().getUpdateConfig().getCorePoolSize())
                                .toJson());
            }

            // Forwards success to the listener passed to load().
            private void notifyLoaded() {
                soLoadListener.onLoaded();
            }

            // Passes the error code and the error itself to the caller first. A report with
            // download state 2 and the code as a string is sent only when the task state equals 1.
            // The base onFail handler is not called.
            private void reportDownloadFailure(com.kwad.library.solder.lib.task.PluginUpdateTask task, PluginError pluginError) {
                soLoadListener.onFailed(pluginError.getCode(), pluginError);
                if (task.getState() == 1) {
                    TkLoggerReporter.get().reportTKSODownload(
                            StringDecoder.decode(new byte[]{}, 196),
                            new TKDownloadMsg()
                                    .setRetryCount(task.getRetryCount())
                                    .setErrorReason(String.valueOf(pluginError.getCode()))
                                    .setDownloadState(2)
                                    .toJson());
                }
            }

            // Only the base handler runs; nothing is reported and the caller is not notified.
            private void onDownloadCancelled(com.kwad.library.solder.lib.task.PluginUpdateTask task) {
                super.onCanceled(task);
            }
        });
    }

    /**
     * Returns the inverse of DISABLE_TK_LITE, so a config value of true yields false, and that
     * false is cached. Because of the cache, a config change after the first call has no effect
     * until the process restarts.
     */
    public static boolean useTkLite() {
        if (cachedUseTkLite == null) {
            cachedUseTkLite =
                    !SdkConfigAccessor.getBooleanConfig(ConfigRegistry.DISABLE_TK_LITE);
        }
        return cachedUseTkLite;
    }

    /**
     * Read by the finish report; it returns 0 if no update has started yet.
     */
    public static long getDownloadStartTime() {
        return downloadStartTime;
    }
}
