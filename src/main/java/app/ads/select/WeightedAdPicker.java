/*
 * Picks one ad slot at random, weighted by a parallel weight array. It returns the pair of two
 * ints read from the chosen slot object, with -1 for a missing field. It returns (-1, -1) when
 * there are no slots or on any error.
 */
package app.ads.select;

import android.util.Pair;

import com.xfm.og.StringDecoder;

import java.util.Random;

import app.assetconfig.reflect.LogUtil;
import app.util.crypto.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 基于广告位的权重和广告个数信息，随机挑选广告位
 *
 */
public class WeightedAdPicker {

    public static Pair<Integer, Integer> pickAd(String advertJsonStr) {
        try {
            LogUtil.debugTrace(StringDecryptKt.decrypt(new byte[]{}, 191),
                    StringDecoder.decode(new byte[]{}, 242) + advertJsonStr);
            JSONObject jsonObj = new JSONObject(advertJsonStr);
            LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 133),
                    StringDecryptKt.decrypt(new byte[]{}, 39) + jsonObj);
            // optJSONArray returns null for a missing key. A null array then throws at length(),
            // is caught below, and gives (-1, -1).
            JSONArray advertiseArray = jsonObj.optJSONArray(StringDecryptKt.decrypt(new byte[]{}, 147));
            JSONArray weightArray = jsonObj.optJSONArray(StringDecoder.decode(new byte[]{}, 238));
            // Mismatched lengths throw so that slot i always has weight i; the catch turns this
            // into (-1, -1).
            if (weightArray.length() != advertiseArray.length()) {
                throw new Exception(StringDecryptKt.decrypt(new byte[]{}, 242));
            }
            if (advertiseArray.length() == 0) {
                return new Pair<>(-1, -1);
            } else if (advertiseArray.length() == 1) {
                JSONObject jso = advertiseArray.getJSONObject(0);
                int web = jso.optInt(StringDecoder.decode(new byte[]{}, 4), -1);
                int siteNo = jso.optInt(StringDecoder.decode(new byte[]{}, 141), -1);
                return new Pair<>(web, siteNo);
            }
            int totalWeight = 0;
            for (int i = 0; i < weightArray.length(); i++) {
                totalWeight += weightArray.getInt(i);
            }

            Random rand = new Random();
            // nextInt requires a positive bound. All-zero weights, or a sum that overflows to a
            // negative value, throw here and end in (-1, -1). Otherwise rnd lies in [0,
            // totalWeight).
            int rnd = rand.nextInt(totalWeight);

            LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 52),
                    StringDecryptKt.decrypt(new byte[]{}, 5) + totalWeight);
            LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 93),
                    StringDecoder.decode(new byte[]{}, 194) + rnd);

            // Cumulative walk: weights [2, 5, 3] give total 10. rnd 0–1 picks index 0, 2–6 picks
            // index 1, and 7–9 picks index 2.
            int tmpSum = 0;
            for (int i = 0; i < weightArray.length(); i++) {
                tmpSum += weightArray.getInt(i);
                if (rnd < tmpSum) {
                    JSONObject jso = advertiseArray.getJSONObject(i);
                    // 缺失时为 -1
                    int web = jso.optInt(StringDecoder.decode(new byte[]{}, 198), -1);
                    int siteNo = jso.optInt(StringDecoder.decode(new byte[]{}, 250), -1);

                    LogUtil.debugTrace(StringDecryptKt.decrypt(new byte[]{}, 252),
                            StringDecryptKt.decrypt(new byte[]{}, 149) + web);
                    LogUtil.debugTrace(StringDecryptKt.decrypt(new byte[]{}, 231),
                            StringDecoder.decode(new byte[]{}, 39) + siteNo);
                    LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 154),
                            StringDecoder.decode(new byte[]{}, 208) + i);
                    LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 137),
                            StringDecoder.decode(new byte[]{}, 106) + weightArray.getInt(i));
                    return new Pair<>(web, siteNo);
                }
            }
        } catch (Exception e) {
            // JSON parse errors, missing arrays, length mismatch and invalid totals are all logged
            // here, then fall through to (-1, -1).
            LogUtil.debugError(StringDecryptKt.decrypt(new byte[]{}, 133),
                    StringDecryptKt.decrypt(new byte[]{}, 236) + e.getMessage(), e);
        }
        // Also reached if the cumulative walk never exceeds rnd.
        return new Pair<>(-1, -1);
    }


}
