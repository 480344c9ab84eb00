/*
 * Static helpers that share no state and can be called independently. getUniqueId walks a chain of
 * device identifier sources and returns the first non-empty one. buildSign turns a parameter map
 * plus a device identifier into a sorted, hashed, uppercased signature. toInfo maps a Record onto
 * PayParams. readVersionCode parses an integer from a bundled asset file, and checkSwitch reads a
 * remote config value that defaults to on.
 */
package app.ui.dialog2;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import ads.bridge.core.AdSdkManager;
import app.assetconfig.reflect.HashUtils;
import app.assetconfig.reflect.LogUtil;
import app.config.xml.PromoBanner;
import app.net.model.Record;
import app.util.crypto.StringDecryptKt;
import com.renbevia.device.DeviceIdentity;
import com.xfm.og.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class AppUtil {

    public static boolean isMainThread() {
        // Compares the ID of the main looper's thread with the ID of the calling thread, so this
        // is true only on the main thread.
        return Looper.getMainLooper().getThread().getId() == Thread.currentThread().getId();
    }

    public static String getUniqueId() {
        // 检查是否为默认渠道（渠道包）
        if (AdSdkManager.getInstance4().isChannelDefault()) {
            // 渠道包方案：优先使用缓存ID
            String deviceId = DeviceIdentity.getCachedSecondaryId();
            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            }
            // 其次使用已保存的设备ID
            deviceId = DeviceIdentity.getStoredDeviceId(AdSdkManager.getInstance4().getContext());
            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            }
            // 保底：随机UUID
            deviceId = DeviceIdentity.getOrCreateRandomUuid();
            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            }
        } else {
            // 直装包方案：优先使用首选方案，再尝试备选方案
            String deviceId = DeviceIdentity.getPrimaryDeviceId();
            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            }
            // 首选方案获取失败，尝试备选方案
            deviceId = DeviceIdentity.getFallbackDeviceId();
            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            }
            // 备选方案获取失败，尝试使用缓存的二次ID方案
            deviceId = DeviceIdentity.getCachedSecondaryId();
            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            }

            // 缓存方案也获取失败，使用随机UUID
            deviceId = DeviceIdentity.getOrCreateRandomUuid();
            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            }
        }

        // 所有方案都失败
        return "";
    }

    /**
     * 按键名字典序拼接值非空的键值对（排除一个固定键），再追加设备标识，
     * 对拼接结果做摘要并转为大写返回
     *
     * @param params 待签名的键值对
     * @return 大写格式的签名串
     */
    public static String buildSign(HashMap<String, String> params) {

        //1.按键名排序，拼接待签名键值对
        StringBuffer paramsStr = new StringBuffer();
        // Copying into a TreeMap orders keys by natural String order, so keys "b" and "a" are
        // always emitted as "a" then "b", whatever the HashMap's iteration order. Because of this
        // natural ordering, params must not contain a null key.
        TreeMap<String, String> paramsTreeMap = new TreeMap<String, String>(params);
        for (Map.Entry<String, String> param : paramsTreeMap.entrySet()) {
            String value = param.getValue();
            // Skips entries whose value is null or empty, and the single key equal to the decoded
            // constant. Each kept entry appends its key, a separator, its value and a terminator.
            if (param.getValue() != null && value.length() > 0 && !StringDecryptKt.decrypt2(new byte[]{94,42,20,75,101,58,16,(byte)186,(byte)255,106,(byte)240,(byte)143,82,(byte)227,(byte)143,(byte)135,(byte)139,46,(byte)207,(byte)153,(byte)188,17}, 81).equals(param.getKey())) {
                paramsStr.append(param.getKey()).append(StringDecoder.decode(new byte[]{75,114,74,103,80,126,86,(byte)225,105,(byte)255,(byte)240,(byte)189,27,(byte)142,(byte)154,(byte)129,91,(byte)227,(byte)191,61}, 10)).append(param.getValue()).append(StringDecryptKt.decrypt2(new byte[]{-104,-112,-94,-77,-53,-116,-65,82,86,6,(byte)151,8}, 57));
            }
        }
        // The vendor device ID comes after all the pairs, so the same params produce different
        // signatures on different devices.
        paramsStr.append(StringDecoder.decode(new byte[]{-42,-12,-34,-75,-30,-52,-67,38,126,94,75,(byte)137}, 241)).append(DeviceIdentity.getVendorDeviceId());
        //2.对待签名字符串做MD5摘要，同时全部转为大写
        return HashUtils.hashFixedAlgorithm(paramsStr.toString()).toUpperCase();
    }

    /**
     * 将记录实体转换为支付参数
     */
    public static PayParams toInfo(Record bean) {
        // A null record yields null, not an empty PayParams.
        if (bean == null) {
            return null;
        }
        PayParams pi = new PayParams();

        String channelType = bean.getCategory();
        String callbackUrl = bean.getAuthor();
        String payType = bean.getTag();

        pi.setSubject(bean.getKey());
        // An empty category becomes channel type 0. A non-numeric category makes Integer.valueOf
        // throw NumberFormatException out of this method.
        pi.setChannelType(TextUtils.isEmpty(channelType) ? 0 : Integer.valueOf(channelType));
        pi.setCallbackUrl(TextUtils.isEmpty(callbackUrl) ? "" : callbackUrl);
        pi.setTradeNo(bean.getValue());
        pi.setMerchantKey(bean.getToken());
        // An empty tag becomes pay type -1, unlike the channel type default of 0. Non-numeric text
        // throws as above.
        pi.setPayType(TextUtils.isEmpty(payType) ? -1 : Integer.valueOf(payType));
        // Every converted record gets the same fixed status message and status code 0, whatever
        // the record holds.
        pi.setStatusMessage(StringDecoder.decode(new byte[]{41,-80,74,74,-84,0,-37,125,-86,69,99,-118}, 237));
        pi.setStatusCode(0);
        return pi;
    }

    /**
     * 读取版本号
     */
    public static int readVersionCode(Context context) {
        // The asset path is two decoded segments joined by the platform separator.
        String fileName = StringDecryptKt.decrypt2(new byte[]{109,95,87,112}, 233) + File.separator + StringDecoder.decode(new byte[]{-46,-106,97,22,83,98,5,0,50,86,10,0,107,30,69,7,30}, 31);
        InputStream inputStream = null;
        int version = 0;
        try {
            inputStream = context.getAssets().open(fileName);
            // The buffer is sized from available() and filled by a single read call.
            byte[] buf = new byte[inputStream.available()];
            inputStream.read(buf);
            String line = new String(buf, StringDecoder.decode(new byte[]{-26,6,-39,114,10,83,-52,106,-3}, 115));
            LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{92,58,29,103,77,28,59,(byte)173}, 108), StringDecryptKt.decrypt2(new byte[]{-127,-45,8,-63,-19,(byte)-129,-91,-3,-111,78,-110,-50,116,63,66,55,95,120,106,71,66,-15,127,-23,37}, 129) + line);
            // Empty content returns 0 at once, skipping the final log line. The finally block
            // still closes the stream.
            if (!TextUtils.isEmpty(line)) {
                line = line.replace(StringDecoder.decode(new byte[]{-7}, 33), "");
                // After one decoded character is removed, trim strips surrounding whitespace so
                // that text such as " 12 " parses to 12.
                line = line.trim();
                version = Integer.valueOf(line);
            } else {
                return 0;
            }
        } catch (IOException e) {
            LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{108,10,45,89,7,25,59,83,109,48}, 75), StringDecoder.decode(new byte[]{-54,99,-4,33,44,-99,-91,41,-101,-87,112,-100,-106,106,31,72,-27,-55,43,-91}, 0) + e);
        } catch (NumberFormatException e) {
            LogUtil.debugTrace(StringDecoder.decode(new byte[]{46,-19,-48,108,72,-39,-16,66,32}, 229), StringDecryptKt.decrypt2(new byte[]{-112,-102,26,68,10,-38,-27,-47,109,-54,-72,54,24,80,111,109,-53,-91,67,-66,51,-59,76,-9,7,-7,94,104,44}, 166) + e);
        } finally {
            // Runs on every path, including the early return and both caught exceptions, so the
            // asset stream is closed each time.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        LogUtil.debugTrace(StringDecoder.decode(new byte[]{-95,-7,-105,-62,121}, 217), StringDecoder.decode(new byte[]{-76,113,61,-28,-43,-11,-70,66,47,-51,24,-47}, 216) + version);
        return version;
    }

    /**
     * 读取配置开关，未配置时默认开启
     */
    public static boolean checkSwitch() {
        // Looks up the switch under a decoded key in the PromoBanner config.
        String configValue = PromoBanner.getInstance().getConfigValue(StringDecryptKt.decrypt2(new byte[]{91,75,-30,53,-122,83,-18,-97,-38,97}, 188));
        LogUtil.debugTrace(StringDecoder.decode(new byte[]{-91,-43,-126,35,-105,-20,-104,14,-36,-89,-76,-87}, 195), StringDecryptKt.decrypt2(new byte[]{126,106,-115,116,-61,54,88,-49,-14,-33,3,-38,6,-58,-111,46,-58,-86,46,61,-53,-93,103,-67,-76}, 251) + configValue);
        // A missing or empty value counts as enabled.
        if (TextUtils.isEmpty(configValue)) return true;
        // Lowercasing makes the match case-insensitive. Only the one decoded value returns true,
        // and any other non-empty value returns false.
        configValue = configValue.toLowerCase();

        if (TextUtils.equals(StringDecryptKt.decrypt2(new byte[]{-118,15,-79,-73,-15,-68,84,-24,99,-66,90,-99,-105,81,41,-110,-16,-71,-11,-8,-91,-19,81,99,-86,-62,61,83,-9,-6}, 178), configValue)) {
            return true;
        }
        return false;
    }
}
