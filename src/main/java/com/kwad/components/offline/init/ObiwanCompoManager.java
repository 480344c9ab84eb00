/*
 * Loads an offline component through the inherited OfflineCompoLoader, then initializes it and
 * wires it into the SDK. The static initOfflineCompo entry point runs init on the single shared
 * instance, and onCompoLoaded receives the loaded component, casts it to IObiwanOfflineCompo and
 * starts its init. On success the component is wrapped in an ObiwanOfflineAdapter, registered with
 * ComponentManager under ObiwanComponent, and installed as the Logger2 log target before readiness
 * is reported. A config listener then keeps the logger and adapter in step with later config
 * responses. On failure the error code is passed on through reportFailure.
 */
package com.kwad.components.offline.init;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.components.core.offline.api.obiwan.ObiwanComponent;
import com.kwad.components.core.offline.loader.OfflineCompoInitializer;
import com.kwad.components.core.offline.OfflineCompoLoader;
import com.kwad.components.core.request.ConfigRequestManager;
import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.components.offline.api.InitCallBack;
import com.kwad.components.offline.api.obiwan.IObiwanOfflineCompo;
import com.kwad.sdk.components.ComponentManager;
import com.kwad.sdk.core.config.ConfigRegistry;
import com.kwad.sdk.core.config.SdkConfigAccessor;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.service.ServiceProvider;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

public final class ObiwanCompoManager
        extends OfflineCompoLoader {

    @InvokeBy(invokerClass = OfflineCompoInitializer.class, methodId = "initOC")
    public static void initOfflineCompo(Context context) {
        // Goes through the holder, so every call to this entry point acts on the same instance and
        // its inherited loader state.
        getInstance().init(context);
    }

    private static ObiwanCompoManager getInstance() {
        return ObiwanCompoManager.InstanceHolder.getInstance();
    }

    @Override
    public final void onCompoLoaded(Context context, boolean fromLocal, IOfflineCompo offlineCompo) {
        // The cast requires the loaded component to implement IObiwanOfflineCompo; any other type
        // throws ClassCastException here, before init starts.
        initObiwanCompo(context, (IObiwanOfflineCompo) offlineCompo);
    }

    @Override
    public final String getCompoName() {
        return StringDecoder.decode(new byte[]{}, 162);
    }

    @Override
    public final String getTag() {
        return StringDecryptKt.decrypt(new byte[]{}, 87);
    }

    @Override
    public final boolean isEnabled() {
        // The same ENABLE_OBIWAN flag is read again in updateConfigs below, where it decides
        // whether a log reporter stays installed after each config response.
        return SdkConfigAccessor
                .getConfigValue(ConfigRegistry.ENABLE_OBIWAN).booleanValue();
    }

    @Override
    public final String getPluginId() {
        return StringDecoder.decode(new byte[]{}, 27);
    }

    @Override
    public final String getPluginVersion() {
        return StringDecryptKt.decrypt(new byte[]{}, 77);
    }

    @Override
    public final String getPluginUrl() {
        return StringDecryptKt.decrypt(new byte[]{}, 17);
    }

    @Override
    public final String getPluginSign() {
        return StringDecoder.decode(new byte[]{}, 208);
    }

    @Override
    public final String getPluginExtra() {
        return StringDecryptKt.decrypt(new byte[]{}, 251);
    }

    @Override
    public final String getCompoClassName() {
        return StringDecryptKt.decrypt(new byte[]{}, 21);
    }

    private ObiwanCompoManager() {}

    /**
     * The nested holder class is initialized only on the first getInstance call, and class
     * initialization runs once, so together with the private constructor only one manager is ever
     * created.
     */
    public static final class InstanceHolder {
        private static final ObiwanCompoManager instance = new ObiwanCompoManager();

        public static ObiwanCompoManager getInstance() {
            return instance;
        }
    }

    /**
     * Static bridge that the init callback uses to call reportReady on the given manager.
     */
    public static void onInitSuccess(ObiwanCompoManager obiwanCompoManager) {
        obiwanCompoManager.reportReady();
    }

    /**
     * Static bridge that forwards the component's init error code unchanged to reportFailure.
     */
    public static void onInitError(ObiwanCompoManager obiwanCompoManager, int errorCode) {
        obiwanCompoManager.reportFailure(errorCode);
    }

    private void initObiwanCompo(Context context, IObiwanOfflineCompo iObiwanOfflineCompo) {
        // A new ObiwanInitConfig is built for each call, and the callback captures the component
        // so the adapter can wrap it on success.
        iObiwanOfflineCompo.init(context, new ObiwanInitConfig(), new InitCallBack() {
            @Override
            public final void onSuccess(boolean fromLocal) {
                try {
                    final ObiwanOfflineAdapter adapter = new ObiwanOfflineAdapter(
                            iObiwanOfflineCompo);
                    // Registration and logger setup come before onInitSuccess, so the
                    // ObiwanComponent is already available from ComponentManager when readiness is
                    // reported.
                    ComponentManager.register(ObiwanComponent.class, adapter);
                    Logger2.setLogger(new OfflineLogReporter(adapter.getLog()));
                    onInitSuccess(ObiwanCompoManager.this);

                    // The listener is added only after a successful init, and both updated and
                    // unchanged config responses call updateConfigs, so every response re-reads
                    // the flag.
                    ConfigRequestManager.addConfigListener(new ConfigRequestManager.ConfigListener() {
                        @Override
                        public void onConfigUpdated(@NonNull SdkConfigData sdkConfigData) {
                            updateConfigs();
                        }

                        @Override
                        public void onConfigUnchanged() {
                            updateConfigs();
                        }

                        private void updateConfigs() {
                            // When ENABLE_OBIWAN is false the logger is set to null, which drops
                            // the reporter; when it is true, a new OfflineLogReporter over the
                            // adapter's log is installed on each response.
                            Logger2.setLogger(SdkConfigAccessor
                                    .getBooleanConfig(ConfigRegistry.ENABLE_OBIWAN)
                                    ? new OfflineLogReporter(adapter.getLog()) : null);
                            adapter.updateConfigs();
                        }
                    });
                } catch (Throwable th) {
                    // Any Throwable here is reported and swallowed; if it happens before
                    // onInitSuccess, neither reportReady nor reportFailure is called for this
                    // init.
                    ServiceProvider.reportSdkCaughtException(th);
                }
            }

            @Override
            public final void onError(int errorCode) {
                // The error path only reports the code: no adapter, logger or config listener is
                // set up.
                onInitError(ObiwanCompoManager.this, errorCode);
            }
        });
    }
}
