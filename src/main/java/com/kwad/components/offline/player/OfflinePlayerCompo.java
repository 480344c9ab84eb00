/*
 * Loads the offline ad player component and connects it to the rest of the SDK through a single
 * instance of this loader. initCompo starts loading on that instance. When the component's code
 * arrives, onCompoLoaded casts it to the player interface and starts its init with a new
 * PlayerInitConfig. On success, the player is wrapped and registered with ComponentManager, then
 * readiness is reported. On error, the code goes to reportFailure. isEnabled is true only when the
 * platform level and two config values allow the player.
 */
package com.kwad.components.offline.player;

import android.content.Context;
import android.os.Build;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.components.core.offline.api.player.AdWaynePlayerComponent;
import com.kwad.components.core.offline.init.OfflineCompoInitInvoker;
import com.kwad.components.core.offline.OfflineCompoLoader;
import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.components.offline.api.InitCallBack;
import com.kwad.components.offline.api.adWaynePlayer.IAdWaynePlayerOfflineCompo;
import com.kwad.sdk.components.ComponentManager;
import com.kwad.sdk.core.config.ConfigRegistry;
import com.kwad.sdk.core.config.SdkConfigAccessor;
import com.kwad.sdk.service.ServiceProvider;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

/**
 * 广告播放器能力
 */
public final class OfflinePlayerCompo extends OfflineCompoLoader {

    /**
     * The JVM initializes this holder class once, on first use, so the private constructor runs
     * once and every caller shares INSTANCE.
     */
    public static final class SingletonHolder {
        private static final OfflinePlayerCompo INSTANCE = new OfflinePlayerCompo();

        public static OfflinePlayerCompo getInstance() {
            return INSTANCE;
        }
    }

    private static OfflinePlayerCompo getInstance() {
        return SingletonHolder.getInstance();
    }

    @InvokeBy(
            invokerClass = OfflineCompoInitInvoker.class,
            methodId = "initOC"
    )
    public static void initCompo(Context context) {
        // Every call goes to the same shared instance, so repeated calls all act on one loader.
        getInstance().init(context);
    }

    @Override
    public final void onCompoLoaded(Context context, boolean newDexFile, IOfflineCompo compo) {
        // The cast throws ClassCastException if the loaded component does not implement
        // IAdWaynePlayerOfflineCompo.
        initPlayer(context, (IAdWaynePlayerOfflineCompo) compo);
    }

    @Override
    public final String getTag() {
        return StringDecoder.decode(new byte[]{}, 157);
    }

    @Override
    public final boolean isEnabled() {
        int minSdkVersion = SdkConfigAccessor.getIntConfig(ConfigRegistry.adWaynePlayerMinSdkVersion);
        int sdkInt = Build.VERSION.SDK_INT;
        // All three conditions must hold. For example, with a configured minimum of 21, a device
        // on API 19 gets false even when the player is enabled. The boolean config is read only
        // after both version checks pass.
        return sdkInt >= 18 && sdkInt >= minSdkVersion &&
                SdkConfigAccessor.getBooleanConfig(ConfigRegistry.adWaynePlayerEnabled);
    }

    @Override
    public final String getCompoName() {
        return StringDecoder.decode(new byte[]{}, 227);
    }

    @Override
    public final String getPluginId() {
        return StringDecryptKt.decrypt(new byte[]{}, 53);
    }

    @Override
    public final String getPluginVersion() {
        return StringDecryptKt.decrypt(new byte[]{}, 86);
    }

    @Override
    public final String getPluginUrl() {
        return StringDecryptKt.decrypt(new byte[]{}, 246);
    }

    @Override
    public final String getPluginSign() {
        return StringDecoder.decode(new byte[]{}, 204);
    }

    @Override
    public final String getPluginExtra() {
        return StringDecoder.decode(new byte[]{}, 143);
    }

    @Override
    public final String getCompoClassName() {
        return StringDecryptKt.decrypt(new byte[]{}, 18);
    }

    private OfflinePlayerCompo() {
    }

    /**
     * These static helpers take the loader explicitly, so the anonymous callback can report
     * through the outer instance.
     */
    public static void onInitSuccess(OfflinePlayerCompo compo) {
        compo.reportReady();
    }

    public static void onInitError(OfflinePlayerCompo compo, int error) {
        compo.reportFailure(error);
    }

    private void initPlayer(Context context, IAdWaynePlayerOfflineCompo player) {
        player.init(context, new PlayerInitConfig(), new InitCallBack() {
            @Override
            public void onSuccess(boolean b) {
                // The success flag b is ignored. If registering or reporting throws, the exception
                // goes to ServiceProvider and reportFailure is not called.
                try {
                    // Expose the loaded player to the rest of the SDK
                    ComponentManager.register(AdWaynePlayerComponent.class, new AdWaynePlayerComponentImpl(player));
                    onInitSuccess(OfflinePlayerCompo.this);
                } catch (Throwable e) {
                    ServiceProvider.reportSdkCaughtException(e);
                }
            }

            @Override
            public void onError(int errorCode) {
                // The error code is forwarded unchanged to the failure report.
                onInitError(OfflinePlayerCompo.this, errorCode);
            }
        });
    }
}
