/*
 * One cached ad row: a single template's response JSON with its scene JSON, ecpm, placement id,
 * creation time in milliseconds and expiry time in seconds. createList splits a network
 * AdResultData into one item per template for storage, and listFromCursor reads items back.
 * toAdResultData rebuilds items into a single AdResultData whose templates are flagged fromCache.
 * Natural order puts higher ecpm first and, at equal ecpm, the larger createTime first.
 */
package com.kwad.components.core.cache;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.crypto.StringDecrypt;

import org.json.JSONException;
import org.json.JSONObject;

public final class CachedAdItem implements CacheRecord, Comparable {
  private final String templateId;
  private final String posId;
  private final String responseJson;
  private final int ecpm;
  private final String sceneJson;
  /**
   * Expiry time in seconds since the epoch.
   */
  private final long expireTime;
  /**
   * Creation time in milliseconds, offset by list position in createList so it also records order
   * within one response.
   */
  private final long createTime;

  private CachedAdItem(String templateId, String posId, String responseJson,
                       int ecpm, String sceneJson, long createTime, long expireTime) {
    this.templateId = templateId;
    this.posId = posId;
    this.responseJson = responseJson;
    this.ecpm = ecpm;
    this.sceneJson = sceneJson;
    this.createTime = createTime;
    this.expireTime = expireTime;
  }

  /**
   * Every item gets the same expiry: the current time in seconds plus the placement's cache
   * seconds. For example, 5,000,000 ms and 1800 seconds give 5000 + 1800 = 6800.
   */
  public static List<CachedAdItem> createList(AdCacheConfig config, AdResultData adResultData) {
    List<AdTemplate> proceedTemplateList = adResultData.getProceedTemplateList();
    int listSize = proceedTemplateList.size();
    long currentTimeMillis = System.currentTimeMillis();
    long expireTimeSeconds = currentTimeMillis / 1000 + config.getCacheSeconds();

    final List<CachedAdItem> res = new ArrayList<>();
    SceneImpl adScene = adResultData.getDefaultAdScene();
    for (AdTemplate adTemplate : proceedTemplateList) {
      long templateId = AdInfoHelper2.getTemplateId(adTemplate);
      long posId = adResultData.getPosId();
      final int ecpm = AdInfoHelper2.getEcpm(adTemplate);

      // Every item stores the same default scene JSON, which is serialized again on each pass.
      String adSceneJson = adResultData.getDefaultAdScene().toJson().toString();
      // Each item's response JSON holds only its own template, so each item can be restored on its
      // own.
      AdResultData adResultDataItem = new AdResultData(adResultData, adScene, Collections.singletonList(adTemplate));

      CachedAdItem cachedAdItem = new CachedAdItem(String.valueOf(templateId), String.valueOf(posId),
              adResultDataItem.getResponseJson(), ecpm, adSceneJson,
              currentTimeMillis + listSize, expireTimeSeconds);
      res.add(cachedAdItem);
      listSize--;
    }
    return res;
  }

