/*
 * Converts an AdMatrixInfo.MerchantLiveReservationInfo to and from JSON. It covers the text
 * fields, a booked-user count, two display flags, a list of booked-user image URLs and a nested
 * play-end card. Read normalizes JSON null strings to empty, rebuilds the URL list and the card
 * model on each call, and lets the card parse itself through its own parseJson. Write skips
 * default scalars but always puts the URL list and the card, leaving their handling of null or
 * empty values to JsonUtils.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;

import app.util.crypto.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MerchantLiveReservationJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    read((AdMatrixInfo.MerchantLiveReservationInfo) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return write((AdMatrixInfo.MerchantLiveReservationInfo) model, json);
  }

  private static void read(AdMatrixInfo.MerchantLiveReservationInfo merchantLiveReservationInfo, JSONObject json) {
    if (json == null) {
      return;
    }
    merchantLiveReservationInfo.title = json.optString(StringDecryptKt.decrypt2(new byte[]{}, 142));
    // optString returns "null" for a JSON null; treat that as empty
    Object jsonNull = JSONObject.NULL;
    if (String.valueOf(jsonNull).equals(merchantLiveReservationInfo.title)) {
      merchantLiveReservationInfo.title = "";
    }
    merchantLiveReservationInfo.userHeadUrl = json.optString(StringDecoder.decode(new byte[]{}, 221));
    if (String.valueOf(jsonNull).equals(merchantLiveReservationInfo.userHeadUrl)) {
      merchantLiveReservationInfo.userHeadUrl = "";
    }
    merchantLiveReservationInfo.bookUserCount = json.optInt(StringDecoder.decode(new byte[]{}, 165));
    merchantLiveReservationInfo.liveStartTime = json.optString(StringDecoder.decode(new byte[]{}, 129));
    if (String.valueOf(jsonNull).equals(merchantLiveReservationInfo.liveStartTime)) {
      merchantLiveReservationInfo.liveStartTime = "";
    }
    merchantLiveReservationInfo.displayWeakCard = json.optBoolean(StringDecoder.decode(new byte[]{}, 248));
    // The list is recreated on every read, so entries from earlier parses are dropped, and the
    // field is an empty list when the array is absent.
    merchantLiveReservationInfo.bookUserUrlList = new ArrayList<>();
    JSONArray urlArray = json.optJSONArray(StringDecryptKt.decrypt2(new byte[]{}, 166));
    if (urlArray != null) {
      for (int i = 0; i < urlArray.length(); i++) {
        // Elements must be JSON strings; a number or any other non-string element makes the cast
        // throw ClassCastException.
        merchantLiveReservationInfo.bookUserUrlList.add((String) urlArray.opt(i));
      }
    }
    merchantLiveReservationInfo.displayBookCount = json.optBoolean(StringDecoder.decode(new byte[]{}, 34));
    // A new play-end card is created even when the child object is missing, so playEndCard is set
    // after any read with non-null json, and its fields are parsed inside that model.
    merchantLiveReservationInfo.playEndCard = new AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo();
    merchantLiveReservationInfo.playEndCard.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 25)));
  }

  private static JSONObject write(AdMatrixInfo.MerchantLiveReservationInfo merchantLiveReservationInfo, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    String title = merchantLiveReservationInfo.title;
    if (title != null && !title.equals("")) {
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 27), merchantLiveReservationInfo.title);
    }
    String userHeadUrl = merchantLiveReservationInfo.userHeadUrl;
    if (userHeadUrl != null && !userHeadUrl.equals("")) {
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 212), merchantLiveReservationInfo.userHeadUrl);
    }
    int bookUserCount = merchantLiveReservationInfo.bookUserCount;
    // A count of 0 is not written, since optInt on read gives 0 for the absent key anyway.
    if (bookUserCount != 0) {
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 78), bookUserCount);
    }
    String liveStartTime = merchantLiveReservationInfo.liveStartTime;
    if (liveStartTime != null && !liveStartTime.equals("")) {
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 141), merchantLiveReservationInfo.liveStartTime);
    }
    boolean displayWeakCard = merchantLiveReservationInfo.displayWeakCard;
    if (displayWeakCard) {
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 177), displayWeakCard);
    }
    // Unlike the scalar fields, the URL list is passed without a check; whether a null or empty
    // list produces an entry depends on JsonUtils.putValue.
    com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 101), merchantLiveReservationInfo.bookUserUrlList);
    boolean displayBookCount = merchantLiveReservationInfo.displayBookCount;
    if (displayBookCount) {
      com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptKt.decrypt2(new byte[]{}, 235), displayBookCount);
    }
    // The nested card is also written without a check, through putJsonModel, which receives it
    // even when it is null.
    com.kwad.sdk.utils.JsonUtils.putJsonModel(json, StringDecryptKt.decrypt2(new byte[]{}, 194), merchantLiveReservationInfo.playEndCard);
    return json;
  }
}
