/*
 * Sends an AdRequest over the network through an anonymous BaseAdRequest and hands the outcome to
 * a FallbackRequest callback. Parsing turns the response JSON into AdResultData for the request's
 * scene and tags it with a network ad source. CacheLoader and CacheDedupeLoader both use requestAd
 * as their network path.
 */
package com.kwad.components.core.cache;

import androidx.annotation.NonNull;

import com.kwad.components.ad.provider.AdDataProvider;
import com.kwad.components.core.network.BaseAdRequest;
import com.kwad.components.core.request.AdNetworkRequest;
import com.kwad.components.core.request.model.AdRequest;
import com.kwad.sdk.components.ComponentManager;
import com.kwad.sdk.core.network.NetworkRequest;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.BaseResultData;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecrypt;

import org.json.JSONException;

public final class NetworkLoader implements AdLoader {
  public static void requestAd(final AdRequest request, @NonNull final FallbackRequest fallback) {
    new BaseAdRequest(request.impInfo) {

      @NonNull
      @Override
      public final AdResultData parseAdResult(String responseJson) throws JSONException {
        // Parses with the scene taken from the request's impression info, not from the response.
        AdResultData resultData = AdResultData.createFromResponseJson(responseJson, request.impInfo.adScene);
        resultData.setAdSource(StringDecoder.decode(new byte[]{}, 12));
        return resultData;
      }

      @NonNull
      @Override
      public final AdNetworkRequest buildRequest() {
        // For ad style 4, the request first takes ad data from the AdDataProvider registered with
        // ComponentManager, before the network request object is built.
        if (request.getAdStyle() == 4) {
          AdDataProvider hostSetAdDataProvider =
                  ComponentManager.get(AdDataProvider.class);
          request.adData = hostSetAdDataProvider.getAdData();
        }
        return new AdNetworkRequest(request);
      }

      @NonNull
      @Override
      public final NetworkRequest createRequest() {
        // The untyped factory and parser methods simply delegate to their typed counterparts.
        return buildRequest();
      }

      @NonNull
      @Override
      public final BaseResultData parseData(final String responseJson) throws JSONException {
        return parseAdResult(responseJson);
      }
    }.request(fallback);
  }

  @Override
  public final void dispatch(final AdRequest request) {
    // Plain network dispatch with no cache lookup. The result goes to a FallbackRequest that wraps
    // the same request.
    final FallbackRequest fallback = new FallbackRequest(request);
    requestAd(request, fallback);
  }

  @Override
  public final String getName() {
    return StringDecrypt.decrypt(new byte[]{}, 35);
  }
}
