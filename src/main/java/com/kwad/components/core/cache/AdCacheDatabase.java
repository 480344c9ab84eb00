/*
 * Keeps ad cache configs and cached ad items in a local SQLite database, with an in-memory map of
 * configs keyed by position id in front of the config table. getEntry checks the map first and
 * falls back to a query that also fills the map. loadAllEntries preloads every stored config into
 * that map, and saveEntry updates the map at once and writes to disk later on the IO pool. Item
 * rows go in through insertItems and come out through queryItems, which filters by expiry and
 * trims rows beyond a count limit. deleteExpired and deleteBefore prune by time, and all inserts
 * share one transaction helper that replaces conflicting rows.
 */
package com.kwad.components.core.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.service.ServiceProvider;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.util.crypto.StringDecryptKt;

public class AdCacheDatabase {

    /**
     * Created lazily under the class lock and stays null while opening the database fails, so each
     * later getInstance call tries again.
     */
    private static volatile AdCacheDatabase instance;
    /**
     * Concurrent because saveEntry writes it from the caller's thread while worker threads read
     * and fill it through getEntry and loadAllEntries.
     */
    private ConcurrentHashMap<String, AdCacheConfig> entries = new ConcurrentHashMap<>();
    private final SQLiteDatabase database;

    /**
     * Double-checked locking: the volatile field lets callers skip the lock once it is set.
     * Returns null when opening the database throws SQLiteException, so callers must handle a null
     * result.
     */
    @Nullable
    public static AdCacheDatabase getInstance() {

        if (instance == null) {

            synchronized (AdCacheDatabase.class) {

                if (instance == null) {

                    try {
                        instance = new AdCacheDatabase(ServiceProvider.getAppContext());
                    } catch (SQLiteException e) {

                        Logger2.printStackTraceOnly(e);
                        instance = null;

                    }
                }
            }
        }

        return instance;
    }

    private AdCacheDatabase(Context context) {
        // getWritableDatabase runs CacheDbHelper.onCreate the first time the file is created and
        // can throw SQLiteException, which getInstance catches.
        database = new CacheDbHelper(context).getWritableDatabase();
    }


    @WorkerThread
    public final AdCacheConfig getEntry(String posId) {

        if (entries != null) {

            AdCacheConfig entry = entries.get(posId);
            if (entry != null) {

                Logger2.d(StringDecryptKt.decrypt2(new byte[]{}, 81), StringDecoder.decode(new byte[]{}, 82) + posId);
                return entry;
            }
        }

        Cursor cursor = null;

        try {
            // Queries the config table with the position id as the only argument; only the first
            // returned row is used and cached, so later calls for the same id skip the database.
            cursor = database.rawQuery(StringDecryptKt.decrypt2(new byte[]{}, 32), new String[]{posId});
            List<AdCacheConfig> all = AdCacheConfig.fromCursor(cursor);
            if (all != null && all.size() > 0) {

                AdCacheConfig entry = all.get(0);
                entries.put(posId, entry);

                return entry;
            }
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
        } finally {
            IoUtils.closeQuietly(cursor);
        }

        // Null means no stored config or a failed query; failures are logged, not thrown.
        return null;
    }

    /**
     * 存入多个广告缓存项
     */
    @WorkerThread
    public final void insertItems(List<CachedAdItem> items) {
        // Writes all items in one transaction into the item table; a row that fails is skipped
        // without undoing the others.
        insertInTransaction(items, StringDecoder.decode(new byte[]{}, 165));
    }

   
    @WorkerThread
    public final void deleteExpired() {
        try {
            // Expiry is compared in seconds, so milliseconds are divided by 1000 with truncation:
            // 5,500 ms becomes 5.
            long currentTime = System.currentTimeMillis() / 1000;
            database.delete(
                    StringDecoder.decode(new byte[]{}, 37),
                    StringDecoder.decode(new byte[]{}, 212),
                    new String[]{String.valueOf(currentTime)}
            );
        } catch (Exception ex) {
            Logger2.printStackTrace(ex);
        }
    }

  
    @WorkerThread
    public final void loadAllEntries() {

        Cursor cursor = null;

        try {

            // Loads every stored config; an empty result leaves the map as it is, and stored rows
            // overwrite map entries with the same position id.
            cursor = database.rawQuery(StringDecryptKt.decrypt2(new byte[]{}, 168), null);
            List<AdCacheConfig> all = AdCacheConfig.fromCursor(cursor);

            if (all == null || all.isEmpty()) {
                return;
            }

            Iterator<AdCacheConfig> iterator = all.iterator();
            while (iterator.hasNext()) {

                AdCacheConfig entry = iterator.next();

                Logger2.d(StringDecoder.decode(new byte[]{}, 156), StringDecoder.decode(new byte[]{}, 70) + entry.getPosId());
                entries.put(entry.getPosId(), entry);
            }

        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
        } finally {
            IoUtils.closeQuietly(cursor);
        }
    }

  
    public final void saveEntry(final AdCacheConfig entry) {

        // The map is updated before the disk write is queued, so getEntry sees the new config at
        // once even if the insert has not run yet or later fails.
        entries.put(entry.getPosId(), entry);

        GlobalThreadPools.getIoExecutor().execute(new Runnable() {
            @Override
            public void run() {
                insertInTransaction(Collections.singletonList(entry), StringDecoder.decode(new byte[]{}, 227));
            }
        });
    }

