/*
 * Holds one placement's cache settings: strategy, size, lifetime in seconds and an on/off switch.
 * It converts them between ad templates, database cursor rows and ContentValues. A config is built
 * from an AdTemplate's base info when an ad arrives, or is read back from AdCacheDatabase by
 * getByPosId. When no row exists, getByPosId returns one shared default instance. That default has
 * no posId, a size of 1, a lifetime of 1800 seconds and caching turned off.
 */
package com.kwad.components.core.cache;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.util.crypto.StringDecrypt;

public class AdCacheConfig implements CacheRecord {
  private int cacheStrategy = 0;
  /**
   * These initial values matter only for the shared default, because fromTemplate and
   * fromCursorRow overwrite all four fields.
   */
  private int cacheSize = 1;
  private long cacheSeconds = 1800L;
  private boolean enable = false;

  /**
   * Stays null in the shared default instance. Elsewhere it holds the placement id as a decimal
   * string, the same form getByPosId uses as the database key.
   */
  @Nullable
  private String posId;

  private static volatile AdCacheConfig sInstance;

  private AdCacheConfig() {
  }

  private AdCacheConfig(long defaultPosId) {
    posId = String.valueOf(defaultPosId);
  }

  /**
   * Reads every remaining row from the cursor's current position. A row that throws is logged and
   * skipped, so one bad row does not lose the others. A null cursor returns null and an empty
   * cursor returns an empty list. The cursor is not closed here.
   */
  public static synchronized List<AdCacheConfig> fromCursor(final Cursor cursor) {
    if (cursor == null) {
      return null;
    }
    List<AdCacheConfig> list = new ArrayList<>();
    while (cursor.moveToNext()) {
      try {
        list.add(fromCursorRow(cursor));
      } catch (Exception e) {
        Logger2.printStackTrace(e);
      }
    }
    return list;
  }

  /**
   * Copies the four cache fields from the template's ad base info. The switch counts as enabled
   * only when it equals 1. For example, adCacheSwitch 1 with adCacheSecond 600 gives an enabled
   * config with a 600-second lifetime.
   */
  public static AdCacheConfig fromTemplate(AdTemplate template) {
    if (template == null) {
      return null;
    }
    long posId = template.posId;
    AdInfo adInfo = AdInfoHelper2.getAdInfo(template);
    AdCacheConfig config = new AdCacheConfig(posId);
    config.cacheStrategy = adInfo.adBaseInfo.adCacheStrategy;
    config.cacheSeconds = adInfo.adBaseInfo.adCacheSecond;
    config.cacheSize = adInfo.adBaseInfo.adCacheSize;
    config.enable = adInfo.adBaseInfo.adCacheSwitch == 1;

    return config;
  }

  private static synchronized AdCacheConfig fromCursorRow(final Cursor cursor) {
    final String posId = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 252)));
    final int cacheStrategy = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 128)));
    final int cacheSize = cursor.getInt(cursor.getColumnIndex(StringDecrypt.decrypt(new byte[]{}, 140)));
    final long cacheSeconds = cursor.getLong(cursor.getColumnIndex(StringDecrypt.decrypt(new byte[]{}, 137)));
    // The enabled flag is stored as an int. It reads back as true only for 1, which matches the 1
    // or 0 that toContentValues writes.
    final boolean enable = cursor.getInt(cursor.getColumnIndex(StringDecrypt.decrypt(new byte[]{}, 50))) == 1;

    AdCacheConfig config = new AdCacheConfig();

    config.posId = posId;
    config.cacheStrategy = cacheStrategy;
    config.cacheSize = cacheSize;
    config.cacheSeconds = cacheSeconds;
    config.enable = enable;
    return config;
  }

  @NonNull
  private static AdCacheConfig getDefault() {
    // Double-checked lazy creation. The volatile field ensures other threads see a fully built
    // instance.
    if (sInstance == null) {
      synchronized (AdCacheConfig.class) {
        if (sInstance == null) {
          sInstance = new AdCacheConfig();
        }
      }
    }
    return sInstance;
  }

  @NonNull
  @WorkerThread
  public static AdCacheConfig getByPosId(long posId) {
    // Looks up the row keyed by the decimal posId. It falls back to the shared default when the
    // database is not available or has no row. Because this reads the database, it is marked for
    // worker threads.
    if (AdCacheDatabase.getInstance() != null) {
      AdCacheConfig entry = AdCacheDatabase.getInstance().getEntry(String.valueOf(posId));
      if (entry != null) {
        return entry;
      }
    }
    return getDefault();
  }

  public final boolean isDefault() {
    // equals is not overridden here, so this is an identity check. It is true only for the object
    // getDefault returns, that is, when getByPosId found no stored row.
    return equals(getDefault());
  }

  public final boolean isEnable() {
    return enable;
  }

  public final String getPosId() {
    return posId;
  }

  public final int getCacheStrategy() {
    return cacheStrategy;
  }

  public final int getCacheSize() {
    return cacheSize;
  }

  public final long getCacheSeconds() {
    return cacheSeconds;
  }

  @Override
  public final ContentValues toContentValues() {
    // Writes the same five fields that fromCursorRow reads back, with enable stored as 1 or 0.
    ContentValues contentValues = new ContentValues();
    contentValues.put(StringDecrypt.decrypt(new byte[]{}, 48), posId);
    contentValues.put(StringDecoder.decode(new byte[]{}, 41), cacheStrategy);
    contentValues.put(StringDecoder.decode(new byte[]{}, 45), cacheSize);
    contentValues.put(StringDecoder.decode(new byte[]{}, 126), cacheSeconds);
    contentValues.put(StringDecoder.decode(new byte[]{}, 172), enable ? 1 : 0);
    return contentValues;
  }
}
