/*
 * Converts an AdLabelImpl model to and from a JSONObject: two int fields, five string fields and
 * one long field. parseJson reads every field with the lenient opt accessors, so a missing key
 * becomes 0 or empty text. toJson writes only non-zero numbers and non-empty strings, so a round
 * trip keeps the defaults without storing them. The public overrides cast the generic model to
 * AdLabelImpl before delegating.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.internal.api.AdLabelImpl;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class AdLabelImplJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject jsonObject) {
    parseJson((AdLabelImpl) model, jsonObject);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
    return toJson((AdLabelImpl) model, jsonObject);
  }

  private static void parseJson(AdLabelImpl adLabelImpl, JSONObject jsonObject) {
    if (jsonObject == null) {
      // With no object to read, the model keeps its current values.
      return;
    }
    adLabelImpl.thirdAge = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 197));
    adLabelImpl.thirdGender = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 107));
    adLabelImpl.thirdInterest = jsonObject.optString(StringDecoder.decode(new byte[]{}, 182));
    // Each of the five string fields gets the same step: text equal to JSONObject.NULL's printed
    // form becomes empty, so a JSON null never reaches the model as that word.
    if (JSONObject.NULL.toString().equals(adLabelImpl.thirdInterest)) {
      adLabelImpl.thirdInterest = "";
    }
    adLabelImpl.prevTitle = jsonObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 118));
    if (JSONObject.NULL.toString().equals(adLabelImpl.prevTitle)) {
      adLabelImpl.prevTitle = "";
    }
    adLabelImpl.postTitle = jsonObject.optString(StringDecoder.decode(new byte[]{}, 137));
    if (JSONObject.NULL.toString().equals(adLabelImpl.postTitle)) {
      adLabelImpl.postTitle = "";
    }
    adLabelImpl.historyTitle = jsonObject.optString(StringDecoder.decode(new byte[]{}, 222));
    if (JSONObject.NULL.toString().equals(adLabelImpl.historyTitle)) {
      adLabelImpl.historyTitle = "";
    }
    adLabelImpl.channel = jsonObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 251));
    if (JSONObject.NULL.toString().equals(adLabelImpl.channel)) {
      adLabelImpl.channel = "";
    }
    // optLong yields 0 when the key is missing or its value can't be read as a number.
    adLabelImpl.cpmBidFloor = jsonObject.optLong(StringDecryptKt.decrypt2(new byte[]{}, 229));
  }

  private static JSONObject toJson(AdLabelImpl adLabelImpl, JSONObject jsonObject) {
    if (jsonObject == null) {
      // A null target makes a new object; otherwise the caller's object is filled and returned.
      jsonObject = new JSONObject();
    }
    if (adLabelImpl.thirdAge != 0) {
      JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 50), adLabelImpl.thirdAge);
    }
    if (adLabelImpl.thirdGender != 0) {
      JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 114), adLabelImpl.thirdGender);
    }
    // Null and empty strings are both left out, matching the empty value parseJson uses for a
    // missing key.
    if (adLabelImpl.thirdInterest != null && !adLabelImpl.thirdInterest.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 51), adLabelImpl.thirdInterest);
    }
    if (adLabelImpl.prevTitle != null && !adLabelImpl.prevTitle.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 164), adLabelImpl.prevTitle);
    }
    if (adLabelImpl.postTitle != null && !adLabelImpl.postTitle.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 28), adLabelImpl.postTitle);
    }
    if (adLabelImpl.historyTitle != null && !adLabelImpl.historyTitle.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 58), adLabelImpl.historyTitle);
    }
    if (adLabelImpl.channel != null && !adLabelImpl.channel.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 68), adLabelImpl.channel);
    }
    // The long field follows the same rule as the ints: 0 is omitted.
    if (adLabelImpl.cpmBidFloor != 0L) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 6), adLabelImpl.cpmBidFloor);
    }
    return jsonObject;
  }
}
