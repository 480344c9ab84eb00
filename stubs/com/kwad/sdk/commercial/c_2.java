// Stand-in for the ad SDK's commercial-log record builder under its obfuscated name (see ReportBuilder).
package com.kwad.sdk.commercial;

public class c_2 extends ReportBuilder {
    public static c_2 Dg() {
        return new c_2();
    }

    public c_2 cv(String category) {
        setCategory(category);
        return this;
    }

    public c_2 i(double ratio) {
        setSampleRate(ratio);
        return this;
    }

    public c_2 a(ReportParams params) {
        setParams(params);
        return this;
    }

    public c_2 M(String primaryKey, String secondaryKey) {
        setTags(primaryKey, secondaryKey);
        return this;
    }

    public c_2 x(Object msg) {
        setInfo(msg);
        return this;
    }
}
