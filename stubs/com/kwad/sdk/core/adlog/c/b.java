// Stand-in for the ad SDK's ad-log item builder under its obfuscated name: keeps the values its setters are given (the ad-log server is not rebuilt).
package com.kwad.sdk.core.adlog.c;

public class b {
    public int cK;
    public int cM;
    public int cP;
    public int cQ;
    public int cW;

    public com.kwad.sdk.utils.SourceHelper.SourceInfo touchCoords;

    /** Where the page was touched. */
    public b f(com.kwad.sdk.utils.SourceHelper.SourceInfo touchCoords) {
        this.touchCoords = touchCoords;
        return this;
    }

    public b cK(int value) {
        cK = value;
        return this;
    }

    public b cM(int value) {
        cM = value;
        return this;
    }

    public b cP(int value) {
        cP = value;
        return this;
    }

    public b cQ(int value) {
        cQ = value;
        return this;
    }

    public b cW(int value) {
        cW = value;
        return this;
    }
}
