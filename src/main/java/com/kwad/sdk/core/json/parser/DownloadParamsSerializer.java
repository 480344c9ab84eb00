/*
 * Converts a DownloadParams model to and from an org.json JSONObject, as a JsonParser. parseJson
 * and toJson only cast the model and delegate to two private static helpers, one per direction.
 * Every JSON key comes from a StringDecoder.decode or StringDecryptKt.decrypt call rather than a
 * literal. Reading fills the model's fields in place. Writing skips any field still at its default
 * (empty or null string, zero number, false flag), and reading a missing key gives that same
 * default back, so defaults survive a round trip.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class DownloadParamsSerializer implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException if any other JsonModel type is passed; the model is
        // filled in place and nothing is returned.
        readDownloadParams((DownloadParams) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        // Uses the same cast as parseJson and returns whatever the helper built, which is the
        // passed object when json was non-null.
        return writeDownloadParams((DownloadParams) model, json);
    }

    /**
     * A null json leaves every field of downloadParams untouched; otherwise each field listed here
     * is overwritten, even when its key is absent.
     */
    private static void readDownloadParams(DownloadParams downloadParams, JSONObject json) {
        if (json != null) {
            // optString returns "" for a missing key, but an explicit JSON null comes back as the
            // text "null". The check below turns it into "", so {key: null} and a missing key both
            // give "". A real string value "null" is also cleared this way.
            downloadParams.mDownloadid = json.optString(StringDecoder.decode(new byte[]{}, 100));
            if (JSONObject.NULL.toString().equals(downloadParams.mDownloadid)) {
                downloadParams.mDownloadid = "";
            }
            downloadParams.mAppName = json.optString(StringDecryptKt.decrypt(new byte[]{}, 135));
            if (JSONObject.NULL.toString().equals(downloadParams.mAppName)) {
                downloadParams.mAppName = "";
            }
            downloadParams.mPkgname = json.optString(StringDecryptKt.decrypt(new byte[]{}, 75));
            if (JSONObject.NULL.toString().equals(downloadParams.mPkgname)) {
                downloadParams.mPkgname = "";
            }
            downloadParams.mVersion = json.optString(StringDecryptKt.decrypt(new byte[]{}, 81));
            if (JSONObject.NULL.toString().equals(downloadParams.mVersion)) {
                downloadParams.mVersion = "";
            }
            downloadParams.mVersionCode = json.optString(StringDecoder.decode(new byte[]{}, 140));
            if (JSONObject.NULL.toString().equals(downloadParams.mVersionCode)) {
                downloadParams.mVersionCode = "";
            }
            // optLong yields 0 when the key is missing or the value cannot be read as a number, so
            // this primitive needs no null check.
            downloadParams.mAppSize = json.optLong(StringDecoder.decode(new byte[]{}, 161));
            downloadParams.mFileMd5 = json.optString(StringDecryptKt.decrypt(new byte[]{}, 185));
            if (JSONObject.NULL.toString().equals(downloadParams.mFileMd5)) {
                downloadParams.mFileMd5 = "";
            }
            downloadParams.mFileUrl = json.optString(StringDecryptKt.decrypt(new byte[]{}, 104));
            if (JSONObject.NULL.toString().equals(downloadParams.mFileUrl)) {
                downloadParams.mFileUrl = "";
            }
            downloadParams.mAppIcon = json.optString(StringDecryptKt.decrypt(new byte[]{}, 9));
            if (JSONObject.NULL.toString().equals(downloadParams.mAppIcon)) {
                downloadParams.mAppIcon = "";
            }
            downloadParams.mShortDesc = json.optString(StringDecryptKt.decrypt(new byte[]{}, 119));
            if (JSONObject.NULL.toString().equals(downloadParams.mShortDesc)) {
                downloadParams.mShortDesc = "";
            }
            // optInt likewise falls back to 0, which matches the writer's rule of leaving out a
            // zero task id.
            downloadParams.mTaskId = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 187));
            downloadParams.filePath = json.optString(StringDecoder.decode(new byte[]{}, 210));
            if (JSONObject.NULL.toString().equals(downloadParams.filePath)) {
                downloadParams.filePath = "";
            }
            // optBoolean yields false for a missing or non-boolean value, and false is the value
            // the writer never emits.
            downloadParams.requestInstallPermission = json.optBoolean(StringDecryptKt.decrypt(new byte[]{}, 30));
            downloadParams.downloadEnablePause = json.optBoolean(StringDecryptKt.decrypt(new byte[]{}, 17));
            // downloadPlace defaults to 0 the same way, pairing with the writer's zero check.
            downloadParams.downloadPlace = json.optInt(StringDecoder.decode(new byte[]{}, 23));
        }
    }

    /**
     * Adds keys into the caller's object when one is given, so existing entries stay unless a key
     * coincides; a new JSONObject is created only for null.
     */
    private static JSONObject writeDownloadParams(DownloadParams downloadParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String downloadId = downloadParams.mDownloadid;
        // Null and "" are both left out. On re-read the missing key gives "", so a null field
        // comes back as "" rather than null.
        if (downloadId != null && !downloadId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 180), downloadParams.mDownloadid);
        }
        String appName = downloadParams.mAppName;
        if (appName != null && !appName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 185), downloadParams.mAppName);
        }
        String pkgName = downloadParams.mPkgname;
        if (pkgName != null && !pkgName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 78), downloadParams.mPkgname);
        }
        String version = downloadParams.mVersion;
        if (version != null && !version.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 106), downloadParams.mVersion);
        }
        String versionCode = downloadParams.mVersionCode;
        if (versionCode != null && !versionCode.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 10), downloadParams.mVersionCode);
        }
        // A zero size is omitted; the reader's optLong default of 0 restores it. For example,
        // mAppSize 0 writes no key and reads back as 0.
        if (downloadParams.mAppSize != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 199), downloadParams.mAppSize);
        }
        String fileMd5 = downloadParams.mFileMd5;
        if (fileMd5 != null && !fileMd5.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 111), downloadParams.mFileMd5);
        }
        String fileUrl = downloadParams.mFileUrl;
        if (fileUrl != null && !fileUrl.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 135), downloadParams.mFileUrl);
        }
        String appIcon = downloadParams.mAppIcon;
        if (appIcon != null && !appIcon.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 83), downloadParams.mAppIcon);
        }
        String shortDesc = downloadParams.mShortDesc;
        if (shortDesc != null && !shortDesc.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 95), downloadParams.mShortDesc);
        }
        // Zero task ids are skipped for the same round-trip reason as mAppSize.
        if (downloadParams.mTaskId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 51), downloadParams.mTaskId);
        }
        String filePath = downloadParams.filePath;
        if (filePath != null && !filePath.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 90), downloadParams.filePath);
        }
        // Only true is written; an absent key reads back as false through optBoolean, so false
        // needs no entry.
        if (downloadParams.requestInstallPermission) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 86), downloadParams.requestInstallPermission);
        }
        if (downloadParams.downloadEnablePause) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 243), downloadParams.downloadEnablePause);
        }
        if (downloadParams.downloadPlace != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 238), downloadParams.downloadPlace);
        }
        // Returning the same instance lets a caller pass in a shared object and collect several
        // models into it.
        return json;
    }
}
