/*
 * Keeps CacheEntry records (url, length, mime) in a SQLite database through SQLiteOpenHelper,
 * serving as a CacheStore. save first calls get for the url, then updates the matching row or
 * inserts a new one, so each save acts as an insert-or-update keyed by url. get queries with the
 * url as its only selection argument and turns the first matching row into an entry through
 * readEntry. onCreate runs one schema statement and onUpgrade throws, so the database stays at
 * schema version 1.
 */
package com.kwad.sdk.core.videocache.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.kwad.sdk.core.videocache.CacheEntry;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.utils.ArgChecks;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

public final class VideoCacheDatabase extends SQLiteOpenHelper implements CacheStore {

    /**
     * An empty projection makes SQLiteDatabase.query select every column, which readEntry relies
     * on to find its three columns by name.
     */
    private static final String[] EMPTY_COLUMNS = new String[]{};

    public VideoCacheDatabase(Context context) {
        // Version 1 is the only schema version; raising it would reach onUpgrade, which throws.
        super(context, StringDecryptKt.decrypt2(new byte[]{}, 115), null, 1);
        ArgChecks.checkNotNull(context);
    }

    /**
     * The caller must already have moved the cursor onto a row; getColumnIndexOrThrow throws
     * IllegalArgumentException if any of the three columns is absent.
     */
    private static CacheEntry readEntry(Cursor cursor) {
        return new CacheEntry(
                cursor.getString(cursor.getColumnIndexOrThrow(StringDecryptKt.decrypt2(new byte[]{}, 122))),
                cursor.getLong(cursor.getColumnIndexOrThrow(StringDecryptKt.decrypt2(new byte[]{}, 80))),
                cursor.getString(cursor.getColumnIndexOrThrow(StringDecryptKt.decrypt2(new byte[]{}, 130)))
        );
    }

    @Override
    public final void save(String url, CacheEntry cacheEntry) {
        ArgChecks.checkArgs(url, cacheEntry);
        // The existence check is a full query, so every save costs one read plus one write.
        boolean exists = get(url) != null;
        ContentValues values = toContentValues(cacheEntry);
        if (exists) {
            getWritableDatabase()
                    .update(StringDecryptKt.decrypt2(new byte[]{}, 18), values, StringDecryptKt.decrypt2(new byte[]{}, 121),
                            new String[]{url});
        } else {
            getWritableDatabase()
                    .insert(StringDecoder.decode(new byte[]{}, 32), null, values);
        }
    }

    @Override
    public final CacheEntry get(String url) {
        ArgChecks.checkNotEmpty(url);
        Cursor cursor = null;
        try {
            cursor = getReadableDatabase()
                    .query(StringDecoder.decode(new byte[]{}, 114), EMPTY_COLUMNS,
                            StringDecoder.decode(new byte[]{}, 49), new String[]{url}, null, null, null);
            // An empty result makes moveToFirst return false and get return null; with several
            // matching rows only the first is read.
            if (cursor != null && cursor.moveToFirst()) {
                return readEntry(cursor);
            }
            return null;
        } finally {
            // Runs on both returns and on exceptions; the cursor is still null if query itself
            // threw.
            IoUtils.closeQuietly(cursor);
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        ArgChecks.checkNotNull(db);
        db.execSQL(StringDecoder.decode(new byte[]{}, 228));
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, 86));
    }

    /**
     * These keys must match the columns created in onCreate and read back in readEntry.
     */
    private static ContentValues toContentValues(CacheEntry cacheEntry) {
        ContentValues cv = new ContentValues();
        cv.put(StringDecryptKt.decrypt2(new byte[]{}, 231), cacheEntry.url);
        cv.put(StringDecryptKt.decrypt2(new byte[]{}, 34), cacheEntry.length);
        cv.put(StringDecoder.decode(new byte[]{}, 198), cacheEntry.mime);
        return cv;
    }
}