  @SuppressLint("Range")
  private static synchronized CachedAdItem fromCursorRow(@NonNull final Cursor cursor) {
    final String templateId = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 75)));
    final String posId = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 115)));
    final String responseJson = cursor.getString(cursor.getColumnIndex(StringDecrypt.decrypt(new byte[]{}, 197)));
    final int ecpm = cursor.getInt(cursor.getColumnIndex(StringDecrypt.decrypt(new byte[]{}, 214)));
    final String adSceneJson = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 251)));
    final long createTimeMillis = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 99)));
    final long expireTimeSeconds = cursor.getLong(cursor.getColumnIndex(StringDecrypt.decrypt(new byte[]{}, 218)));

    return new CachedAdItem(templateId, posId, responseJson, ecpm, adSceneJson, createTimeMillis, expireTimeSeconds);
  }

  private int compareItems(CachedAdItem o) {
    if (o.getEcpm() != this.getEcpm()) {
      // Higher ecpm sorts first.
      return o.getEcpm() - getEcpm(); // 降序
    }
    // At equal ecpm the larger createTime sorts first. For example, T+3 comes before T+1.
    return (int) (o.getCreateTime() - getCreateTime()); // 降序
  }

  /**
   * A null or empty list returns null. Items whose JSON is missing or does not parse are skipped.
   * The scene comes from the first item that parses, and the templates of all parsed items are
   * combined in list order.
   */
  public static AdResultData toAdResultData(List<CachedAdItem> cachedAdItemList) {
    if (cachedAdItemList == null || cachedAdItemList.size() == 0) {
      return null;
    }
    List<AdTemplate> adTemplateList = new ArrayList<>();
    SceneImpl defaultScene = null;
    AdResultData adResultData = null;
    for (CachedAdItem cachedAdItem : cachedAdItemList) {
      adResultData = buildAdResult(cachedAdItem);
      if (adResultData != null) {
        if (defaultScene == null) {
          defaultScene = adResultData.getDefaultAdScene();
        }
        adTemplateList.addAll(adResultData.getProceedTemplateList());
      }
    }
    AdResultData newAdResultData = new AdResultData(adResultData, defaultScene, adTemplateList);
    // Sets an ad source tag on the combined result, in the same way NetworkLoader.parseAdResult
    // tags network results.
    newAdResultData.setAdSource(StringDecrypt.decrypt(new byte[]{}, 207));
    return newAdResultData;
  }

  private String getResponseJson() {
    return responseJson;
  }

  private int getEcpm() {
    return ecpm;
  }

  private long getCreateTime() {
    return createTime;
  }

  private String getSceneJson() {
    return sceneJson;
  }

  @Override
  public final int compareTo(Object o) {
    return compareItems((CachedAdItem) o);
  }

  public final long getExpireTime() {
    return expireTime;
  }

  public final String getTemplateId() {
    return templateId;
  }

  public final String getPosId() {
    return posId;
  }

  @Override
  public final ContentValues toContentValues() {
    ContentValues contentValues = new ContentValues();
    contentValues.put(StringDecoder.decode(new byte[]{}, 242), templateId);
    contentValues.put(StringDecrypt.decrypt(new byte[]{}, 118), posId);
    contentValues.put(StringDecrypt.decrypt(new byte[]{}, 182), responseJson);
    contentValues.put(StringDecoder.decode(new byte[]{}, 54), ecpm);
    contentValues.put(StringDecrypt.decrypt(new byte[]{}, 127), sceneJson);
    contentValues.put(StringDecoder.decode(new byte[]{}, 73), createTime);
    contentValues.put(StringDecrypt.decrypt(new byte[]{}, 250), expireTime);
    // The final column is explicitly written as null.
    contentValues.put(StringDecoder.decode(new byte[]{}, 31), (String) null);
    return contentValues;
  }

  @Nullable
  private static AdResultData buildAdResult(CachedAdItem cachedAdItem) {
    if (cachedAdItem == null) {
      return null;
    }
    if (cachedAdItem.getResponseJson() == null || cachedAdItem.getSceneJson() == null) {
      Logger2.w(StringDecrypt.decrypt(new byte[]{}, 23), StringDecrypt.decrypt(new byte[]{}, 97));
      return null;
    }
    try {
      String sceneJson = cachedAdItem.getSceneJson();
      SceneImpl adSceneImpl = new SceneImpl();
      adSceneImpl.parseJson(new JSONObject(sceneJson));
      AdResultData adResultData = AdResultData.createFromResponseJson(cachedAdItem.getResponseJson(), adSceneImpl);

      List<AdTemplate> proceedTemplateList = adResultData.getProceedTemplateList();
      for (AdTemplate adTemplate :
              proceedTemplateList) {
        adTemplate.fromCache = true;
      }
      return adResultData;
    } catch (JSONException e) {
      Logger2.printStackTraceOnly(e);
      return null;
    }
  }

  /**
   * A null cursor returns null. Rows that throw while being read are logged and skipped, and the
   * cursor is left open.
   */
  public static List<CachedAdItem> listFromCursor(final Cursor cursor) {
    if (cursor == null) {
      return null;
    }
    List<CachedAdItem> list = new ArrayList<>();
    while (cursor.moveToNext()) {
      try {
        list.add(fromCursorRow(cursor));
      } catch (Exception e) {
        Logger2.printStackTrace(e);
      }
    }
    return list;
  }
}
