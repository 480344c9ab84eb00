/*
 * Serves an ad request from the local database when it can, and otherwise falls back to
 * NetworkLoader. loadCached reads items for the placement and optionally drops items whose wrapper
 * AdCacheManager still holds. It then sorts the rest and turns up to the requested count into one
 * AdResultData. dispatch runs this on the global thread pool, so the database work happens off the
 * calling thread.
 */
package com.kwad.components.core.cache;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kwad.components.core.request.model.AdRequest;
import com.kwad.sdk.core.config.SdkConfigAccessor;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.utils.Task;
import com.xfm.og.StringDecoder;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class CacheLoader implements AdLoader {
  @Nullable
  @WorkerThread
  public static AdResultData loadCached(final AdRequest request) {
    AdCacheDatabase database = AdCacheDatabase.getInstance();
    if (database == null) {
      return null;
    }
    final int adNum = request.getAdNum();
    final String posId = String.valueOf(request.getPosId());
    AdCacheConfig config = AdCacheConfig.getByPosId(request.getPosId());
    // The current time is passed in seconds, the same unit as the expiry time that createList
    // stores. The placement's cache size is passed along as the third argument.
    List<CachedAdItem> queryItemList = database.queryItems(
            posId, System.currentTimeMillis() / 1000, config.getCacheSize());
    if (SdkConfigAccessor.isHeldAdFilterEnabled()) {
      // Filtering removes entries from queryItemList in place.
      removeCached(queryItemList);
    }
    if (queryItemList != null && queryItemList.size() > 0) {
      // 取n个
      Collections.sort(queryItemList);
      return CachedAdItem.toAdResultData(
              queryItemList.subList(0, Math.min(queryItemList.size(), adNum)));
    }
    return null;
  }

  private static void removeCached(List<CachedAdItem> queryItemList) {
    if (queryItemList == null) {
      return;
    }
    // The iterator's own remove is used, so entries can be dropped safely while walking the list.
    Iterator<CachedAdItem> adResultDataList = queryItemList.iterator();
    while (adResultDataList.hasNext()) {
      CachedAdItem cachedAdItem = adResultDataList.next();
      if (AdCacheManager.getInstance().contains(cachedAdItem)) {
        Logger2.d(StringDecoder.decode(new byte[]{}, 35), StringDecoder.decode(new byte[]{}, 18) + cachedAdItem.getTemplateId());
        adResultDataList.remove();
      }
    }
  }

  @Override
  public final void dispatch(final AdRequest request) {
    GlobalThreadPools.getExecutor().submit(new Task() {
      @Override
      public final void doTask() {
        AdResultData adResultData = loadCached(request);
        // A null result (no database or no items) and an empty result both fall back to a network
        // request.
        if (adResultData == null || adResultData.isAdResultDataEmpty()) {
          // 缓存读取失败 降级到网络请求
          NetworkLoader.requestAd(request, new FallbackRequest(request));
        } else {
          AdRequest.notifyResult(request, adResultData, true);
        }
      }
    });
  }

  @Override
  public final String getName() {
    return StringDecoder.decode(new byte[]{}, 44);
  }
}
