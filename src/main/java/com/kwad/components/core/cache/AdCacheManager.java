/*
 * Tracks which ad wrappers are still alive in memory, so CacheLoader can skip cached items whose
 * ad is currently held. Each key combines posId and templateId with a separator string. Wrappers
 * are registered by add and dropped by remove, both keyed from the template. contains builds its
 * key from a CachedAdItem's string ids. Only weak references are stored, so a wrapper that has
 * been garbage collected stops counting as held even if it was never removed.
 */
package com.kwad.components.core.cache;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.AdWrapper;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.xfm.og.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

import app.util.crypto.StringDecrypt;

/**
 * <pre>
 *     desc   : 用于检测AdWrapper对象是否被内部持有
 * </pre>
 */

public class AdCacheManager {
  /**
   * A concurrent map, because add, contains and remove may be called from different threads.
   * Values are weak references, so the map never keeps a wrapper alive.
   */
  private ConcurrentHashMap<String, WeakReference<Object>> cacheMap =
          new ConcurrentHashMap<>();
  private static volatile AdCacheManager sInstance;

  private static String buildTemplateKey(AdTemplate adTemplate) {
    long posId = AdInfoHelper2.getPosId(adTemplate);
    long templateId = AdInfoHelper2.getTemplateId(adTemplate);
    return posId + StringDecrypt.decrypt(new byte[]{}, 224) + templateId;
  }

  private static String buildItemKey(CachedAdItem cachedAdItem) {

    String posId = cachedAdItem.getPosId();
    String templateId = cachedAdItem.getTemplateId();
    return posId + StringDecrypt.decrypt(new byte[]{}, 214) + templateId;
  }

  @NonNull
  public static AdCacheManager getInstance() {
    if (sInstance == null) {
      synchronized (AdCacheManager.class) {
        if (sInstance == null) {
          sInstance = new AdCacheManager();
        }
      }
    }
    return sInstance;
  }

  /**
   * Returns true only when the key is present and its referent has not been collected. An entry
   * whose reference was cleared returns false but stays in the map.
   */
  public final boolean contains(CachedAdItem cachedAdItem) {
    String key = buildItemKey(cachedAdItem);
    Logger2.d(StringDecoder.decode(new byte[]{}, 82), StringDecrypt.decrypt(new byte[]{}, 100) + key);
    if (!cacheMap.containsKey(key)) {
      return false;
    }
    WeakReference<Object> adWrapperRef = cacheMap.get(key);
    final boolean contains = adWrapperRef != null && adWrapperRef.get() != null;
    if (contains) {
      Logger2.d(StringDecrypt.decrypt(new byte[]{}, 27), StringDecoder.decode(new byte[]{}, 67) + adWrapperRef.get());
    }
    return contains;
  }

  public final void add(Object adWrapper) {
    // Any argument that is not an AdWrapper is ignored. A later add for the same posId and
    // templateId replaces the earlier reference.
    if (adWrapper instanceof AdWrapper) {
      AdTemplate adTemplate = ((AdWrapper) adWrapper).getAdTemplate();
      final String key = buildTemplateKey(adTemplate);
      cacheMap.put(key, new WeakReference<Object>(adWrapper));
    }
  }

  public final void remove(AdTemplate adTemplate) {
    String key = buildTemplateKey(adTemplate);
    // Removing a key that is not present does nothing.
    cacheMap.remove(key);
  }

}
