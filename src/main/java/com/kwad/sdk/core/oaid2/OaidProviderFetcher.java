/*
 * Reads an identifier from the first row of a content provider at a decoded URI, taking the value
 * of a decoded column name. A null or empty cursor, or any exception, leaves the empty string.
 */
package com.kwad.sdk.core.oaid2;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.kwad.sdk.crash.utils.IoUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

public final class OaidProviderFetcher {
    private Context mContext;

    public OaidProviderFetcher(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        String oaid = "";
        Cursor cursor = null;
        try {
            Uri uri = Uri.parse(StringDecryptKt.decrypt(new byte[]{}, 62));
            cursor = mContext.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToNext()) {
                String columnName = StringDecoder.decode(new byte[]{}, 129);
                int index = cursor.getColumnIndex(columnName);
                oaid = cursor.getString(index);
                new StringBuilder(StringDecryptKt.decrypt(new byte[]{}, 172)).append(oaid);
            }
        } catch (Exception ignored) {
        } finally {
            // Runs on every path, so a cursor opened by the query is closed even when reading it
            // throws.
            IoUtils.closeQuietly(cursor);
        }
        return oaid;
    }
}
