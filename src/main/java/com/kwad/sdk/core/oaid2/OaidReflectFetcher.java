/*
 * Creates an instance of a class named by a decoded string through ReflectUtils and calls a
 * decoded method name on it with the Context. It returns that String result, or the empty string
 * on any exception, including a failed cast.
 */
package com.kwad.sdk.core.oaid2;

import android.content.Context;

import com.kwad.sdk.utils.ReflectUtils;

import app.util.crypto.StringDecryptKt;

public final class OaidReflectFetcher {
    private Context mContext;

    public OaidReflectFetcher(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        String oaid = "";
        try {
            String className = StringDecryptKt.decrypt(new byte[]{}, 60);
            Object instance = ReflectUtils.newInstance(className);
            String methodName = StringDecryptKt.decrypt(new byte[]{}, 34);
            oaid = (String) ReflectUtils.callMethod(instance, methodName, mContext);
            new StringBuilder(StringDecryptKt.decrypt(new byte[]{}, 213)).append(oaid);
        } catch (Exception e) {
        }
        return oaid;
    }
}
