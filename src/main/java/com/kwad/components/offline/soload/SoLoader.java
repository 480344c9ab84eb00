/*
 * Starts a one-time download and load of native libraries through the plugin helper, choosing an
 * ARM64 or a non-ARM64 package. A static flag stops later calls before any work. Each ABI branch
 * fills the same sixteen map keys with its own values and picks a download URL, md5 and config
 * key. Those values go into a PluginConfig, which is handed to PluginHelper.load with a callback.
 * That callback passes success or the failure code and error on to the caller's SoLoadListener.
 */
package com.kwad.components.offline.soload;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwad.components.offline.api.core.soloader.SoLoadListener;
import com.kwad.library.plugin.PluginLoader;
import com.kwad.library.solder.api.PluginHelper;
import com.kwad.library.solder.lib.config.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.callback.PluginLoadCallback;
import com.kwad.library.solder.lib.plugin.Plugin;
import com.kwad.library.solder.lib.plugin.PluginRequest;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.network.idc.IdcManager;
import com.kwad.sdk.utils.AbiUtil;
import com.kwad.sdk.utils.StringUtil;
import com.xfm.og.StringDecoder;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import protect.strings.codec.runtime.impl.StringCipher;

public final class SoLoader {
    /**
     * Shared by every call in the process and never reset, so after the first call this stays true
     * whether the load succeeded or failed.
     */
    private static final AtomicBoolean loadStarted = new AtomicBoolean(false);

    /**
     * The sixteen keys are computed once at class initialization, each by StringUtil.format over
     * two library-produced strings. Both ABI branches of loadSo use the same keys, so only the
     * values differ between packages.
     */
    private static final String configKey01 = StringUtil.format(StringCipher.decrypt(new byte[]{}, 54), StringDecoder.decode(new byte[]{}, 48));
    private static final String configKey02 = StringUtil.format(StringCipher.decrypt(new byte[]{}, 98), StringCipher.decrypt(new byte[]{}, 144));
    private static final String configKey03 = StringUtil.format(StringCipher.decrypt(new byte[]{}, 15), StringCipher.decrypt(new byte[]{}, 168));
    private static final String configKey04 = StringUtil.format(StringCipher.decrypt(new byte[]{}, 77), StringDecoder.decode(new byte[]{}, 224));

    private static final String configKey05 = StringUtil.format(StringDecoder.decode(new byte[]{}, 191), StringCipher.decrypt(new byte[]{}, 181));
    private static final String configKey06 = StringUtil.format(StringDecoder.decode(new byte[]{}, 40), StringCipher.decrypt(new byte[]{}, 4));
    private static final String configKey07 = StringUtil.format(StringCipher.decrypt(new byte[]{}, 94), StringCipher.decrypt(new byte[]{}, 0));
    private static final String configKey08 = StringUtil.format(StringCipher.decrypt(new byte[]{}, 178), StringDecoder.decode(new byte[]{}, 147));

    private static final String configKey09 = StringUtil.format(StringDecoder.decode(new byte[]{}, 190), StringDecoder.decode(new byte[]{}, 18));
    private static final String configKey10 = StringUtil.format(StringCipher.decrypt(new byte[]{}, 221), StringCipher.decrypt(new byte[]{}, 200));
    private static final String configKey11 = StringUtil.format(StringCipher.decrypt(new byte[]{}, 15), StringCipher.decrypt(new byte[]{}, 96));
    private static final String configKey12 = StringUtil.format(StringDecoder.decode(new byte[]{}, 51), StringCipher.decrypt(new byte[]{}, 88));

    private static final String configKey13 = StringUtil.format(StringDecoder.decode(new byte[]{}, 129), StringCipher.decrypt(new byte[]{}, 178));
    private static final String configKey14 = StringUtil.format(StringCipher.decrypt(new byte[]{}, 69), StringDecoder.decode(new byte[]{}, 59));
    private static final String configKey15 = StringUtil.format(StringCipher.decrypt(new byte[]{}, 146), StringCipher.decrypt(new byte[]{}, 100));
    private static final String configKey16 = StringUtil.format(StringCipher.decrypt(new byte[]{}, 1), StringCipher.decrypt(new byte[]{}, 106));

