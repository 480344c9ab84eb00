// Stand-in for the ad SDK's commercial-log sub-business types.
package com.kwai.adclient.kscommerciallogger.model;

public enum SubBusinessType {
    OTHER
}
