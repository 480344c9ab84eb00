/*
 * Reads an identifier from a content provider. support asks the package manager whether a provider
 * authority resolves, and getOaid queries a fixed URI and takes one column from the first row.
 * getOaid returns null when the query yields no cursor or throws. It returns a result with a null
 * id when the cursor is closed or the column is missing.
 */
package com.bytedance.dr.impl;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.k0;
import com.bytedance.bdtracker.m5;
import com.bytedance.dr.OaidApi;

import app.util.crypto.StringDecryptKt;

public final class ProviderOaidApi implements OaidApi {

    @Override
    public boolean support(Context context) {
        if (null == context) {
            return false;
        }
        // A null context is screened out here because the checker casts params[0] and calls
        // getPackageManager on it.
        return supportChecker.b(context);
    }

    @Override
    public OaidApi.a getOaid(@NonNull Context context) {
        String id = null;
        Uri uri = Uri.parse(StringDecryptKt.decrypt(new byte[]{}, 184));
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, null, null, new String[]{}, null);
            if (null != cursor) {
                OaidApi.a result = new OaidApi.a();
                // A closed cursor still produces a result, just with a null id.
                if (!cursor.isClosed()) {
                    // The result of moveToFirst is not checked; on an empty cursor getString
                    // throws, and the catch turns that into a logged error and a null return.
                    cursor.moveToFirst();
                    int index = cursor.getColumnIndex(StringDecryptKt.decrypt(new byte[]{}, 126));
                    if (index >= 0) {
                        id = cursor.getString(index);
                    }
                }
                result.a = id;
                return result;
            }
        } catch (Throwable e) {
            LoggerImpl.global().error(1, StringDecryptKt.decrypt(new byte[]{}, 220), e);
        } finally {
            // Runs on every path, including the null-cursor one, so k0.a can receive null.
            k0.a(cursor);
        }
        return null;
    }

    @Override
    public String getName() {
        return StringDecryptKt.decrypt(new byte[]{}, 138);
    }

    /**
     * A missing package manager or any exception yields false instead of propagating.
     */
    public final m5<Boolean> supportChecker = new m5<Boolean>() {
        @Override
        public Boolean a(Object[] params) {
            Context context = (Context)params[0];
            try {
                PackageManager pkgMgr = context.getPackageManager();
                if (null != pkgMgr) {
                    return null != pkgMgr.resolveContentProvider(StringDecryptKt.decrypt(new byte[]{}, 249), 0);
                }
            } catch (Throwable e) {
            }
            return Boolean.FALSE;
        }
    };
}