    // Loads the native libraries matching the device ABI, at most once per process.
    public static void loadSo(Context context, @NonNull final SoLoadListener listener) {
        // A later call returns here without touching its listener, so only the first caller ever
        // hears onLoaded or onFailed.
        if (loadStarted.get()) {
            return;
        }
        // The flag is set before the download starts, so a failed load is not retried by later
        // calls in the same process.
        loadStarted.set(true);
        final HashMap<String, String> environmentMap = new HashMap<>();
        final String soUrl, md5, configKeyHostsV8;
        // ARM64 devices take this branch and every other ABI takes the else branch. Each branch
        // must assign soUrl, md5 and configKeyHostsV8, because they are final locals read after
        // the if.
        if (AbiUtil.isArm64(context)) {
            soUrl = StringDecoder.decode(new byte[]{},118);
            md5 = StringDecoder.decode(new byte[]{},233);

            // The insertion order has no effect, since HashMap keeps no order. What matters is
            // that all sixteen keys get a value in both branches.
            environmentMap.put(configKey02, StringDecoder.decode(new byte[]{},192));
            environmentMap.put(configKey03, StringDecoder.decode(new byte[]{},90));
            environmentMap.put(configKey04, StringDecoder.decode(new byte[]{},164));
            environmentMap.put(configKey01, StringDecoder.decode(new byte[]{},202));

            environmentMap.put(configKey05, StringCipher.decrypt(new byte[]{},83));
            environmentMap.put(configKey06, StringDecoder.decode(new byte[]{},58));
            environmentMap.put(configKey07, StringDecoder.decode(new byte[]{},244));
            environmentMap.put(configKey08, StringCipher.decrypt(new byte[]{},16));

            environmentMap.put(configKey09, StringDecoder.decode(new byte[]{},173));
            environmentMap.put(configKey10, StringDecoder.decode(new byte[]{},17));
            environmentMap.put(configKey11, StringDecoder.decode(new byte[]{},49));
            environmentMap.put(configKey12, StringDecoder.decode(new byte[]{},217));

            environmentMap.put(configKey13, StringCipher.decrypt(new byte[]{},42));
            environmentMap.put(configKey14, StringCipher.decrypt(new byte[]{},236));
            environmentMap.put(configKey15, StringDecoder.decode(new byte[]{},140));
            environmentMap.put(configKey16, StringDecoder.decode(new byte[]{},49));

            configKeyHostsV8 = StringCipher.decrypt(new byte[]{},247);
        } else {
            soUrl = StringCipher.decrypt(new byte[]{},87);
            md5 = StringDecoder.decode(new byte[]{},98);

            environmentMap.put(configKey02, StringDecoder.decode(new byte[]{},198));
            environmentMap.put(configKey03, StringDecoder.decode(new byte[]{},222));
            environmentMap.put(configKey04, StringDecoder.decode(new byte[]{},152));
            environmentMap.put(configKey01, StringCipher.decrypt(new byte[]{},4));

            environmentMap.put(configKey05, StringCipher.decrypt(new byte[]{},113));
            environmentMap.put(configKey06, StringDecoder.decode(new byte[]{},31));
            environmentMap.put(configKey07, StringDecoder.decode(new byte[]{},182));
            environmentMap.put(configKey08, StringDecoder.decode(new byte[]{},203));

            environmentMap.put(configKey09, StringCipher.decrypt(new byte[]{},157));
            environmentMap.put(configKey10, StringDecoder.decode(new byte[]{},92));
            environmentMap.put(configKey11, StringCipher.decrypt(new byte[]{},131));
            environmentMap.put(configKey12, StringCipher.decrypt(new byte[]{},219));

            environmentMap.put(configKey13, StringDecoder.decode(new byte[]{},208));
            environmentMap.put(configKey14, StringDecoder.decode(new byte[]{},39));
            environmentMap.put(configKey15, StringDecoder.decode(new byte[]{},205));
            environmentMap.put(configKey16, StringDecoder.decode(new byte[]{},10));

            configKeyHostsV8 = StringCipher.decrypt(new byte[]{},186);
        }

        final PluginConfig params = new PluginConfig();
        // The same name string is passed to PluginHelper.getLoader. The result decides whether the
        // config carries a plugin class loader.
        final PluginLoader loader = PluginHelper.getLoader(context, StringCipher.decrypt(new byte[]{},42));
        Logger.d(
                StringCipher.decrypt(new byte[]{},225),
                StringDecoder.decode(new byte[]{},133) + loader
        );
        // The variable is already typed as PluginLoader, so this test is false only when getLoader
        // returned null. In that case pluginClassLoader stays at its PluginConfig default.
        if (loader instanceof PluginLoader) {
            params.pluginClassLoader = loader.getPluginClassLoader();
        }
        // The ABI-specific URL goes through IdcManager's resolveUrl before it is stored, so the
        // download uses the resolved form rather than soUrl as written.
        params.downloadUrl = IdcManager.getInstance().resolveUrl(soUrl);
        params.enable = true;
        // The md5 comes from the same branch as the URL, so the two always describe the same
        // package.
        params.md5 = md5;
        params.version = StringCipher.decrypt(new byte[]{},30);
        // The filled map is attached by reference as the config's fileMap, together with the
        // branch's configKey on the next line.
        params.fileMap = environmentMap;
        params.configKey = configKeyHostsV8;
        // With autoLoad set, the helper is asked both to fetch and to load the plugin from this
        // one config.
        params.autoLoad = true;

        // The helper drives the result through this anonymous callback. Each of its two outcomes
        // maps to exactly one SoLoadListener method.
        PluginHelper.load(context, params, new PluginLoadCallback() {
            @Override
            public final void onLoaded(PluginRequest task, Plugin report) {
                notifySuccess();
            }

            @Override
            public final void onFailed(PluginRequest task, PluginError error) {
                notifyFailure(error);
            }

            private void notifySuccess() {
                listener.onLoaded();
            }

            private void notifyFailure(PluginError error) {
                // The failure is reported twice over: the numeric code from PluginError.getCode
                // and the PluginError object itself. A listener can branch on the code and still
                // inspect the full error.
                listener.onFailed(error.getCode(), error);
            }
        });
    }
}
