/*
 * Looks up an advertising identifier in two stages: getOaid first reads two global settings on API
 * 24 and later, and only when no id is found there does it send an intent to the package chosen by
 * support and query it through OaidCallback. support must run before getOaid, because it is what
 * stores oaidPackage; without it the second stage is skipped and an empty OaidResult comes back.
 * isSupported checks three packages through the static SUPPORT_CHECKER and does not touch instance
 * state.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.a5;
import com.bytedance.bdtracker.m5;
import com.bytedance.bdtracker.u5;
import com.bytedance.dr.OaidApi;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

public final class DefaultOaidApi implements OaidApi {

    /**
     * Set only by support; until then it is null, which makes getOaid skip the service query.
     */
    public String oaidPackage;

    // Picks the service package to query; the last candidate is only kept if it is present.
    @Override
    public boolean support(Context context) {
        if (context == null) {
            return false;
        }
        if (a5.a(context, StringDecoder.decode(new byte[]{}, 247))) {
            oaidPackage = StringDecryptKt.decrypt(new byte[]{}, 21);
        } else if (a5.a(context, StringDecryptKt.decrypt(new byte[]{}, 173))) {
            oaidPackage = StringDecryptKt.decrypt(new byte[]{}, 142);
        } else {
            oaidPackage = StringDecryptKt.decrypt(new byte[]{}, 225);
            // In this branch the field is assigned even when the check returns false, so a later
            // getOaid will still try that package.
            return a5.a(context, oaidPackage);
        }
        return true;
    }

    @Nullable
    @WorkerThread
    @Override
    public OaidApi.a getOaid(@NonNull Context context) {
        OaidResult result = new OaidResult();
        // The Settings.Global lookups run only on API 24 and later; older devices go straight to
        // the service query.
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                String id = Settings.Global.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, 72)
                );
                String isLimited = Settings.Global.getString(context.getContentResolver(), StringDecryptKt.decrypt(new byte[]{}, 31)
                );
                // An empty or missing id falls through to the service path. Boolean.parseBoolean
                // treats anything but a case-insensitive "true", including null, as false.
                if (!TextUtils.isEmpty(id)) {
                    result.a = id;
                    result.b = Boolean.parseBoolean(isLimited);
                    result.versionCode = 202003021704L;
                    return result;
                }
            } catch (Throwable e) {
                // Any failure while reading the settings is logged, and the service path is tried
                // instead.
                LoggerImpl.global().error(1, StringDecoder.decode(new byte[]{}, 212), e);
            }
        }

        if (!TextUtils.isEmpty(oaidPackage)) {
            final Intent intent = new Intent(StringDecoder.decode(new byte[]{}, 32)).setPackage(oaidPackage);
            OaidCallback callback = new OaidCallback(this);
            Pair<String, Boolean> pair = new u5<com.bytedance.dr.aidl.g, Pair<String, Boolean>>(context, intent, callback).a();
            // A null pair leaves the result's fields at their defaults, but the result is still
            // returned rather than null.
            if (pair != null) {
                result.a = pair.first;
                result.b = pair.second;
                long versionCode = 0;
                try {
                    // The recorded version belongs to the queried package; if the lookup throws or
                    // finds nothing, it stays 0.
                    PackageInfo packageInfo = a5.a(context, oaidPackage, 0);
                    if (packageInfo != null) versionCode = packageInfo.versionCode;
                } catch (Throwable e) {
                    LoggerImpl.global().error(1, StringDecryptKt.decrypt(new byte[]{}, 99), e);
                }
                result.versionCode = versionCode;
            }
            return result;
        }
        return result;
    }

    @Override
    public String getName() {
        return StringDecryptKt.decrypt(new byte[]{}, 146);
    }

    public static boolean isSupported(Context context) {
        if (null == context) {
            return false;
        }
        return SUPPORT_CHECKER.b(context);
    }

    /**
     * True when any of three a5.a checks returns true; the checks run in order and stop at the
     * first hit.
     */
    public static final m5<Boolean> SUPPORT_CHECKER = new m5<Boolean>() {
        @Override
        public Boolean a(Object[] params) {
            Context c = (Context) params[0];
            return a5.a(c, StringDecryptKt.decrypt(new byte[]{}, 187)) ||
                    a5.a(c, StringDecryptKt.decrypt(new byte[]{}, 193)) ||
                    a5.a(c, StringDecoder.decode(new byte[]{}, 62));
        }
    };

    /**
     * Adds the version of the source that supplied the id; 0 means no package version was
     * recorded.
     */
    public static class OaidResult extends OaidApi.a {

        public long versionCode = 0L;
    }
}
