/*
 * Loads ads from the network, then sorts the returned templates and keeps only the first one for
 * each template id. The result is passed on through FallbackRequest. The sort order decides which
 * duplicate survives: higher ecpm wins, and at equal ecpm a template that is not from cache ranks
 * before a cached one.
 */
package com.kwad.components.core.cache;

import com.kwad.components.core.request.model.AdRequest;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class CacheDedupeLoader implements AdLoader {

  public static final class TemplateComparator implements Comparator {
    private TemplateComparator() {
    }

    /**
     * A negative result puts tp1 first. For example, ecpm 50 for tp1 and 80 for tp2 gives 80 - 50
     * = 30, so tp2 comes first.
     */
    private static int compareByCache(AdTemplate tp1, AdTemplate tp2) {
      //按ecpm降序排列
      int ecpm = AdInfoHelper2.getEcpm(tp2) - AdInfoHelper2.getEcpm(tp1);
      if (ecpm != 0) {
        return ecpm;
      }
      //至此ecpm相同
      if (tp1.fromCache && tp2.fromCache) {
        return 0;
      } else if (tp1.fromCache) { //优先从网络拉取展现
        // A cached tp1 sorts after tp2.
        return 1;
      } else {
        return -1;
      }
    }

    @Override
    public final int compare(Object o1, Object o2) {
      return compareByCache((AdTemplate) o1, (AdTemplate) o2);
    }
  }

  /**
   * Sorts the caller's list in place, so the caller sees the new order. It then keeps the first
   * template seen for each template id, so the sort decides which one wins. A null list returns
   * null and an empty list returns an empty list.
   */
  public static List<AdTemplate> dedupe(final List<AdTemplate> adTemplateList) {
    if (adTemplateList == null) {
      return null;
    }
    Collections.sort(adTemplateList, new TemplateComparator());
    List<AdTemplate> resList = new ArrayList<>();
    Set<Long> idSet = new HashSet<>();
    for (AdTemplate template :
            adTemplateList) {
      long tplId = AdInfoHelper2.getTemplateId(template);
      if (!idSet.contains(tplId)) {
        idSet.add(tplId);
        resList.add(template);
      }
    }
    return resList;
  }

  @Override
  public final void dispatch(final AdRequest request) {
    NetworkLoader.requestAd(request, new FallbackRequest(request) {
      @Override
      public final void onAdResultDataReady(int errorCode, final AdResultData adResultData) {
        List<AdTemplate> adTemplateList = adResultData.getProceedTemplateList();
        List<AdTemplate> dedupeTempList = dedupe(adTemplateList);
        // When there is no proceed list, dedupe returns null and the fallback callback is never
        // notified.
        if (dedupeTempList == null) {
          return;
        }
        // Wraps the deduplicated list in a new AdResultData that takes the rest of its data and
        // the default scene from the network result.
        super.onAdResultDataReady(errorCode,
                new AdResultData(adResultData, adResultData.getDefaultAdScene(), dedupeTempList));
      }

    });
  }

  @Override
  public final String getName() {
    return StringDecoder.decode(new byte[]{}, 113);
  }
}
