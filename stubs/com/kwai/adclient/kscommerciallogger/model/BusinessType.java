// Stand-in for the ad SDK's commercial-log business types.
package com.kwai.adclient.kscommerciallogger.model;

public enum BusinessType {
    OTHER,
    AD_INTERSTITIAL
}
