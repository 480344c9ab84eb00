// Stand-in for the Kuaishou ad SDK's banner ad.
package com.kwad.sdk.api;

public interface KsBannerAd {
}
