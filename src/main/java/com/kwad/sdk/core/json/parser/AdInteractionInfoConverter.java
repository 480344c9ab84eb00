/*
 * Maps an AdMatrixInfo.AdInteractionInfo model to and from a JSONObject: scalar style, media and
 * timing settings plus four nested sub-models for shake, rotate, slide and the splash action bar.
 * The JsonParser methods cast the generic model and delegate to two static helpers. Parsing fills
 * the scalars with opt reads, then builds each nested model fresh and lets it parse its own
 * sub-object. Writing emits the scalars, some only conditionally, and hands each nested model to
 * JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class AdInteractionInfoConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        AdInteractionInfoConverter.parseInteractionInfo((AdMatrixInfo.AdInteractionInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model,
                                   JSONObject jSONObject) {
        return AdInteractionInfoConverter.toJsonInteractionInfo((AdMatrixInfo.AdInteractionInfo) model,
                jSONObject);
    }

    private static void parseInteractionInfo(AdMatrixInfo.AdInteractionInfo adInteractionInfo,
                                             JSONObject jSONObject) {
        // With a null source the method returns early, so the nested models are not replaced
        // either and keep whatever the model already held.
        if (jSONObject == null) {
            return;
        }

        adInteractionInfo.interactiveStyle =
                jSONObject.optInt(StringDecoder.decode(new byte[]{}, 31));
        // When the key is absent, this falls back to a default that new Integer parses from
        // decoded text, and the two long timing fields below use new Long the same way.
        adInteractionInfo.interactivityDefaultStyle =
                jSONObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 73), new Integer(StringDecoder.decode(new byte[]{}, 139)));
        adInteractionInfo.isMediaDisable =
                jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 221));
        adInteractionInfo.switchDefaultTime = jSONObject.optLong(StringDecryptKt.decrypt2(new byte[]{}, 220),
                new Long(StringDecryptKt.decrypt2(new byte[]{}, 79)));
        // Each nested model is replaced by a new instance before parsing, so earlier contents
        // never survive. optJSONObject gives null when the key is missing or its value is not an
        // object, and that null is passed straight to the nested parseJson.
        adInteractionInfo.shakeInfo = new AdMatrixInfo.ShakeInfo();
        adInteractionInfo.shakeInfo.parseJson(jSONObject.optJSONObject(StringDecryptKt.decrypt2(new byte[]{}, 188)));
        adInteractionInfo.rotateInfo = new AdMatrixInfo.RotateInfo();
        adInteractionInfo.rotateInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 250)));
        adInteractionInfo.slideInfo = new AdMatrixInfo.SplashSlideInfo();
        adInteractionInfo.slideInfo.parseJson(jSONObject.optJSONObject(StringDecryptKt.decrypt2(new byte[]{}, 10)));

        adInteractionInfo.splashActionBarInfo = new AdMatrixInfo.SplashActionBarInfo();
        adInteractionInfo.splashActionBarInfo.parseJson(jSONObject.optJSONObject(StringDecryptKt.decrypt2(new byte[]{}, 96)));

        adInteractionInfo.tkDefaultTimeout = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 11), new Long(StringDecryptKt.decrypt2(new byte[]{}, 37)));
    }

    private static JSONObject toJsonInteractionInfo(AdMatrixInfo.AdInteractionInfo adInteractionInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }

        // Only a non-zero style and a true media flag are conditional, while the default style and
        // both timing values are always written, even when they are 0.
        if (adInteractionInfo.interactiveStyle != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 136), adInteractionInfo.interactiveStyle);
        }

        JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 67), adInteractionInfo.interactivityDefaultStyle);

        if (adInteractionInfo.isMediaDisable) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 100), adInteractionInfo.isMediaDisable);
        }

        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 131), adInteractionInfo.switchDefaultTime);

        // The nested models reach putModel with no null check here, so a model that was never
        // parsed passes whatever those fields hold.
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 159), adInteractionInfo.shakeInfo);

        JsonUtils.putModel(jSONObject, StringDecryptKt.decrypt2(new byte[]{}, 29), adInteractionInfo.rotateInfo);

        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 78), adInteractionInfo.slideInfo);

        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 188), adInteractionInfo.splashActionBarInfo);

        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 44), adInteractionInfo.tkDefaultTimeout);

        // Returns the object the caller passed when there was one, otherwise the one created
        // above.
        return jSONObject;
    }
}
