// Stand-in for the ad SDK's commercial-log record type constants (obfuscated name).
package com.kwai.adclient.kscommerciallogger.model;

public final class a {
    public static final a bbG = new a("binding");

    public final String value;

    public a(String value) {
        this.value = value;
    }
}
