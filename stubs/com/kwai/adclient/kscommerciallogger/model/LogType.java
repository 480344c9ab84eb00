// Stand-in for the ad SDK's commercial-log record types.
package com.kwai.adclient.kscommerciallogger.model;

public enum LogType {
    GENERAL("general");

    public final String value;

    LogType(String value) {
        this.value = value;
    }
}
