// Stand-in for the ad SDK's commercial-log category constants.
package com.kwai.adclient.kscommerciallogger.model;

public enum LogCategory {
    MONITOR("ad_client_monitor"),
    ERROR("ad_client_error");

    public final String value;

    LogCategory(String value) {
        this.value = value;
    }
}
