/*
 * Handles the HTTP reply to a ChannelReportTask request and turns it into one value that is passed
 * to SolarEngineAdapter.setBuyChannel for the task's channel. The reply text is read as JSON. A
 * field read as an int must equal 200, and a second field, after StringCodec.decode, gives the
 * reported value. Every other outcome reports an empty string. After a reply parses without
 * throwing, the static listener held by SolarEngineAdapter is told to finish and a stored boolean
 * flag is set. An empty reply or a thrown error skips both steps.
 */
package com.pay.wrapper;

import android.text.TextUtils;

import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;
import app.net.http.HttpRequester;
import app.net.http.HttpResponse;
import app.assetconfig.reflect.LogUtil;
import app.assetconfig.reflect.PrefsStore;
import app.assetconfig.reflect.StringCodec;

import org.json.JSONObject;

public class ChannelReportCallback implements HttpRequester.Callback2 {
    /**
     * The owner of the request. onResponse reads its adapter and channel to report the outcome, so
     * the task must be fully built before the request is sent.
     */
    public final ChannelReportTask task;
    /**
     * Held only so the debug line logged on reply can show which request answered.
     */
    public final String url;

    public ChannelReportCallback(ChannelReportTask task, String url) {
        this.task = task;
        this.url = url;
    }

    @Override
    public void onResponse(HttpResponse response) {
        // The text returned by getUrl is treated as the reply body and parsed as JSON below. A
        // null or empty value skips parsing entirely.
        String result = response.getUrl();
        LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{(byte) -30, (byte) -72, (byte) -104, (byte) -71, (byte) -49, (byte) 49, (byte) -48, (byte) -102, (byte) -67, (byte) 17, (byte) 12, (byte) -115, (byte) -58, (byte) 4, (byte) -82, (byte) -49}, 195), StringDecryptKt.decrypt2(new byte[]{(byte) -16, (byte) -36, (byte) -25, (byte) -86, (byte) -53, (byte) -58, (byte) -20, (byte) 25, (byte) -56, (byte) -61, (byte) 33, (byte) -123, (byte) 11, (byte) 113, (byte) -105, (byte) -95, (byte) 97, (byte) 85, (byte) -101, (byte) -115, (byte) -59, (byte) -35, (byte) 7}, 1) + url + StringDecoder.decode(new byte[]{(byte) -10, (byte) 123, (byte) -58, (byte) 115, (byte) 84, (byte) -95, (byte) -22, (byte) -108, (byte) 4}, 120) + result);
        if (TextUtils.isEmpty(result)) {
            LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{(byte) -50, (byte) -20, (byte) 31, (byte) -57, (byte) -111, (byte) 32, (byte) -71, (byte) -109, (byte) -128}, 165), StringDecryptKt.decrypt2(new byte[]{(byte) -11, (byte) 100, (byte) -127, (byte) 19, (byte) -33, (byte) 7, (byte) -92, (byte) -96, (byte) -35, (byte) 116, (byte) -33, (byte) -126, (byte) -51, (byte) 32, (byte) -97, (byte) -19, (byte) -17, (byte) -7, (byte) -24, (byte) -83, (byte) -26, (byte) 78, (byte) 6, (byte) -45, (byte) 91, (byte) -11, (byte) -24, (byte) -31, (byte) 115}, 115));
            // Empty body: an empty value is reported. Neither the attribution listener nor the
            // stored flag further down is touched on this path.
            task.adapter.setBuyChannel(task.channel, "");
        } else {
            try {
                JSONObject jsonObject = new JSONObject(result);
                // optInt yields 0 when the field is missing or not numeric. A body without the
                // field therefore takes the non-200 branch.
                int code = jsonObject.optInt(StringDecoder.decode(new byte[]{(byte) 17, (byte) -66, (byte) -33, (byte) -80}, 133));
                if (code == 200) {
                    String data = jsonObject.optString(StringDecoder.decode(new byte[]{(byte) 116, (byte) -90, (byte) -14, (byte) -48}, 205));
                    LogUtil.debugMessage(StringDecoder.decode(new byte[]{(byte) -32, (byte) 9, (byte) -89, (byte) 34, (byte) -69, (byte) -51, (byte) -89, (byte) -34, (byte) -107, (byte) -65, (byte) 58}, 70), StringDecryptKt.decrypt2(new byte[]{(byte) -82, (byte) 112, (byte) -102, (byte) -41, (byte) -77, (byte) -38, (byte) -24, (byte) 72, (byte) -60, (byte) 24, (byte) 12, (byte) -30}, 32) + data);
                    // A missing data field reads as an empty string through optString and lands
                    // here.
                    if (TextUtils.isEmpty(data)) {  //服务器未配置
                        LogUtil.debugTrace(StringDecoder.decode(new byte[]{(byte) -79, (byte) -9, (byte) -15, (byte) -122, (byte) 118, (byte) -92, (byte) -64, (byte) 64, (byte) -108, (byte) -72, (byte) 26}, 189), StringDecryptKt.decrypt2(new byte[]{(byte) -111, (byte) -96, (byte) 110, (byte) -127, (byte) -69, (byte) 101, (byte) -34, (byte) -78, (byte) 64, (byte) 36, (byte) 32, (byte) -53, (byte) 89, (byte) 50, (byte) -104, (byte) -108, (byte) 14, (byte) -76, (byte) -5, (byte) 60}, 121));
                        task.adapter.setBuyChannel(task.channel, "");
                    } else {
                        // The raw field is decoded before use. Only a non-empty decoded value is
                        // reported. An empty result falls back to the same empty report as every
                        // failure path.
                        String deviceId = StringCodec.decode(data);
                        LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{(byte) -86, (byte) -88, (byte) 96, (byte) -73, (byte) -124, (byte) 34, (byte) 45, (byte) -26, (byte) 61, (byte) -43, (byte) 3, (byte) 52, (byte) -92, (byte) -21, (byte) -33, (byte) 109, (byte) 90, (byte) 83, (byte) 88, (byte) -82, (byte) 30}, 200), StringDecoder.decode(new byte[]{(byte) 80, (byte) 33, (byte) -74, (byte) -2, (byte) 70, (byte) -14, (byte) -21, (byte) -25, (byte) 70, (byte) 93, (byte) 91, (byte) 16}, 173) + deviceId);
                        if (!TextUtils.isEmpty(deviceId)) {
                            task.adapter.setBuyChannel(task.channel, deviceId);
                        } else {  //服务器未配置
                            LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{(byte) 104, (byte) -68, (byte) 73, (byte) 62, (byte) -119, (byte) -88, (byte) -40, (byte) -37, (byte) -89, (byte) 13, (byte) 112, (byte) 80, (byte) -12, (byte) -50, (byte) -87, (byte) 85, (byte) 118, (byte) -33, (byte) 6}, 183), StringDecryptKt.decrypt2(new byte[]{(byte) 71, (byte) 13, (byte) 99, (byte) -89, (byte) -88, (byte) 82, (byte) -109, (byte) 57, (byte) 53, (byte) -77, (byte) 110, (byte) 3, (byte) 8, (byte) -38, (byte) -26, (byte) 74, (byte) 102, (byte) -103, (byte) -126, (byte) 104}, 17));
                            task.adapter.setBuyChannel(task.channel, "");
                        }
                    }
                } else {
                    // Example: a body whose code field is 500 logs 500 and reports an empty value
                    // for the channel.
                    LogUtil.debugTrace(StringDecoder.decode(new byte[]{(byte) 23, (byte) -59, (byte) -107, (byte) -118, (byte) -115, (byte) 52, (byte) -96, (byte) -89, (byte) 108}, 215), StringDecoder.decode(new byte[]{(byte) -125, (byte) -54, (byte) -55, (byte) -124, (byte) 19, (byte) 57, (byte) -27, (byte) -29, (byte) -17, (byte) -83, (byte) 81, (byte) 45, (byte) -6, (byte) -87, (byte) -89, (byte) -9, (byte) -82, (byte) 44, (byte) -28, (byte) -72, (byte) 83, (byte) -62, (byte) -63}, 18) + code);
                    task.adapter.setBuyChannel(task.channel, "");  //接口请求出错
                }

                // Reached after each of the three parsed outcomes, success or not. The listener is
                // static and shared with SolarEngineAdapter, so this releases whoever waits on
                // attribution when this request was started from parseJson.
                if (SolarEngineAdapter.mSolarAttributionResultListener != null) {
                    SolarEngineAdapter.mSolarAttributionResultListener.onFinish();
                    LogUtil.debugTrace(StringDecoder.decode(new byte[]{(byte) 25, (byte) -31, (byte) -82, (byte) -105, (byte) -24, (byte) -92, (byte) -35, (byte) -6, (byte) 48, (byte) -95, (byte) -121, (byte) 126, (byte) 80, (byte) 15, (byte) 105}, 16), StringDecoder.decode(new byte[]{(byte) -13, (byte) 92, (byte) -95, (byte) -23, (byte) 126, (byte) 48, (byte) -21, (byte) 8, (byte) -20}, 31));
                }
                // Set even when an empty value was reported. The flag records that the request got
                // a parseable answer, not that a value was found.
                PrefsStore.putBoolean2(StringDecryptKt.decrypt2(new byte[]{(byte) -26, (byte) 83, (byte) 87, (byte) -15, (byte) -45, (byte) -66, (byte) -108, (byte) 32, (byte) 8, (byte) -49, (byte) 15, (byte) 10}, 181), true);  //渠道是否请求成功
            } catch (Throwable th) {
                // A JSON parse error or any other throwable ends here. It reports an empty value
                // but skips both the listener call and the stored flag above.
                th.printStackTrace();
                LogUtil.debugLog(StringDecryptKt.decrypt2(new byte[]{(byte) -20, (byte) 106, (byte) 90, (byte) 9, (byte) -56}, 36), StringDecryptKt.decrypt2(new byte[]{(byte) 109, (byte) 57, (byte) 105, (byte) 77, (byte) -119, (byte) -63, (byte) -46, (byte) -29, (byte) 20}, 174) + th.getMessage());

                task.adapter.setBuyChannel(task.channel, "");
            }
        }
    }


}
