/*
 * Collects seven tri-state switches for JSON transport, using 0 for unset, 1 for on and 2 for off,
 * as the class doc states. The constructor fills adbSwitch from a secure system setting. The
 * public setters fill audio, video, location, network and storage through toSwitchValue, so a
 * field set by a setter is always 1 or 2 and never 0. cameraSwitch only changes through
 * parseFields. parseJson reads all seven fields from JSON, toJson writes all seven, and each then
 * runs its base-class hook.
 */
package com.kwad.sdk.config;

import android.content.Context;
import android.provider.Settings;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.BaseModel;
import com.kwad.sdk.utils.JsonUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

/**
 * 默认开关均为0
 * 1表示打开开关
 * 2表示关闭开关
 */
public final class SwitchConfig extends BaseModel implements JsonModel {
    public int audioSwitch = 0;
    public int videoSwitch = 0;
    public int locationSwitch = 0;
    public int cameraSwitch = 0;
    public int adbSwitch = 0;
    public int networkSwitch = 0;
    public int storageSwitch = 0;

    /**
     * With a null context every field stays 0. Otherwise Settings.Secure.getInt, read with default
     * 0, decides adbSwitch: a stored 1 gives >0, so adbSwitch becomes 1, and a stored 0 or an
     * absent setting gives 2. Any exception, such as a missing content resolver, is swallowed and
     * adbSwitch stays 0.
     */
    public SwitchConfig(final Context context) {
        if (context != null) {
            try {
                setAdbEnabled(Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, 1), 0) > 0);
            } catch (Throwable throwable) {
            }
        }
    }

    /**
     * Collapses a boolean into the on/off codes: true becomes 1 and false becomes 2. It never
     * produces 0, so only a field that no setter or constructor path touched still reads as unset.
     */
    private static int toSwitchValue(final boolean b) {
        return b ? 1 : 2;
    }

    /**
     * optInt without a default maps a missing key to 0, so parsing an object that lacks a switch
     * resets that field to "unset", even if a setter had earlier made it 1 or 2.
     */
    private void parseFields(final SwitchConfig object, final JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        object.audioSwitch = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 164));
        object.videoSwitch = jsonObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 243));
        object.locationSwitch = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 242));
        object.cameraSwitch = jsonObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 110));
        object.adbSwitch = jsonObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 73));
        object.networkSwitch = jsonObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 217));
        object.storageSwitch = jsonObject.optInt(StringDecryptKt.decrypt2(new byte[]{}, 14));
        super.afterParseJson(jsonObject);
    }

    /**
     * All seven fields are written unconditionally, including those still at 0, so the output
     * always has seven switch entries.
     */
    private static JSONObject writeFields(final SwitchConfig object, final JSONObject jsonObject) {
        JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 168), object.audioSwitch);
        JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 177), object.videoSwitch);
        JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 164), object.locationSwitch);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 9), object.cameraSwitch);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 64), object.adbSwitch);
        JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 45), object.networkSwitch);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 35), object.storageSwitch);
        return jsonObject;
    }

    /**
     * Private and called only from the constructor, so adbSwitch cannot be changed from outside
     * except through parseJson.
     */
    private void setAdbEnabled(final boolean b) {
        this.adbSwitch = toSwitchValue(b);
    }

    public final void setAudioSwitch(final boolean b) {
        this.audioSwitch = toSwitchValue(b);
    }

    public final void setVideoSwitch(final boolean b) {
        this.videoSwitch = toSwitchValue(b);
    }

    public final void setLocationSwitch(final boolean b) {
        this.locationSwitch = toSwitchValue(b);
    }

    public final void setNetworkSwitch(final boolean b) {
        this.networkSwitch = toSwitchValue(b);
    }

    public final void setStorageSwitch(final boolean b) {
        this.storageSwitch = toSwitchValue(b);
    }

    @Override
    public final void parseJson(@Nullable final JSONObject jsonObject) {
        parseFields(this, jsonObject);
        this.afterParseJson(jsonObject);
    }

    @Override
    public final JSONObject toJson() {
        final JSONObject writeFields = writeFields(this, new JSONObject());
        this.afterToJson(writeFields);
        return writeFields;
    }
}
