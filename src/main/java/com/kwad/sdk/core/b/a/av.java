/*
 * Converts an AdTemplate to and from a JSONObject, field by field, for callers that work through
 * the d_2 interface. The method a casts its model to AdTemplate and passes it to l, which fills
 * scalar fields with opt* lookups and rebuilds the list and nested objects by calling their own
 * parseJson. The method b passes the model to m, which writes the fields back through z. Every key
 * is produced at its call site by StringDecoder.decode or StringDecryptKt.decrypt2. The writer
 * omits most fields that hold their type's default, and the reader's opt* defaults give back 0,
 * false or the empty string for an omitted key.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.core.response.model.PageInfo;
import com.kwad.sdk.core.response.model.VideoPlayerStatus;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.z;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;

import app.util.crypto.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class av
        implements d_2 {

  /**
   * Fills adTemplate in place from jsonObject. A null object returns at once and leaves every
   * field as it was. A missing or unconvertible key reads as 0, false or "" through the
   * single-argument opt* calls, and those calls don't throw on a partial object.
   */
  private static void l(AdTemplate adTemplate, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    // optString returns the text "null" for a JSON null value, so the check below maps that back
    // to the empty string. Every string field in this method follows the same pattern.
    adTemplate.mOriginJString = jsonObject.optString(StringDecoder.decode(new byte[]{}, 170));
    if (JSONObject.NULL.toString().equals(adTemplate.mOriginJString)) {
      adTemplate.mOriginJString = "";
    }
    adTemplate.posId = jsonObject.optLong(StringDecryptKt.decrypt2(new byte[]{}, 15));
    adTemplate.adStyle = jsonObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 31));
    adTemplate.type = jsonObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 150));
    adTemplate.subType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 126));
    adTemplate.defaultType = jsonObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 14));
    adTemplate.contentType = jsonObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 10));
    // The list is replaced before the array is read. The field is therefore an empty list, not
    // null, when the key is absent or holds a non-array. Entries from an earlier parse never
    // survive a second one.
    adTemplate.adInfoList = new ArrayList<AdInfo>();
    JSONArray optJSONArray = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, 87));
    if (optJSONArray != null) {
      // optJSONObject(i) returns null for an element that isn't an object. That null is handed to
      // parseJson unchanged and the entry is still added, so the list size equals the array
      // length. For example, a three-element array always yields three AdInfo entries.
      for (int i = 0; i < optJSONArray.length(); i++) {
        AdInfo adInfo = new AdInfo();
        adInfo.parseJson(optJSONArray.optJSONObject(i));
        adTemplate.adInfoList.add(adInfo);
      }
    }
    adTemplate.impAdExtra = jsonObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 188));
    if (JSONObject.NULL.toString().equals(adTemplate.impAdExtra)) {
      adTemplate.impAdExtra = "";
    }
    adTemplate.llsid = jsonObject.optLong(StringDecryptKt.decrypt2(new byte[]{}, 8));
    adTemplate.mIsFromContent = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 151));
    adTemplate.extra = jsonObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 168));
    if (JSONObject.NULL.toString().equals(adTemplate.extra)) {
      adTemplate.extra = "";
    }
    adTemplate.mUniqueId = jsonObject.optString(StringDecoder.decode(new byte[]{}, 252));
    if (JSONObject.NULL.toString().equals(adTemplate.mUniqueId)) {
      adTemplate.mUniqueId = "";
    }
    adTemplate.mBidEcpm = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 244));
    // Each nested object is allocated before its parseJson call, so mAdScene is non-null after
    // this method whatever the key holds. The same holds for mVideoPlayerStatus, mPageInfo,
    // mAdStatusInfo and adVideoPreCacheConfig.
    adTemplate.mAdScene = new SceneImpl();
    adTemplate.mAdScene.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 244)));
    adTemplate.realShowType = jsonObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 60));
    adTemplate.mInitVoiceStatus = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 8));
    adTemplate.mMediaPlayerType = jsonObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 150));
    adTemplate.mVideoPlayerStatus = new VideoPlayerStatus();
    adTemplate.mVideoPlayerStatus.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 232)));
    // Two-argument optLong returns the fallback when the key is missing or not numeric. The
    // fallback is built by new Long from a string, which throws NumberFormatException if that
    // string isn't a decimal long. Arguments are evaluated first, so that throw can happen even
    // when the key is present.
    adTemplate.mOutClickTimeParam = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 73), new Long(StringDecryptKt.decrypt2(new byte[]{}, 31)).longValue());
    adTemplate.mVisibleTimeParam = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 16), new Long(StringDecryptKt.decrypt2(new byte[]{}, 179)).longValue());
    adTemplate.mIsLeftSlipStatus = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 18));
    adTemplate.mPhotoResponseType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 154));
    adTemplate.mPageInfo = new PageInfo();
    adTemplate.mPageInfo.parseJson(jsonObject.optJSONObject(StringDecryptKt.decrypt2(new byte[]{}, 79)));
    // new Boolean(String) yields true only for a case-insensitive "true" and false for anything
    // else, null included, so this fallback can't throw.
    adTemplate.mIsForceJumpLandingPage = jsonObject.optBoolean(StringDecryptKt.decrypt2(new byte[]{}, 97), new Boolean(StringDecoder.decode(new byte[]{}, 57)).booleanValue());
    adTemplate.mIsAudioEnable = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 27));
    adTemplate.mRewardVerifyCalled = jsonObject.optBoolean(StringDecryptKt.decrypt2(new byte[]{}, 209));
    adTemplate.isWebViewDownload = jsonObject.optBoolean(StringDecryptKt.decrypt2(new byte[]{}, 51));
    adTemplate.watched = jsonObject.optBoolean(StringDecryptKt.decrypt2(new byte[]{}, 237));
    adTemplate.swipeAngle = jsonObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 26));
    adTemplate.converted = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 166));
    // Uses the same two-argument form as mIsForceJumpLandingPage, so a missing key takes the
    // parsed fallback rather than plain false.
    adTemplate.fromCache = jsonObject.optBoolean(StringDecryptKt.decrypt2(new byte[]{}, 114), new Boolean(StringDecoder.decode(new byte[]{}, 34)).booleanValue());
    adTemplate.requestStartTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 50));
    adTemplate.loadDataTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 130));
    adTemplate.showStartTime = jsonObject.optLong(StringDecryptKt.decrypt2(new byte[]{}, 80));
    adTemplate.addStartTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 179));
    adTemplate.showTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 206));
    adTemplate.notNetworkRequest = jsonObject.optBoolean(StringDecryptKt.decrypt2(new byte[]{}, 249));
    adTemplate.downloadDuration = jsonObject.optLong(StringDecryptKt.decrypt2(new byte[]{}, 215));
    adTemplate.adLoadTotalTime = jsonObject.optLong(StringDecryptKt.decrypt2(new byte[]{}, 28));
    adTemplate.adShowStartTimeStamp = jsonObject.optLong(StringDecryptKt.decrypt2(new byte[]{}, 223));
    adTemplate.mAdStatusInfo = new AdStatusInfo();
    adTemplate.mAdStatusInfo.parseJson(jsonObject.optJSONObject(StringDecryptKt.decrypt2(new byte[]{}, 101)));
    adTemplate.adVideoPreCacheConfig = new AdVideoPreCacheConfig();
    adTemplate.adVideoPreCacheConfig.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 56)));
    adTemplate.isNativeRewardPreview = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 208));
    adTemplate.mInstallApkFromSDK = jsonObject.optBoolean(StringDecryptKt.decrypt2(new byte[]{}, 68));
    adTemplate.mInstallApkFormUser = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 132));
    adTemplate.mClickOpenAppStore = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 141));
    adTemplate.mDataLoadTraceElement = jsonObject.optString(StringDecoder.decode(new byte[]{}, 50));
    if (JSONObject.NULL.toString().equals(adTemplate.mDataLoadTraceElement)) {
      adTemplate.mDataLoadTraceElement = "";
    }
    adTemplate.mDataCacheTraceElement = jsonObject.optString(StringDecoder.decode(new byte[]{}, 46));
    if (JSONObject.NULL.toString().equals(adTemplate.mDataCacheTraceElement)) {
      adTemplate.mDataCacheTraceElement = "";
    }
    // new Integer throws NumberFormatException for a non-integer string. It runs on every call,
    // before optInt looks at the key, so this line can fail even when the key exists.
    adTemplate.downLoadType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 26), new Integer(StringDecryptKt.decrypt2(new byte[]{}, 120)).intValue());
  }

  /**
   * Writes content's fields into jsonObject and returns it, creating a new object when the caller
   * passes null; in that case the caller must use the return value. Most fields are written only
   * when they differ from their type's default: strings when non-null and non-empty, numbers when
   * non-zero, and booleans when true.
   */
  private static JSONObject m(AdTemplate content, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // For example, an mOriginJString of null or "" adds no key, and l reads an absent key as ""
    // through optString either way.
    if (!(content.mOriginJString == null || content.mOriginJString.equals(""))) {
      z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 14), content.mOriginJString);
    }
    // A posId of 0 adds nothing, because an absent key reads as 0 through optLong in l, so the
    // default needs no entry.
    if (content.posId != 0) {
      z.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 14), content.posId);
    }
    if (content.adStyle != 0) {
      z.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 159), content.adStyle);
    }
    if (content.type != 0) {
      z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 246), content.type);
    }
    if (content.subType != 0) {
      z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 11), content.subType);
    }
    if (content.defaultType != 0) {
      z.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 143), content.defaultType);
    }
    if (content.contentType != 0) {
      z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 211), content.contentType);
    }
    // adInfoList is passed with no null or empty check, unlike the guarded scalar fields around
    // it.
    z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 71), content.adInfoList);
    if (!(content.impAdExtra == null || content.impAdExtra.equals(""))) {
      z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 74), content.impAdExtra);
    }
    if (content.llsid != 0) {
      z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 114), content.llsid);
    }
    if (content.mIsFromContent) {
      z.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 233), content.mIsFromContent);
    }
    if (!(content.extra == null || content.extra.equals(""))) {
      z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 124), content.extra);
    }
    if (!(content.mUniqueId == null || content.mUniqueId.equals(""))) {
      z.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 198), content.mUniqueId);
    }
    if (content.mBidEcpm != 0) {
      z.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 226), content.mBidEcpm);
    }
    // The scene object goes to z.a with no null check here. l always allocates this field, and so
    // do the other nested fields.
    z.a(jsonObject, StringDecoder.decode(new byte[]{}, 90), content.mAdScene);
    if (content.realShowType != 0) {
      z.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 199), content.realShowType);
    }
    if (content.mInitVoiceStatus != 0) {
      z.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 139), content.mInitVoiceStatus);
    }
    if (content.mMediaPlayerType != 0) {
      z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 142), content.mMediaPlayerType);
    }
    z.a(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 48), content.mVideoPlayerStatus);
    // These two longs are written even when zero, because l reads them with non-zero fallbacks. A
    // zero left out would read back as the fallback on the next parse.
    z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 6), content.mOutClickTimeParam);
    z.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 145), content.mVisibleTimeParam);
    if (content.mIsLeftSlipStatus != 0) {
      z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 84), content.mIsLeftSlipStatus);
    }
    if (content.mPhotoResponseType != 0) {
      z.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 178), content.mPhotoResponseType);
    }
    z.a(jsonObject, StringDecoder.decode(new byte[]{}, 170), content.mPageInfo);
    // Written unconditionally, true or false, because l reads this flag with a fallback and not
    // plain false.
    z.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 101), content.mIsForceJumpLandingPage);
    if (content.mIsAudioEnable) {
      z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 246), content.mIsAudioEnable);
    }
    if (content.mRewardVerifyCalled) {
      z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 139), content.mRewardVerifyCalled);
    }
    if (content.isWebViewDownload) {
      z.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 220), content.isWebViewDownload);
    }
    if (content.watched) {
      z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 227), content.watched);
    }
    if (content.swipeAngle != 0) {
      z.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 128), content.swipeAngle);
    }
    if (content.converted) {
      z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 203), content.converted);
    }
    // fromCache is also written when false, since its read in l falls back to a parsed value
    // instead of false.
    z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 242), content.fromCache);
    if (content.requestStartTime != 0) {
      z.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 26), content.requestStartTime);
    }
    if (content.loadDataTime != 0) {
      z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 63), content.loadDataTime);
    }
    if (content.showStartTime != 0) {
      z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 169), content.showStartTime);
    }
    if (content.addStartTime != 0) {
      z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 235), content.addStartTime);
    }
    if (content.showTime != 0) {
      z.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 224), content.showTime);
    }
    if (content.notNetworkRequest) {
      z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 45), content.notNetworkRequest);
    }
    if (content.downloadDuration != 0) {
      z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 189), content.downloadDuration);
    }
    if (content.adLoadTotalTime != 0) {
      z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 10),
              content.adLoadTotalTime
      );
    }
    if (content.adShowStartTimeStamp != 0) {
      z.putValue(jsonObject, StringDecryptKt
                      .decrypt2(new byte[]{},
                      105), content.adShowStartTimeStamp
      );
    }
    z
            .a(jsonObject,
                    StringDecoder.decode(
                            new byte[]{},
                            177), content.mAdStatusInfo
            );
    z
            .a(jsonObject,
                    StringDecoder.decode(
                            new byte[]{},
                            171
                    ),
                    content.adVideoPreCacheConfig
            );
    if (content.isNativeRewardPreview) {
      z.
              putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 176), content.isNativeRewardPreview);
    }
    if (content.mInstallApkFromSDK) {
      z.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 22), content.mInstallApkFromSDK);
    }
    if (content.mInstallApkFormUser) {
      z.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 149), content.mInstallApkFormUser);
    }
    if (content.mClickOpenAppStore) {
      z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 18), content.mClickOpenAppStore);
    }
    if (!(content.mDataLoadTraceElement == null || content.mDataLoadTraceElement.equals(""))) {
      z.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 196), content.mDataLoadTraceElement);
    }
    if (!(content.mDataCacheTraceElement == null || content.mDataCacheTraceElement.equals(""))) {
      z.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 10), content.mDataCacheTraceElement);
    }
    // downLoadType is written even at zero, because l's read falls back to a parsed integer rather
    // than 0 when the key is missing.
    z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 24), content.downLoadType);
    // Returns the object it filled, which is the caller's own object unless null was passed in.
    return jsonObject;
  }

  /**
   * Parsing entry point: it casts model to AdTemplate, so any other b_2 throws ClassCastException
   * before l runs. jsonObject may be null, and l treats that as nothing to read.
   */
  @Override
  public final void a(b_2 model, JSONObject jsonObject) {
    l((AdTemplate) model, jsonObject);
  }

  /**
   * Writing entry point: it makes the same cast as a and returns m's result, which is a new
   * JSONObject when jsonObject is null.
   */
  @Override
  public final JSONObject b(b_2 model, JSONObject jsonObject) {
    return m((AdTemplate) model, jsonObject);
  }
}
