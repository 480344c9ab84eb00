/*
 * Converts an ad-log record of type com.kwad.sdk.core.adlog.c.a to and from org.json objects, one
 * field per key. Reading starts from a JSONObject and overwrites each listed field of the record,
 * building fresh nested objects for the two fields that hold parsed sub-records. Writing copies
 * the fields back into a given or new JSONObject. Both public methods take the general model type
 * from the implemented interface and cast it, so the record class is the only model type they
 * accept. Writing leaves out ints and longs equal to zero and strings that are null or empty.
 * These are the same values that optInt, optLong and optString return for a missing key.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.adlog.a_2;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.z;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

/**
 * Holds no fields, so calls made on one instance share no state with each other.
 */
public final class ah implements d_2 {
    /**
     * Interface entry for reading. The cast throws ClassCastException for any model that is not a
     * com.kwad.sdk.core.adlog.c.a. A null model passes the cast, but it fails at the first field
     * write whenever jSONObject is non-null.
     */
    @Override
    public final void a(b_2 model, JSONObject jSONObject) {
        a((com.kwad.sdk.core.adlog.c.a) model, jSONObject);
    }

    /**
     * Interface entry for writing. It returns whatever the private b returns, which is jSONObject
     * itself when that is non-null. A null model fails at the first field read inside b.
     */
    @Override
    public final JSONObject b(b_2 model, JSONObject jSONObject) {
        return b((com.kwad.sdk.core.adlog.c.a) model, jSONObject);
    }

