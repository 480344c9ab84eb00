/*
 * Converts a JSON object to and from an AdMatrixInfo.AdDataV2 model by way of the JsonParser
 * interface. parseJson hands off to parseAdDataV2, which rebuilds one template list and 41 nested
 * sub-models from the JSON. toJson hands off to buildJson, which writes those same 42 fields back
 * out in the same order. Each JSON key is the string returned by a StringDecoder.decode or
 * StringDecryptKt.decrypt2 call on a byte array and an int. The read side and the write side make
 * separate calls for the same field, so the two sides must stay in step.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.util.crypto.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

// Field keys are obfuscated and decoded at runtime.
public final class AdMatrixDataParser implements JsonParser {
    /**
     * Fills every field of adDataV2 from jSONObject in a fixed sequence. Each field gets a freshly
     * built object, so nothing read by an earlier parse is reused. If a sub-model's parseJson
     * throws partway through, fields earlier in the sequence already hold new objects, while later
     * fields keep whatever they held before the call.
     */
    private static void parseAdDataV2(AdMatrixInfo.AdDataV2 adDataV2, JSONObject jSONObject) {
        // A null source returns before any assignment, so the model keeps all its previous field
        // values instead of being reset.
        if (jSONObject == null) {
            return;
        }
        byte[] b = {};
        // The list is replaced before the array is looked up. After any non-null parse,
        // templateDataList is therefore a new list, never null and never the old list. It may hold
        // no items.
        adDataV2.templateDataList = new ArrayList();
        // optJSONArray gives null when the key is absent or maps to something other than an array.
        // That case and a zero-length array both skip the loop and leave the new list with no
        // items.
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecryptKt.decrypt2(b, 37));
        if (optJSONArray != null && optJSONArray.length() != 0) {
            // Indexes run from 0 to length minus 1, and items are appended in array order, so list
            // position i matches array position i.
            for (int i = 0; i < optJSONArray.length(); i++) {
                // A TemplateData is made for every slot, even one that is not a JSON object;
                // optJSONObject then passes null to parseJson. For example, an array of three
                // entries whose middle entry is a number still yields three list items.
                AdMatrixInfo.TemplateData templateData = new AdMatrixInfo.TemplateData();
                templateData.parseJson(optJSONArray.optJSONObject(i));
                ((List) adDataV2.templateDataList).add(templateData);
            }
        }
        byte[] b2 = {};
        // Every sub-model below repeats this two-step pattern: build a new instance, then parse
        // the nested object under its key. optJSONObject yields null for a missing key or a
        // non-object value, and the instance is still assigned in that case. So after a completed
        // parse no sub-model field is null.
        adDataV2.bottomBannerInfo = new AdMatrixInfo.BottomBannerInfo();
        adDataV2.bottomBannerInfo.parseJson(jSONObject.optJSONObject(StringDecryptKt.decrypt2(b2, 86)));
        byte[] b3 = {};
        adDataV2.actionBarInfo = new AdMatrixInfo.ActionBarInfoNew();
        adDataV2.actionBarInfo.parseJson(jSONObject.optJSONObject(StringDecryptKt.decrypt2(b3, 210)));
        byte[] b4 = {};
        adDataV2.aggregationCardInfo = new AdMatrixInfo.AggregationCardInfo();
        // The key for each field is whatever its helper call returns for that byte array and
        // number. The helper, the array and the number on a line belong together and should be
        // moved or copied as one unit.
        adDataV2.aggregationCardInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(b4, 50)));
        byte[] b5 = {};
        // BaseMatrixTemplate is the model type for 13 fields in this method. They include
        // halfCardInfo, complianceCardInfo and downloadConfirmCardInfo, plus several bar and TK
        // fields further down. Each one reads its own nested object, so a change to that type
        // affects all of them.
        adDataV2.halfCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.halfCardInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(b5, 207)));
        byte[] b6 = {};
        adDataV2.endCardInfo = new AdMatrixInfo.EndCardInfo();
        adDataV2.endCardInfo.parseJson(jSONObject.optJSONObject(StringDecryptKt.decrypt2(b6, 74)));
        byte[] b7 = {};
        adDataV2.interstitialCardInfo = new AdMatrixInfo.InterstitialCardInfo();
        adDataV2.interstitialCardInfo.parseJson(jSONObject.optJSONObject(StringDecryptKt.decrypt2(b7, 69)));
        byte[] b8 = {};
        adDataV2.feedInfo = new AdMatrixInfo.FeedInfo();
        adDataV2.feedInfo.parseJson(jSONObject.optJSONObject(StringDecryptKt.decrypt2(b8, 192)));
        byte[] b9 = {};
        adDataV2.feedTKCardInfo = new AdMatrixInfo.FeedTKInfo();
        adDataV2.feedTKCardInfo.parseJson(jSONObject.optJSONObject(StringDecryptKt.decrypt2(b9, 234)));
        byte[] b10 = {};
        adDataV2.drawTKCardInfo = new AdMatrixInfo.DrawTKInfo();
        adDataV2.drawTKCardInfo.parseJson(jSONObject.optJSONObject(StringDecryptKt.decrypt2(b10, 248)));
        byte[] b11 = {};
        // adUnionFeedLiveMediaInfo and adUnionFeedLiveTemplateInfo share the FeedInfo type with
        // feedInfo. The three are parsed by the same model code and differ only in the key they
        // read from.
        adDataV2.adUnionFeedLiveMediaInfo = new AdMatrixInfo.FeedInfo();
        adDataV2.adUnionFeedLiveMediaInfo.parseJson(jSONObject.optJSONObject(StringDecryptKt.decrypt2(b11, 105)));
        byte[] b12 = {};
        adDataV2.adUnionFeedLiveTemplateInfo = new AdMatrixInfo.FeedInfo();
        adDataV2.adUnionFeedLiveTemplateInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(b12, 126)));
        byte[] b13 = {};
        adDataV2.nativeAdInfo = new AdMatrixInfo.NativeMatrixAdInfo();
        adDataV2.nativeAdInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(b13, 194)));
        byte[] b14 = {};
        adDataV2.complianceCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.complianceCardInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(b14, 172)));
        byte[] b15 = {};
        adDataV2.downloadConfirmCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.downloadConfirmCardInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(b15, 27)));
        byte[] b16 = {};
        adDataV2.splashInfo = new AdMatrixInfo.SplashInfo();
        adDataV2.splashInfo.parseJson(jSONObject.optJSONObject(StringDecryptKt.decrypt2(b16, 201)));
        byte[] b17 = {};
        adDataV2.neoVideoInfo = new AdMatrixInfo.NeoVideoInfo();
        adDataV2.neoVideoInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(b17, 29)));
        byte[] b18 = {};
        adDataV2.fullScreenInfo = new AdMatrixInfo.FullScreenInfo();
        adDataV2.fullScreenInfo.parseJson(jSONObject.optJSONObject(StringDecryptKt.decrypt2(b18, 74)));
        byte[] b19 = {};
        adDataV2.middleTKCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.middleTKCardInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(b19, 79)));
        byte[] b20 = {};
        adDataV2.actionBarTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.actionBarTKInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(b20, 68)));
        byte[] b21 = {};
        adDataV2.topBarTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.topBarTKInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(b21, 22)));
        byte[] b22 = {};
        adDataV2.splashPlayCardTKInfo = new AdMatrixInfo.SplashPlayCardTKInfo();
        adDataV2.splashPlayCardTKInfo.parseJson(jSONObject.optJSONObject(StringDecryptKt.decrypt2(b22, 214)));
        byte[] b23 = {};
        adDataV2.splashEndCardTKInfo = new AdMatrixInfo.SplashEndCardTKInfo();
        adDataV2.splashEndCardTKInfo.parseJson(jSONObject.optJSONObject(StringDecryptKt.decrypt2(b23, 170)));
        byte[] b24 = {};
        adDataV2.topFloorTKInfo = new AdMatrixInfo.TopFloorTKInfo();
        adDataV2.topFloorTKInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(b24, 194)));
        byte[] b25 = {};
        adDataV2.activityMiddlePageInfo = new AdMatrixInfo.ActivityMiddlePageInfo();
        adDataV2.activityMiddlePageInfo.parseJson(jSONObject.optJSONObject(StringDecryptKt.decrypt2(b25, 145)));
        byte[] b26 = {};
        adDataV2.bannerTKInfo = new AdMatrixInfo.AdBannerTKInfo();
        adDataV2.bannerTKInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(b26, 76)));
        byte[] b27 = {};
        adDataV2.confirmTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.confirmTKInfo.parseJson(jSONObject.optJSONObject(StringDecryptKt.decrypt2(b27, 72)));
        byte[] b28 = {};
        adDataV2.playendTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.playendTKInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(b28, 30)));
        byte[] b29 = {};
        adDataV2.activityTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.activityTKInfo.parseJson(jSONObject.optJSONObject(StringDecryptKt.decrypt2(b29, 209)));
        byte[] b30 = {};
        adDataV2.neoTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.neoTKInfo.parseJson(jSONObject.optJSONObject(StringDecryptKt.decrypt2(b30, 32)));
        byte[] b31 = {};
        adDataV2.rewardVideoInteractInfo = new AdMatrixInfo.RewardVideoInteractInfo();
        adDataV2.rewardVideoInteractInfo.parseJson(jSONObject.optJSONObject(StringDecryptKt.decrypt2(b31, 157)));
        byte[] b32 = {};
        adDataV2.rewardVideoTaskInfo = new AdMatrixInfo.RewardVideoTaskInfo();
        adDataV2.rewardVideoTaskInfo.parseJson(jSONObject.optJSONObject(StringDecryptKt.decrypt2(b32, 71)));
        byte[] b33 = {};
        adDataV2.rewardWebTaskCloseInfo = new AdMatrixInfo.RewardWebTaskCloseInfo();
        adDataV2.rewardWebTaskCloseInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(b33, 7)));
        byte[] b34 = {};
        adDataV2.merchantLiveReservationInfo = new AdMatrixInfo.MerchantLiveReservationInfo();
        adDataV2.merchantLiveReservationInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(b34, 24)));
        byte[] b35 = {};
        adDataV2.pushTKInfo = new AdMatrixInfo.PushTKInfo();
        adDataV2.pushTKInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(b35, 125)));
        byte[] b36 = {};
        adDataV2.splashActionBarInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.splashActionBarInfo.parseJson(jSONObject.optJSONObject(StringDecryptKt.decrypt2(b36, 175)));
        byte[] b37 = {};
        adDataV2.videoLiveTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.videoLiveTKInfo.parseJson(jSONObject.optJSONObject(StringDecryptKt.decrypt2(b37, 69)));
        byte[] b38 = {};
        adDataV2.preLandingPageTKInfo = new AdMatrixInfo.PreLandingPageTKInfo();
        adDataV2.preLandingPageTKInfo.parseJson(jSONObject.optJSONObject(StringDecryptKt.decrypt2(b38, 108)));
        byte[] b39 = {};
        adDataV2.installedActivateInfo = new AdMatrixInfo.InstalledActivateInfo();
        adDataV2.installedActivateInfo.parseJson(jSONObject.optJSONObject(StringDecryptKt.decrypt2(b39, 112)));
        byte[] b40 = {};
        adDataV2.videoImageTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.videoImageTKInfo.parseJson(jSONObject.optJSONObject(StringDecryptKt.decrypt2(b40, 92)));
        byte[] b41 = {};
        adDataV2.dynamicAdStyleInfo = new AdMatrixInfo.DynamicAdStyleInfo();
        // dynamicAdStyleInfo and the styleComponentInfo step that follows are the last fields
        // read. A new AdDataV2 field needs a step here and a matching line in buildJson to survive
        // a toJson-then-parseJson round trip.
        adDataV2.dynamicAdStyleInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(b41, 58)));
        byte[] b42 = {};
        adDataV2.styleComponentInfo = new AdMatrixInfo.StyleComponentInfo();
        adDataV2.styleComponentInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(b42, 84)));
    }

    /**
     * Writes the list and the 41 sub-models into a JSON object and returns that object. The write
     * order follows the read order in parseAdDataV2, which makes it easy to check the two methods
     * line against line.
     */
    private static JSONObject buildJson(AdMatrixInfo.AdDataV2 adDataV2, JSONObject jSONObject) {
        // With a null target a new object is created. Otherwise the caller's object is written
        // into and that same reference is returned, so entries the caller already had under other
        // keys stay in it.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The template list is the one field written with putValue rather than putModel. Its
        // encoding is whatever JsonUtils does with a List.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 236), adDataV2.templateDataList);
        // The key here comes from a separate helper call, not the one parseAdDataV2 uses for
        // bottomBannerInfo. parseJson can only read the value back if both calls produce the same
        // string, and the same holds for every putModel line below.
        JsonUtils.putModel(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 177), adDataV2.bottomBannerInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 20), adDataV2.actionBarInfo);
        JsonUtils.putModel(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 104), adDataV2.aggregationCardInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 104), adDataV2.halfCardInfo);
        JsonUtils.putModel(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 62), adDataV2.endCardInfo);
        JsonUtils.putModel(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 230), adDataV2.interstitialCardInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 132), adDataV2.feedInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 56), adDataV2.feedTKCardInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 124), adDataV2.drawTKCardInfo);
        // This line and the next write the two FeedInfo-typed fields that parseAdDataV2 reads with
        // their own keys. Each needs its own distinct key here, or one would overwrite the other
        // in the output.
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 220), adDataV2.adUnionFeedLiveMediaInfo);
        JsonUtils.putModel(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 13), adDataV2.adUnionFeedLiveTemplateInfo);
        JsonUtils.putModel(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 69), adDataV2.nativeAdInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 20), adDataV2.complianceCardInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 31), adDataV2.downloadConfirmCardInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 106), adDataV2.splashInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 50), adDataV2.neoVideoInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 197), adDataV2.fullScreenInfo);
        JsonUtils.putModel(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 124), adDataV2.middleTKCardInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 200), adDataV2.actionBarTKInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 59), adDataV2.topBarTKInfo);
        JsonUtils.putModel(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 193), adDataV2.splashPlayCardTKInfo);
        JsonUtils.putModel(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 155), adDataV2.splashEndCardTKInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 103), adDataV2.topFloorTKInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 39), adDataV2.activityMiddlePageInfo);
        JsonUtils.putModel(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 233), adDataV2.bannerTKInfo);
        JsonUtils.putModel(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 208), adDataV2.confirmTKInfo);
        JsonUtils.putModel(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 149), adDataV2.playendTKInfo);
        JsonUtils.putModel(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 221), adDataV2.activityTKInfo);
        JsonUtils.putModel(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 182), adDataV2.neoTKInfo);
        JsonUtils.putModel(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 88), adDataV2.rewardVideoInteractInfo);
        JsonUtils.putModel(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 21), adDataV2.rewardVideoTaskInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 122), adDataV2.rewardWebTaskCloseInfo);
        JsonUtils.putModel(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 238), adDataV2.merchantLiveReservationInfo);
        JsonUtils.putModel(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 43), adDataV2.pushTKInfo);
        JsonUtils.putModel(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 90), adDataV2.splashActionBarInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 102), adDataV2.videoLiveTKInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 106), adDataV2.preLandingPageTKInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 15), adDataV2.installedActivateInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 58), adDataV2.videoImageTKInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 145), adDataV2.dynamicAdStyleInfo);
        // styleComponentInfo is the final write, which mirrors the end of parseAdDataV2.
        JsonUtils.putModel(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 53), adDataV2.styleComponentInfo);
        // The returned object is the argument itself whenever the caller supplied one.
        return jSONObject;
    }

    /**
     * The cast accepts only an AdMatrixInfo.AdDataV2; any other JsonModel throws
     * ClassCastException. A null model with a non-null JSON object throws NullPointerException at
     * the first field assignment. A null JSON object returns before the model is touched.
     */
    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseAdDataV2((AdMatrixInfo.AdDataV2) jsonModel, jSONObject);
    }

    /**
     * The same cast applies here, and a null model throws NullPointerException when buildJson
     * reads its first field. A null JSON argument is allowed, because buildJson creates a new
     * object for it.
     */
    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((AdMatrixInfo.AdDataV2) jsonModel, jSONObject);
    }
}
