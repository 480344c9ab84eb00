/*
 * Reads an ad count from the remote ad config. It fetches the RemoteConfig from AdSdkManager,
 * parses its raw JSON and takes one integer field. It returns 0 when the config or JSON is
 * missing, the key is absent, or parsing fails.
 */
package app.ads.select;

import android.text.TextUtils;

import com.xfm.og.StringDecoder;

import org.json.JSONObject;

import ads.bridge.core.AdSdkManager;
import app.assetconfig.reflect.LogUtil;
import app.config.xml.RemoteConfig;
import app.util.crypto.StringDecryptKt;

/**
 * 从广告配置的 JSON 中读取广告数量
 *
 */
public class CachedAdCounter {

    private static final String sentinelValue = StringDecryptKt.decrypt(new byte[]{}, 38);

    /**
     * 读取广告配置 JSON 中的数量值
     *
     * @return 广告数量，没有配置或解析失败时为 0
     */
    public static int readAdCount() {
        int total = 0;
        RemoteConfig remote = AdSdkManager.getInstance4().getAdConfig();
        if (remote != null) {
            String jsonStr = remote.getRawJson();
            LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 148),
                    StringDecryptKt.decrypt(new byte[]{}, 217) + jsonStr);
            if (!TextUtils.isEmpty(jsonStr)) {
                try {
                    JSONObject jso = new JSONObject(jsonStr);
                    // optInt yields 0 when the key is absent or its value can't be read as a
                    // number.
                    total = jso.optInt(StringDecryptKt.decrypt(new byte[]{}, 226));
                    LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 97),
                            StringDecoder.decode(new byte[]{}, 153) + total);
                } catch (Exception ex) {
                    // A parse failure is only printed, so total stays 0 and callers can't tell it
                    // from a configured zero.
                    ex.printStackTrace();
                }
            }
        }
        return total;
    }
}
