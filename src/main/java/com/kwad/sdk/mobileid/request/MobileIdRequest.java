/*
 * Builds the JSON body of the mobile ID request. Each getBody call creates a new request ID from a
 * random UUID string with one substring removed, plus a formatted current time. It signs both and
 * puts the time, signature, request ID, app ID and one fixed field into the body.
 */
package com.kwad.sdk.mobileid.request;

import android.annotation.SuppressLint;

import com.kwad.sdk.ApiUrls;
import com.kwad.sdk.core.network.BaseRequest;
import com.kwad.sdk.utils.DigestUtils;
import com.xfm.og.GfKj;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import app.util.crypto.oooO000;

import org.json.JSONObject;

/**
 * 填充请求body
 */
public final class MobileIdRequest extends BaseRequest {

    private static String requestId;

    private static String generateRequestId() {
        return UUID.randomUUID().toString().replace(oooO000.oooO000(new byte[]{}, 49), "");
    }

    @SuppressLint("SimpleDateFormat")
    private static String currentTimestamp() {
        Date d = new Date();
        return new SimpleDateFormat(GfKj.oooO000(new byte[]{}, 18)).format(d);
    }

    private static String getAppId() {
        return GfKj.oooO000(new byte[]{}, 98);
    }

    @Override
    public final void buildBaseBody() {
    }

    @Override
    public final JSONObject getBody() {
        try {
            // requestId is static, so it is shared by all instances and replaced on every call.
            requestId = generateRequestId();
            final String time2 = currentTimestamp();
            final String sign = sign(time2, requestId);
            final String appId = getAppId();

            putBody(GfKj.oooO000(new byte[]{}, 2), time2);
            putBody(oooO000.oooO000(new byte[]{}, 241), sign);
            putBody(GfKj.oooO000(new byte[]{}, 58), requestId);
            putBody(oooO000.oooO000(new byte[]{}, 59), appId);
            putBody(GfKj.oooO000(new byte[]{}, 248), oooO000.oooO000(new byte[]{}, 113));

        } catch (Throwable e) {
            // Any failure is reported, and the body is still returned with whatever fields were
            // put before it.
            reportSdkCaughtException(e);
        }
        return mBodyParams;
    }

    private static String getSalt() {
        return oooO000.oooO000(new byte[]{}, 33);
    }

    /**
     * The digest input is the app ID, time, request ID, a fixed string and the salt, concatenated
     * in that order with no separators, so any change to the order or values changes the
     * signature.
     */
    private static String sign(String time2, String requestId) {
        final StringBuilder builder = new StringBuilder();
        builder.append(getAppId()).append(time2).append(requestId).append(GfKj.oooO000(new byte[]{}, 165)).append(getSalt());
        return DigestUtils.digest(builder.toString());
    }

    @Override
    public final String getUrl() {
        return ApiUrls.getMobileIdUrl();
    }
}