    /**
     * Fills the record from jSONObject key by key. Each opt call returns a default instead of
     * throwing when the key is missing or its value cannot be converted: 0 for optInt and optLong,
     * an empty string for optString, null for optJSONObject and NaN for optDouble. A partial
     * object therefore still sets every field, using defaults for the keys it lacks.
     */
    private static void a(com.kwad.sdk.core.adlog.c.a adLogInfo2, JSONObject jSONObject) {
        // A null object leaves the record exactly as it was, including its earlier nested objects;
        // no field is cleared.
        if (jSONObject != null) {
            // A new AdTemplate replaces any earlier one before parsing, so nothing from a previous
            // read of the same record survives in this field.
            adLogInfo2.adTemplate = new AdTemplate();
            // optJSONObject gives null when the key is absent or holds something other than an
            // object, and that null is what parseJson receives.
            adLogInfo2.adTemplate.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[0], 153)));
            // Stores the nested JSONObject instance taken from the input, so later changes made to
            // that nested object are visible through this field.
            adLogInfo2.auQ = jSONObject.optJSONObject(StringDecoder.decode(new byte[0], 32));
            // optInt coerces rather than rejects: a numeric string such as "12" becomes 12, a
            // double such as 3.9 is truncated to 3, and any other value gives 0.
            adLogInfo2.atP = jSONObject.optInt(StringDecoder.decode(new byte[0], 189));
            adLogInfo2.auR = jSONObject.optInt(StringDecoder.decode(new byte[0], 231));
            adLogInfo2.auS = jSONObject.optInt(StringDecryptKt.decrypt(new byte[0], 158));
            adLogInfo2.kr = jSONObject.optInt(StringDecoder.decode(new byte[0], 203));
            adLogInfo2.auT = jSONObject.optInt(StringDecoder.decode(new byte[0], 184));
            adLogInfo2.auU = jSONObject.optInt(StringDecoder.decode(new byte[0], 210));
            // When the key holds JSON null, optString returns the text "null" rather than an empty
            // string, and the next check handles that case.
            adLogInfo2.auV = jSONObject.optString(StringDecryptKt.decrypt(new byte[0], 72));
            // Maps the text "null" to an empty string. The check compares text, so a genuine
            // string value "null" in the input also becomes empty. The same pair of lines follows
            // each optString call below.
            if (JSONObject.NULL.toString().equals(adLogInfo2.auV)) {
                adLogInfo2.auV = "";
            }
            // optLong keeps 64-bit values that optInt would truncate; a missing key again gives 0.
            adLogInfo2.auW = jSONObject.optLong(StringDecoder.decode(new byte[0], 248));
            adLogInfo2.auX = jSONObject.optInt(StringDecryptKt.decrypt(new byte[0], 156));
            adLogInfo2.auY = jSONObject.optLong(StringDecryptKt.decrypt(new byte[0], 11));
            // Each line reads its own key independently of the others, so the order of these reads
            // has no effect on the resulting field values.
            adLogInfo2.adnType = jSONObject.optInt(StringDecryptKt.decrypt(new byte[0], 230));
            adLogInfo2.adnName = jSONObject.optString(StringDecoder.decode(new byte[0], 78));
            if (JSONObject.NULL.toString().equals(adLogInfo2.adnName)) {
                adLogInfo2.adnName = "";
            }
            adLogInfo2.auZ = jSONObject.optString(StringDecoder.decode(new byte[0], 67));
            if (JSONObject.NULL.toString().equals(adLogInfo2.auZ)) {
                adLogInfo2.auZ = "";
            }
            adLogInfo2.ava = jSONObject.optString(StringDecryptKt.decrypt(new byte[0], 127));
            if (JSONObject.NULL.toString().equals(adLogInfo2.ava)) {
                adLogInfo2.ava = "";
            }
            adLogInfo2.avb = jSONObject.optString(StringDecryptKt.decrypt(new byte[0], 194));
            if (JSONObject.NULL.toString().equals(adLogInfo2.avb)) {
                adLogInfo2.avb = "";
            }
            adLogInfo2.avc = jSONObject.optInt(StringDecryptKt.decrypt(new byte[0], 253));
            adLogInfo2.avd = jSONObject.optInt(StringDecryptKt.decrypt(new byte[0], 44));
            adLogInfo2.adnMaterialType = jSONObject.optInt(StringDecoder.decode(new byte[0], 148));
            adLogInfo2.adnMaterialUrl = jSONObject.optString(StringDecoder.decode(new byte[0], 126));
            if (JSONObject.NULL.toString().equals(adLogInfo2.adnMaterialUrl)) {
                adLogInfo2.adnMaterialUrl = "";
            }
            adLogInfo2.ave = jSONObject.optInt(StringDecoder.decode(new byte[0], 30));
            adLogInfo2.MM = jSONObject.optInt(StringDecryptKt.decrypt(new byte[0], 246));
            adLogInfo2.MK = jSONObject.optString(StringDecoder.decode(new byte[0], 100));
            if (JSONObject.NULL.toString().equals(adLogInfo2.MK)) {
                adLogInfo2.MK = "";
            }
            adLogInfo2.avf = jSONObject.optInt(StringDecoder.decode(new byte[0], 131));
            adLogInfo2.avg = jSONObject.optString(StringDecryptKt.decrypt(new byte[0], 22));
            if (JSONObject.NULL.toString().equals(adLogInfo2.avg)) {
                adLogInfo2.avg = "";
            }
            adLogInfo2.avh = jSONObject.optInt(StringDecoder.decode(new byte[0], 189));
            adLogInfo2.downloadSource = jSONObject.optInt(StringDecryptKt.decrypt(new byte[0], 90));
            adLogInfo2.avi = jSONObject.optInt(StringDecryptKt.decrypt(new byte[0], 121));
            adLogInfo2.avj = jSONObject.optString(StringDecoder.decode(new byte[0], 211));
            if (JSONObject.NULL.toString().equals(adLogInfo2.avj)) {
                adLogInfo2.avj = "";
            }
            adLogInfo2.avk = jSONObject.optString(StringDecoder.decode(new byte[0], 21));
            if (JSONObject.NULL.toString().equals(adLogInfo2.avk)) {
                adLogInfo2.avk = "";
            }
            adLogInfo2.avl = jSONObject.optInt(StringDecoder.decode(new byte[0], 30));
            adLogInfo2.avm = jSONObject.optInt(StringDecryptKt.decrypt(new byte[0], 117));
            adLogInfo2.avn = jSONObject.optString(StringDecoder.decode(new byte[0], 248));
            if (JSONObject.NULL.toString().equals(adLogInfo2.avn)) {
                adLogInfo2.avn = "";
            }
            adLogInfo2.avo = jSONObject.optString(StringDecoder.decode(new byte[0], 124));
            if (JSONObject.NULL.toString().equals(adLogInfo2.avo)) {
                adLogInfo2.avo = "";
            }
            adLogInfo2.avp = jSONObject.optInt(StringDecoder.decode(new byte[0], 128));
            adLogInfo2.avq = jSONObject.optInt(StringDecryptKt.decrypt(new byte[0], 181));
            adLogInfo2.avr = jSONObject.optLong(StringDecoder.decode(new byte[0], 149));
            adLogInfo2.Nm = jSONObject.optLong(StringDecryptKt.decrypt(new byte[0], 154));
            adLogInfo2.avs = jSONObject.optLong(StringDecryptKt.decrypt(new byte[0], 227));
            adLogInfo2.avt = jSONObject.optInt(StringDecryptKt.decrypt(new byte[0], 164));
            adLogInfo2.avu = jSONObject.optInt(StringDecryptKt.decrypt(new byte[0], 166));
            adLogInfo2.downloadStatus = jSONObject.optInt(StringDecoder.decode(new byte[0], 226));
            adLogInfo2.avv = jSONObject.optInt(StringDecryptKt.decrypt(new byte[0], 221));
            // Like adTemplate, this nested record is a fresh instance on every read with a
            // non-null object, replacing whatever was there before.
            adLogInfo2.ML = new a_2.a();
            // Its sub-object goes through the same optJSONObject lookup, so an absent key hands
            // null to parseJson.
            adLogInfo2.ML.parseJson(jSONObject.optJSONObject(StringDecryptKt.decrypt(new byte[0], 31)));
            adLogInfo2.Qu = jSONObject.optInt(StringDecryptKt.decrypt(new byte[0], 183));
            adLogInfo2.wD = jSONObject.optLong(StringDecryptKt.decrypt(new byte[0], 71));
            adLogInfo2.avw = jSONObject.optInt(StringDecoder.decode(new byte[0], 42));
            adLogInfo2.avx = jSONObject.optInt(StringDecryptKt.decrypt(new byte[0], 42));
            adLogInfo2.MJ = jSONObject.optInt(StringDecryptKt.decrypt(new byte[0], 226));
            // The only double field. A missing or non-numeric key yields NaN here, not 0.
            adLogInfo2.ku = jSONObject.optDouble(StringDecoder.decode(new byte[0], 119));
            adLogInfo2.avy = jSONObject.optString(StringDecoder.decode(new byte[0], 151));
            if (JSONObject.NULL.toString().equals(adLogInfo2.avy)) {
                adLogInfo2.avy = "";
            }
            adLogInfo2.avz = jSONObject.optInt(StringDecryptKt.decrypt(new byte[0], 236));
            adLogInfo2.avA = jSONObject.optInt(StringDecryptKt.decrypt(new byte[0], 184));
            adLogInfo2.adxResult = jSONObject.optInt(StringDecryptKt.decrypt(new byte[0], 202));
            adLogInfo2.avB = jSONObject.optInt(StringDecryptKt.decrypt(new byte[0], 163));
            adLogInfo2.avC = jSONObject.optInt(StringDecoder.decode(new byte[0], 108));
            adLogInfo2.avD = jSONObject.optInt(StringDecoder.decode(new byte[0], 167));
            adLogInfo2.MN = jSONObject.optInt(StringDecryptKt.decrypt(new byte[0], 77));
            adLogInfo2.avE = jSONObject.optInt(StringDecoder.decode(new byte[0], 188));
            // Last field read. A new field needs a line here and a matching guarded write in b, or
            // its value is carried in only one direction.
            adLogInfo2.avF = jSONObject.optString(StringDecoder.decode(new byte[0], 226));
            if (JSONObject.NULL.toString().equals(adLogInfo2.avF)) {
                adLogInfo2.avF = "";
            }
        }
    }

    /**
     * Writes the record into jSONObject, or into a new object when that is null, and returns that
     * object. Ints and longs are written only when non-zero, the double only when it is not 0.0,
     * and strings only when they are non-null and non-empty. The three object-valued fields are
     * passed on with no guard.
     */
    private static JSONObject b(com.kwad.sdk.core.adlog.c.a adLogInfo2, JSONObject jSONObject) {
        // A caller-supplied object is filled in place, so the caller sees the added keys even
        // without using the return value.
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        // Handed to z without a null check, unlike the scalar fields below; what a null adTemplate
        // produces depends entirely on z.
        z.a(jSONObject2, StringDecryptKt.decrypt(new byte[0], 193), adLogInfo2.adTemplate);
        // auQ is also passed with no guard, whether or not it is null.
        z.putValue(jSONObject2, StringDecoder.decode(new byte[0], 197), adLogInfo2.auQ);
        // The zero test matches the reader's default, since optInt on a missing key returns 0. For
        // example, atP = 0 adds no key, while atP = 7 writes 7.
        if (adLogInfo2.atP != 0) {
            z.putValue(jSONObject2, StringDecoder.decode(new byte[0], 144), adLogInfo2.atP);
        }
        if (adLogInfo2.auR != 0) {
            z.putValue(jSONObject2, StringDecoder.decode(new byte[0], 165), adLogInfo2.auR);
        }
        if (adLogInfo2.auS != 0) {
            z.putValue(jSONObject2, StringDecryptKt.decrypt(new byte[0], 165), adLogInfo2.auS);
        }
        if (adLogInfo2.kr != 0) {
            z.putValue(jSONObject2, StringDecryptKt.decrypt(new byte[0], 99), adLogInfo2.kr);
        }
        if (adLogInfo2.auT != 0) {
            z.putValue(jSONObject2, StringDecoder.decode(new byte[0], 2), adLogInfo2.auT);
        }
        if (adLogInfo2.auU != 0) {
            z.putValue(jSONObject2, StringDecryptKt.decrypt(new byte[0], 196), adLogInfo2.auU);
        }
        // Strings need both tests, because null and "" are skipped alike. A record whose auV is
        // null writes nothing for it, and optString on the absent key then returns "" rather than
        // null.
        if (adLogInfo2.auV != null && !adLogInfo2.auV.equals("")) {
            z.putValue(jSONObject2, StringDecoder.decode(new byte[0], 203), adLogInfo2.auV);
        }
        // Long fields use the same zero test; the int literal 0 is widened to long for the
        // comparison.
        if (adLogInfo2.auW != 0) {
            z.putValue(jSONObject2, StringDecryptKt.decrypt(new byte[0], 249), adLogInfo2.auW);
        }
        if (adLogInfo2.auX != 0) {
            z.putValue(jSONObject2, StringDecoder.decode(new byte[0], 192), adLogInfo2.auX);
        }
        if (adLogInfo2.auY != 0) {
            z.putValue(jSONObject2, StringDecoder.decode(new byte[0], 156), adLogInfo2.auY);
        }
        // Each scalar write is guarded by its own field alone, so a block can be added or removed
        // without touching the others.
        if (adLogInfo2.adnType != 0) {
            z.putValue(jSONObject2, StringDecryptKt.decrypt(new byte[0], 165), adLogInfo2.adnType);
        }
        if (adLogInfo2.adnName != null && !adLogInfo2.adnName.equals("")) {
            z.putValue(jSONObject2, StringDecryptKt.decrypt(new byte[0], 40), adLogInfo2.adnName);
        }
        if (adLogInfo2.auZ != null && !adLogInfo2.auZ.equals("")) {
            z.putValue(jSONObject2, StringDecryptKt.decrypt(new byte[0], 118), adLogInfo2.auZ);
        }
        if (adLogInfo2.ava != null && !adLogInfo2.ava.equals("")) {
            z.putValue(jSONObject2, StringDecoder.decode(new byte[0], 15), adLogInfo2.ava);
        }
        if (adLogInfo2.avb != null && !adLogInfo2.avb.equals("")) {
            z.putValue(jSONObject2, StringDecoder.decode(new byte[0], 62), adLogInfo2.avb);
        }
        if (adLogInfo2.avc != 0) {
            z.putValue(jSONObject2, StringDecryptKt.decrypt(new byte[0], 151), adLogInfo2.avc);
        }
        if (adLogInfo2.avd != 0) {
            z.putValue(jSONObject2, StringDecryptKt.decrypt(new byte[0], 41), adLogInfo2.avd);
        }
        if (adLogInfo2.adnMaterialType != 0) {
            z.putValue(jSONObject2, StringDecryptKt.decrypt(new byte[0], 234), adLogInfo2.adnMaterialType);
        }
        if (adLogInfo2.adnMaterialUrl != null && !adLogInfo2.adnMaterialUrl.equals("")) {
            z.putValue(jSONObject2, StringDecryptKt.decrypt(new byte[0], 111), adLogInfo2.adnMaterialUrl);
        }
        if (adLogInfo2.ave != 0) {
            z.putValue(jSONObject2, StringDecoder.decode(new byte[0], 220), adLogInfo2.ave);
        }
        if (adLogInfo2.MM != 0) {
            z.putValue(jSONObject2, StringDecoder.decode(new byte[0], 2), adLogInfo2.MM);
        }
        if (adLogInfo2.MK != null && !adLogInfo2.MK.equals("")) {
            z.putValue(jSONObject2, StringDecoder.decode(new byte[0], 230), adLogInfo2.MK);
        }
        if (adLogInfo2.avf != 0) {
            z.putValue(jSONObject2, StringDecryptKt.decrypt(new byte[0], 9), adLogInfo2.avf);
        }
        if (adLogInfo2.avg != null && !adLogInfo2.avg.equals("")) {
            z.putValue(jSONObject2, StringDecoder.decode(new byte[0], 44), adLogInfo2.avg);
        }
        if (adLogInfo2.avh != 0) {
            z.putValue(jSONObject2, StringDecoder.decode(new byte[0], 121), adLogInfo2.avh);
        }
        if (adLogInfo2.downloadSource != 0) {
            z.putValue(jSONObject2, StringDecoder.decode(new byte[0], 24), adLogInfo2.downloadSource);
        }
        if (adLogInfo2.avi != 0) {
            z.putValue(jSONObject2, StringDecryptKt.decrypt(new byte[0], 96), adLogInfo2.avi);
        }
        if (adLogInfo2.avj != null && !adLogInfo2.avj.equals("")) {
            z.putValue(jSONObject2, StringDecryptKt.decrypt(new byte[0], 235), adLogInfo2.avj);
        }
        if (adLogInfo2.avk != null && !adLogInfo2.avk.equals("")) {
            z.putValue(jSONObject2, StringDecoder.decode(new byte[0], 110), adLogInfo2.avk);
        }
        if (adLogInfo2.avl != 0) {
            z.putValue(jSONObject2, StringDecoder.decode(new byte[0], 65), adLogInfo2.avl);
        }
        if (adLogInfo2.avm != 0) {
            z.putValue(jSONObject2, StringDecoder.decode(new byte[0], 185), adLogInfo2.avm);
        }
        if (adLogInfo2.avn != null && !adLogInfo2.avn.equals("")) {
            z.putValue(jSONObject2, StringDecoder.decode(new byte[0], 51), adLogInfo2.avn);
        }
        if (adLogInfo2.avo != null && !adLogInfo2.avo.equals("")) {
            z.putValue(jSONObject2, StringDecoder.decode(new byte[0], 0), adLogInfo2.avo);
        }
        if (adLogInfo2.avp != 0) {
            z.putValue(jSONObject2, StringDecryptKt.decrypt(new byte[0], 6), adLogInfo2.avp);
        }
        if (adLogInfo2.avq != 0) {
            z.putValue(jSONObject2, StringDecryptKt.decrypt(new byte[0], 2), adLogInfo2.avq);
        }
        if (adLogInfo2.avr != 0) {
            z.putValue(jSONObject2, StringDecoder.decode(new byte[0], 63), adLogInfo2.avr);
        }
        if (adLogInfo2.Nm != 0) {
            z.putValue(jSONObject2, StringDecoder.decode(new byte[0], 225), adLogInfo2.Nm);
        }
        if (adLogInfo2.avs != 0) {
            z.putValue(jSONObject2, StringDecryptKt.decrypt(new byte[0], 32), adLogInfo2.avs);
        }
        if (adLogInfo2.avt != 0) {
            z.putValue(jSONObject2, StringDecryptKt.decrypt(new byte[0], 201), adLogInfo2.avt);
        }
        if (adLogInfo2.avu != 0) {
            z.putValue(jSONObject2, StringDecryptKt.decrypt(new byte[0], 67), adLogInfo2.avu);
        }
        if (adLogInfo2.downloadStatus != 0) {
            z.putValue(jSONObject2, StringDecryptKt.decrypt(new byte[0], 82), adLogInfo2.downloadStatus);
        }
        if (adLogInfo2.avv != 0) {
            z.putValue(jSONObject2, StringDecoder.decode(new byte[0], 11), adLogInfo2.avv);
        }
        // The second nested record, passed on unguarded in the same way as adTemplate.
        z.a(jSONObject2, StringDecoder.decode(new byte[0], 207), adLogInfo2.ML);
        if (adLogInfo2.Qu != 0) {
            z.putValue(jSONObject2, StringDecryptKt.decrypt(new byte[0], 16), adLogInfo2.Qu);
        }
        if (adLogInfo2.wD != 0) {
            z.putValue(jSONObject2, StringDecoder.decode(new byte[0], 85), adLogInfo2.wD);
        }
        if (adLogInfo2.avw != 0) {
            z.putValue(jSONObject2, StringDecryptKt.decrypt(new byte[0], 78), adLogInfo2.avw);
        }
        if (adLogInfo2.avx != 0) {
            z.putValue(jSONObject2, StringDecryptKt.decrypt(new byte[0], 40), adLogInfo2.avx);
        }
        if (adLogInfo2.MJ != 0) {
            z.putValue(jSONObject2, StringDecryptKt.decrypt(new byte[0], 171), adLogInfo2.MJ);
        }
        // Compares against 0.0 exactly, so a tiny non-zero value such as 1e-9 is still written.
        // -0.0 equals 0.0 under this test and is skipped.
        if (adLogInfo2.ku != 0.0d) {
            z.putValue(jSONObject2, StringDecoder.decode(new byte[0], 124), adLogInfo2.ku);
        }
        if (adLogInfo2.avy != null && !adLogInfo2.avy.equals("")) {
            z.putValue(jSONObject2, StringDecoder.decode(new byte[0], 188), adLogInfo2.avy);
        }
        if (adLogInfo2.avz != 0) {
            z.putValue(jSONObject2, StringDecoder.decode(new byte[0], 250), adLogInfo2.avz);
        }
        if (adLogInfo2.avA != 0) {
            z.putValue(jSONObject2, StringDecoder.decode(new byte[0], 215), adLogInfo2.avA);
        }
        if (adLogInfo2.adxResult != 0) {
            z.putValue(jSONObject2, StringDecoder.decode(new byte[0], 86), adLogInfo2.adxResult);
        }
        if (adLogInfo2.avB != 0) {
            z.putValue(jSONObject2, StringDecryptKt.decrypt(new byte[0], 102), adLogInfo2.avB);
        }
        if (adLogInfo2.avC != 0) {
            z.putValue(jSONObject2, StringDecoder.decode(new byte[0], 254), adLogInfo2.avC);
        }
        if (adLogInfo2.avD != 0) {
            z.putValue(jSONObject2, StringDecryptKt.decrypt(new byte[0], 212), adLogInfo2.avD);
        }
        if (adLogInfo2.MN != 0) {
            z.putValue(jSONObject2, StringDecryptKt.decrypt(new byte[0], 142), adLogInfo2.MN);
        }
        if (adLogInfo2.avE != 0) {
            z.putValue(jSONObject2, StringDecryptKt.decrypt(new byte[0], 9), adLogInfo2.avE);
        }
        // Last guarded write, following the same null-or-empty rule as the other strings.
        if (adLogInfo2.avF != null && !adLogInfo2.avF.equals("")) {
            z.putValue(jSONObject2, StringDecoder.decode(new byte[0], 236), adLogInfo2.avF);
        }
        // When the caller passed a non-null object, this is that same instance, not a copy.
        return jSONObject2;
    }
}
