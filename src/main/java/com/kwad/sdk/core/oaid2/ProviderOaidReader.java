/*
 * Queries a content provider and takes an identifier string from the first row of the cursor it
 * returns. readOaidFromCursor does the column lookups, while getOAID owns the cursor and closes it
 * through IoUtils.closeQuietly. Any thrown error leaves the empty default.
 */
package com.kwad.sdk.core.oaid2;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.kwad.sdk.crash.utils.IoUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

public final class ProviderOaidReader {

    private Context mContext;

    public ProviderOaidReader(Context context) {
        this.mContext = context;
    }

    private static String readOaidFromCursor(Cursor cursor) {
        String oaid = "";
        // A null or already-closed cursor yields the empty string without being touched.
        if (cursor != null && !cursor.isClosed()) {
            cursor.moveToFirst();
            int index = cursor.getColumnIndex(StringDecryptKt.decrypt2(new byte[]{}, 2));
            if (index > 0) {
                oaid = cursor.getString(index);
            }
            int index2 = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 42));
            if (index2 > 0) {
                cursor.getInt(index2);
            }
            int index3 = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 53));
            if (index3 > 0) {
                cursor.getLong(index3);
            }
        }
        return oaid;
    }

    public final String getOAID() {
        String oaid = "";
        Cursor cursor = null;
        try {
            Uri uri = Uri.parse(StringDecryptKt.decrypt2(new byte[]{}, 213));
            ContentResolver contentResolver = this.mContext.getContentResolver();
            // Passes one selection argument with no selection clause and no projection, so all
            // columns come back and the provider decides how to interpret the argument.
            cursor = contentResolver.query(uri, null, null, new String[]{StringDecoder.decode(new byte[]{}, 141)}, null);
            oaid = readOaidFromCursor(cursor);
            new StringBuilder(StringDecoder.decode(new byte[]{}, 183)).append(oaid);
        } catch (Throwable th) {
            // After a failure the stack trace is printed and control falls through to the close
            // below. The nested block runs only if printing itself throws; it closes the cursor
            // and returns early.
            try {
                th.printStackTrace();
            } catch (Throwable th2) {
                try {
                    IoUtils.closeQuietly(cursor);
                    throw th2;
                } catch (Exception e) {
                    return oaid;
                }
            }
        }
        // Reached both on success and after a handled failure, so the cursor is closed on both
        // paths.
        try {
            IoUtils.closeQuietly(cursor);
        } catch (Exception e) {
        }
        return oaid;
    }
}
