// Stand-in for the ad SDK's host-set provider of extra ad data sent with an ad request.
package com.kwad.components.ad.provider;

public interface AdDataProvider {
    String getAdData();
}
