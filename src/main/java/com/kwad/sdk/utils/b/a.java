/*
 * JSON-annotated data object with three int fields that default to -1, which toString prints
 * between labels followed by a closing brace.
 */
package com.kwad.sdk.utils.b;

import com.ksad.json.annotation.KsJson;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

@KsJson
public class a extends com.kwad.sdk.commercial.c.a {
    /**
     * -1 is the value kept when nothing assigns the field.
     */
    public int aZY = -1;
    public int aZZ = -1;
    public int baa = -1;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 46));
        sb.append(aZY);
        sb.append(StringDecryptKt.decrypt2(new byte[]{}, 186));
        sb.append(aZZ);
        sb.append(StringDecoder.decode(new byte[]{}, 245));
        sb.append(baa);
        sb.append('}');
        return sb.toString();
    }
}
