// Stand-in for an ad SDK model (fields as its JSON codecs read and write them).
package com.kwad.sdk.commercial.b;

import com.kwad.sdk.core.response.base.BaseModel;

public class b extends com.kwad.sdk.commercial.c.a {
    public static b Di() {
        return new b();
    }

    public b cf(int status) {
        this.status = status;
        return this;
    }

    public b cx(String text) {
        this.atm = text;
        return this;
    }

    public b cy(String text) {
        this.atn = text;
        return this;
    }

    public b ch(int value) {
        this.ato = value;
        return this;
    }

    public b cg(int value) {
        this.atp = value;
        return this;
    }

    public String atf;
    public String atm;
    public String atn;
    public int ato;
    public int atp;
    public int status;
    public String url;
}
