/*
 * Reads an identifier string by calling a method on a content provider and unpacking the Bundle it
 * returns. The provider URI, the method name and the Bundle keys are all built at call time by
 * StringDecryptKt.decrypt2 or StringDecoder.decode. getOAID keeps the empty default unless the
 * Bundle reports an error code of 0, and it swallows every exception.
 */
package com.kwad.sdk.core.oaid2;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

public final class BundleOaidReader {

    private Context mContext;

    public BundleOaidReader(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        String oaid = "";
        try {
            Bundle bundle;
            Uri uri = Uri.parse(StringDecryptKt.decrypt2(new byte[]{}, 25));
            // Above API 17 a ContentProviderClient is acquired explicitly so that it can be freed
            // afterwards. If no provider matches, the acquire returns null, and the resulting
            // NullPointerException lands in the catch, which leaves the result empty.
            if (Build.VERSION.SDK_INT > 17) {
                ContentProviderClient client = mContext.getContentResolver().acquireContentProviderClient(uri);
                bundle = client.call(StringDecryptKt.decrypt2(new byte[]{}, 56), null, null);
                // ContentProviderClient.close() exists only from API 24, so older releases free
                // the client with release().
                if (Build.VERSION.SDK_INT >= 24) {
                    client.close();
                } else {
                    client.release();
                }
            } else {
                bundle = mContext.getContentResolver().call(uri, StringDecoder.decode(new byte[]{}, 17), null, null);
            }
            if (bundle != null) {
                // The error int defaults to -1 when the key is absent, so only an explicit 0 lets
                // the value through. A missing value key still yields null.
                int error = bundle.getInt(StringDecoder.decode(new byte[]{}, 17), -1);
                if (error == 0) {
                    oaid = bundle.getString(StringDecoder.decode(new byte[]{}, 41));
                }
                String trace = bundle.getString(StringDecryptKt.decrypt2(new byte[]{}, 24));
                new StringBuilder(StringDecryptKt.decrypt2(new byte[]{}, 202)).append(oaid).append(StringDecryptKt.decrypt2(new byte[]{}, 218)).append(trace);
            }
        } catch (Exception e) {

        }
        return oaid;
    }
}
