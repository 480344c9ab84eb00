/*
 * Initializes the ad SDK with the app id on the first call that has one, then starts it
 * asynchronously and only logs whether the start succeeded. It also sets the SDK's multi-process
 * flag and a hostname verifier on the shared SSL socket factory.
 */
package ad.nativeexpress;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.xfm.og.StringDecoder;

import app.assetconfig.reflect.LogUtil;
import app.util.crypto.StringDecryptKt;
import ad.base.controller.OverlayAdManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class SdkInitializer {

    /**
     * Set as soon as the start is requested, not when it succeeds, so later calls do not retry a
     * start that failed.
     */
    private static boolean initialized = false;

    public static void initSdk(String appId) {
        LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 191), StringDecoder.decode(new byte[]{}, 59) + appId);
        LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 80), StringDecoder.decode(new byte[]{}, 178)+ initialized);
        // A null app id does nothing and leaves initialized false, so a later call with an id
        // still initializes the SDK.
        if (!initialized && appId != null) {
            GDTAdSdk.initWithoutStart(OverlayAdManager.getInstance6().getApplication(), appId);
            GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
                @Override
                public void onStartSuccess() {
                    LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 162), StringDecoder.decode(new byte[]{}, 8));
                }

                @Override
                public void onStartFailed(Exception e) {
                    LogUtil.debugError(StringDecoder.decode(new byte[]{}, 231), StringDecryptKt.decrypt2(new byte[]{}, 75), e);
                }
            });
            MultiProcessFlag.setMultiProcess(true);
            SSLSocketFactory.getSocketFactory().setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
            initialized=true;
        }
    }
}
