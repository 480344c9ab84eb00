// Stand-in for an ad SDK model (fields as its JSON codecs read and write them).
package com.kwad.sdk.commercial.a;

import com.kwad.sdk.core.response.base.BaseModel;

public class b extends com.kwad.sdk.commercial.c.a {
    public static b Dh() {
        return new b();
    }

    public b cc(int status) {
        this.status = status;
        return this;
    }

    public b cd(int value) {
        this.atk = value;
        return this;
    }

    public b ce(int value) {
        this.atl = value;
        return this;
    }

    public b ap(long value) {
        this.ati = value;
        return this;
    }

    public b bn(com.kwad.sdk.core.response.model.AdTemplate adTemplate) {
        setAdTemplate(adTemplate);
        return this;
    }

    public String atf;
    public String atg;
    public String ath;
    public long ati;
    public long atj;
    public int atk;
    public int atl;
    public String downloadId;
    public long downloadTime;
    public int status;
    public String url;
}