    @WorkerThread
    public final void deleteBefore(long time) {
        try {
            // The given time is the only where argument; ret is the number of rows removed and is
            // logged.
            int ret = database.delete(
                    StringDecoder.decode(new byte[]{}, 124),
                    StringDecryptKt.decrypt2(new byte[]{}, 29),
                    new String[]{String.valueOf(time)}
            );
            Logger2.d(StringDecoder.decode(new byte[]{}, 198), StringDecoder.decode(new byte[]{}, 207) + ret);
        } catch (Exception ex) {


            Logger2.printStackTrace(ex);
        }
    }

    /**
     * 查询广告缓存，按有效期过滤，并删除超出数量上限的缓存
     */
    @Nullable
    @WorkerThread
    public final List<CachedAdItem> queryItems(String posId, long time, int maxCacheCount) {

        Cursor cursor = null;

        try {

            // Reads every item row for the position; the order of the rows decides which ones fall
            // within the count limit.
            cursor = database.rawQuery(
                    StringDecryptKt.decrypt2(new byte[]{}, 121),
                    new String[]{posId}
            );

            List<CachedAdItem> all = CachedAdItem.listFromCursor(cursor);
            if (all == null) {
                return null;
            }

            // Builds the where clause for removing surplus rows: a fixed prefix and the position
            // id, then each over-limit row's template id followed by a separator, with different
            // closing text after the final row.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(StringDecoder.decode(new byte[]{}, 67))
                    .append(posId)
                    .append(StringDecryptKt.decrypt2(new byte[]{}, 40));
            List<CachedAdItem> output = new ArrayList<>();

            int count = 0;
            Iterator<CachedAdItem> iterator = all.iterator();
            while (iterator.hasNext()) {

                CachedAdItem item = iterator.next();
                // count rises before the check, so the first maxCacheCount rows stay candidates
                // and the rest go into the delete clause. With a limit of 2 and four rows, rows 1
                // and 2 are checked for expiry, rows 3 and 4 are added to the clause, and row 4
                // takes the closing text because count equals the list size.
                if (++count > maxCacheCount) {

                    stringBuilder.append(StringDecoder.decode(new byte[]{}, 189));

                    stringBuilder.append(item.getTemplateId());
                    if (count == all.size()) {
                        stringBuilder.append(StringDecoder.decode(new byte[]{}, 130));
                    } else {
                        stringBuilder.append(StringDecryptKt.decrypt2(new byte[]{}, 204));
                    }

                    continue;
                }

                // 按有效期过滤
                long expireTime = item.getExpireTime();
                // A row whose expire time equals the given time still counts as valid.
                if (expireTime >= time) {
                    output.add(item);
                }
            }

            // 删除缓存
            if (count > maxCacheCount) {

                // Deletion runs only when some row went past the limit, so the clause is never
                // used with just its prefix; its values are written into the text, which is why
                // the argument array is empty.
                String clause = stringBuilder.toString();
                database.delete(
                        StringDecryptKt.decrypt2(new byte[]{}, 188),
                        clause,
                        new String[]{}
                );
            }

            // The list can be empty when every kept row has expired; null comes back only for a
            // null row list or an exception.
            return output;

        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
        } finally {
            IoUtils.closeQuietly(cursor);
        }

        return null;
    }

  
    /**
     * Each record supplies its own ContentValues, so any CacheRecord type can be stored through
     * this same path.
     */
    private <T extends CacheRecord> void insertInTransaction(List<T> records, String tableName) {
        try {

            database.beginTransaction();
            Iterator<T> iterator = records.iterator();

            while (iterator.hasNext()) {

                T record = iterator.next();
                ContentValues values = record.toContentValues();

                // Per-row exceptions are caught inside the loop so the transaction still reaches
                // setTransactionSuccessful and the other rows commit.
                try {

                    // CONFLICT_REPLACE makes a row that clashes with an existing unique key
                    // replace it instead of failing.
                    long ret = database.insertWithOnConflict(tableName, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                    Logger2.d(StringDecryptKt.decrypt2(new byte[]{}, 102), new StringBuilder(StringDecryptKt.decrypt2(new byte[]{}, 229))
                            .append(tableName)
                            .append(StringDecryptKt.decrypt2(new byte[]{}, 188))
                            .append(ret).toString());

                } catch (Exception ex) {
                    Logger2.printStackTrace(ex);
                }
            }

            // Reached only if the loop itself did not throw; otherwise endTransaction rolls back
            // everything inserted so far.
            database.setTransactionSuccessful();
        } catch (Exception ex) {
            Logger2.printStackTrace(ex);
        } finally {
            if (database != null) {
                try {
                    // Every beginTransaction needs a matching endTransaction; it commits if marked
                    // successful and rolls back otherwise.
                    database.endTransaction();
                } catch (Exception ex) {
                    Logger2.printStackTrace(ex);
                }
            }
        }
    }

    /**
     * Opens the cache database file and creates its two tables when the file is first created.
     */
    public static final class CacheDbHelper extends SQLiteOpenHelper {

        /**
         * Schema version 1; onUpgrade does nothing, so raising this number alone would leave
         * existing tables unchanged.
         */
        private static int version = 1;
        private String createEntryTableSql = StringDecryptKt.decrypt2(new byte[]{}, 134);
        private String createItemTableSql = StringDecoder.decode(new byte[]{}, 26);

        public CacheDbHelper(@Nullable Context context) {
            super(context, StringDecoder.decode(new byte[]{}, 54), null, version);
        }

        @Override
        public final void onCreate(SQLiteDatabase database) {
            database.execSQL(createEntryTableSql);
            database.execSQL(createItemTableSql);
        }

        @Override
        public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
